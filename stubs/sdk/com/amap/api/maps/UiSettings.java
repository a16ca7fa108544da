package com.amap.api.maps;

/**
 * Stand-in for the map SDK's control settings: keeps what it is given.
 */
public class UiSettings {

    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
