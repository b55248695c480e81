/*
 * Applies a visual style to a TextView; DialogButtonStyle uses it on dialog buttons.
 */
package com.telvilia.mobile.payment.internal.widget.dialog;

import android.widget.TextView;

public interface TextStylist {
    void makeUp(final TextView view);
}
