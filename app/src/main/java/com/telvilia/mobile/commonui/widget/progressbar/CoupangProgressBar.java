/*
 * Hands each constructor straight to ProgressBar and adds one tint setter on top.
 */
package com.telvilia.mobile.commonui.widget.progressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's loading spinner: a ProgressBar whose indicator color can be set with setColor.
 */
public class CoupangProgressBar extends ProgressBar {

    public CoupangProgressBar(Context context) {
        super(context);
    }

    public CoupangProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoupangProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ColorStateList.valueOf gives the same color for every view state, and only the indeterminate
     * drawable is tinted, so a determinate progress drawable keeps its own tint.
     */
    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
