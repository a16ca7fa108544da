/*
 * Pairs a Bitmap with a chosen flag; both can be read and replaced.
 */
package com.valvotor.dinggangshixi.Bean;

import android.graphics.Bitmap;

public class MyBitmap {
    /**
     * Starts false, but each constructor overwrites it with its argument, so passing null leaves
     * it null.
     */
    private Boolean IsChoosed = false;
    private Bitmap mBitmap;

    public MyBitmap(Boolean choosed, Bitmap bitmap) {
        IsChoosed = choosed;
        mBitmap = bitmap;
    }

    /**
     * Leaves mBitmap null until setBitmap is called.
     */
    public MyBitmap(Boolean choosed) {
        IsChoosed = choosed;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Boolean getChoosed() {
        return IsChoosed;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setChoosed(Boolean choosed) {
        IsChoosed = choosed;
    }
}
