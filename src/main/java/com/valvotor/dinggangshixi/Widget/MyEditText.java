/*
 * A plain EditText subclass that provides only the constructor used when inflating from layout.
 */
package com.valvotor.dinggangshixi.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
