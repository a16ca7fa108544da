/*
 * Unlike the real map controller, which applies these settings to the map it draws, this stub only
 * stores them, and nothing here reads them back.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.MyLocationStyle;

/**
 * Stand-in for the map SDK's map controller: keeps the settings it is given; nothing is drawn.
 */
public class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private int mapType;
    private float minZoomLevel;
    private float maxZoomLevel;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMinZoomLevel(float level) {
        this.minZoomLevel = level;
    }

    public void setMaxZoomLevel(float level) {
        this.maxZoomLevel = level;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }
}
