package com.valvotor.dinggangshixi.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen overlay holding a prompt and its buttons; hidden until show() is called.
 */
public class CustomPopup extends FrameLayout {

    public CustomPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, the overlay consumes taps so they don't reach the views beneath it.
        setClickable(true);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        setVisibility(View.GONE);
    }
}
