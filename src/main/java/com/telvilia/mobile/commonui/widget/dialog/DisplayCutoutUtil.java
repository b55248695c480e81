/*
 * Sets the display cutout mode field on the given layout params, a field Android offers from API
 * 28.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.view.WindowManager;

public abstract class DisplayCutoutUtil {

    public static void setDisplayCutoutMode(
            final WindowManager.LayoutParams layoutParams,
            final int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
