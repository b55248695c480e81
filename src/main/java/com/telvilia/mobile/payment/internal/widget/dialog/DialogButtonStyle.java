/*
 * Names the look of a dialog button; setStyle has TextStylistFactory resolve a stylist for this
 * constant and applies it to the view.
 */
package com.telvilia.mobile.payment.internal.widget.dialog;

import android.widget.TextView;

public enum DialogButtonStyle {
    PRIMARY,
    SECONDARY,
    BASIC,
    TEXT_PRIMARY,
    TEXT_BASIC,
    CUSTOM_STYLE;

    void setStyle(TextView view, TextStylist stylist) {
        TextStylistFactory.resolve(this, stylist).makeUp(view);
    }
}
