package com.valvotor.dinggangshixi.Bean;

/**
 * A tile of the home grid: its title and its icon's drawable id.
 */
public class HomeItem {

    private String title;
    private int titleId;

    public HomeItem(String title, int titleId) {
        this.title = title;
        this.titleId = titleId;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleId() {
        return titleId;
    }
}
