package com.eldero.android.product.util;

/**
 * Turns a position as the phone's location gives it (GCJ-02) into the BD-09 coordinates the map
 * pages take, the inverse of LBSStreetFragment.convertCoordinates.
 */
public class CoordinateConverter {

    public static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static Coordinate convert(double latitude, double longitude) {
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * X_PI);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * X_PI);
        return new Coordinate(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    public static class Coordinate {
        private final double latitude;
        private final double longitude;

        public Coordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
