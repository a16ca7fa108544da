package com.valvotor.dinggangshixi.Bean;

/**
 * A tile of the home grid: its title and its icon's drawable id.
 */
public class HomeItem {

    private String title;
    /**
     * A drawable resource id, such as the R.drawable values passed in AllItemActivity.
     */
    private int iconId;

    public HomeItem(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }
}
