package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's location-layer style: keeps its interval.
 */
public class MyLocationStyle {

    private long interval;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
