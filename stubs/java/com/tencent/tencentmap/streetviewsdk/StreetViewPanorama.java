/* Stand-in for the Tencent street view SDK (not served by Maven Central): no panorama engine and no
 * image tiles; it keeps the position and settings the app gives and tells its view to show them. */
package com.tencent.tencentmap.streetviewsdk;

public class StreetViewPanorama {

    private final StreetViewPanoramaView view;
    private boolean indoorGuidanceEnabled = true;
    private double latitude;
    private double longitude;

    StreetViewPanorama(StreetViewPanoramaView view) {
        this.view = view;
    }

    public void setIndoorGuidanceEnabled(boolean enabled) {
        indoorGuidanceEnabled = enabled;
    }

    public boolean isIndoorGuidanceEnabled() {
        return indoorGuidanceEnabled;
    }

    public void setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        view.showPosition(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
