/*
 * Adds nothing to EditText and supplies only the constructor that layout inflation calls.
 */
package com.valvotor.dinggangshixi.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field inside MyEditTextView.
 */
public class ClearableEditText extends EditText {

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
