package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of device images: its name and path, its cover and its images.
 */
public class Folder {

    public String name;
    public String path;
    public Image cover;
    /**
     * This list starts empty, so images can be added without a null check. The cover is set
     * separately.
     */
    public List<Image> images = new ArrayList<>();
}
