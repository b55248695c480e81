/*
 * Dialog button listener that dismisses the dialog on every click and, for the positive button
 * only, forwards the click to an optional View.OnClickListener.
 */
package com.telvilia.mobile.domain.order.util;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

final class CheckoutUIUtils$3 implements DialogInterface.OnClickListener {
    View.OnClickListener clickListener;

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (clickListener != null) {
                // The listener receives null as its view, so it must not use its argument.
                clickListener.onClick(null);
            }
        }
    }
}
