/*
 * Names dialog button looks. setStyle asks TextStylistFactory for a stylist from this constant and
 * the custom one, then applies it.
 */
package com.telvilia.mobile.design.dialog;

import android.widget.TextView;

public enum DialogButtonStyle {
    PRIMARY,
    SECONDARY,
    BASIC,
    TEXT_PRIMARY,
    TEXT_BASIC,
    CUSTOM_STYLE;

    void setStyle(TextView textView, TextStylist customStylist) {
        TextStylistFactory.pickStylist(this, customStylist).makeUp(textView);
    }
}
