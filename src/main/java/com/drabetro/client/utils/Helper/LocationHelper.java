/*
 * One process-wide LocationHelper, created eagerly, holds the current LocationInfo.
 * setLocationInfo swaps it and turns null into a fresh empty LocationInfo, so getLocationInfo
 * never returns null, though the city code is null until someone sets it.
 */
package com.drabetro.client.utils.Helper;

/** The user's last known place (its city code), as the location answer gave it; empty until one came. */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private LocationInfo locationInfo = new LocationInfo();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo == null ? new LocationInfo() : locationInfo;
    }

    public static class LocationInfo {
        private String cityCode;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
