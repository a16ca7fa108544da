/*
 * Holds a display text and its id as a read-only Serializable pair; only the two-argument
 * constructor sets them, and the other constructor leaves both null.
 */
package com.valvotor.dinggangshixi.Bean;

import java.io.Serializable;

public class Pickers implements Serializable {
    /**
     * Pins the serialization version so it does not depend on a computed class hash.
     */
    private static final long serialVersionUID = 1L;

    private String showConetnt; // 显示内容
    private String showId; // 显示id

    public Pickers() {

    }

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }
}
