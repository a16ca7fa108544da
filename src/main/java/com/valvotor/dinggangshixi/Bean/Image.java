package com.valvotor.dinggangshixi.Bean;

/**
 * An image on the device, by its file path.
 */
public class Image {

    /**
     * ImageGridFragment's selected list also uses this same string as its selection key.
     */
    public String path;

    public Image(String path) {
        this.path = path;
    }
}
