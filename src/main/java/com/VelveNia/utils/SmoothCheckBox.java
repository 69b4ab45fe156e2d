/*
 * A CheckBox subclass with no behaviour of its own; its one constructor passes the context and
 * layout attributes to CheckBox.
 */
package com.VelveNia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The calendar dialog's "every day" check box.
 */
public class SmoothCheckBox extends CheckBox {

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
