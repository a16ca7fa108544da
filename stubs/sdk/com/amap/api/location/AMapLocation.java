package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the location SDK's result: a platform location with the address that the
 * platform's Geocoder gives, or an error code and text when there is no location.
 */
public class AMapLocation extends Location {

    /** No location could be had. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    /** The location permission is missing. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private Address place;

    AMapLocation(Location location, Address place) {
        super(location);
        this.place = place;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 for a satellite fix, 6 for a network one. */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 6;
    }

    public String getAddress() {
        return place == null ? "" : place.getAddressLine(0);
    }

    public String getCountry() {
        return place == null ? "" : place.getCountryName();
    }

    public String getProvince() {
        return place == null ? "" : place.getAdminArea();
    }

    public String getCity() {
        return place == null ? "" : place.getLocality();
    }

    public String getDistrict() {
        return place == null ? "" : place.getSubLocality();
    }

    public String getStreet() {
        return place == null ? "" : place.getThoroughfare();
    }

    public String getStreetNum() {
        return place == null ? "" : place.getSubThoroughfare();
    }

    /**
     * Here this and getAdCode both give the Geocoder's postal code; the real SDK's city code and
     * area code are distinct values.
     */
    public String getCityCode() {
        return place == null ? "" : place.getPostalCode();
    }

    public String getAdCode() {
        return place == null ? "" : place.getPostalCode();
    }

    public String getAoiName() {
        return place == null ? "" : place.getFeatureName();
    }
}
