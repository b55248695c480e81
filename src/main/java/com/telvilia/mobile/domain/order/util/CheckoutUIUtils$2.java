/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.telvilia.mobile.domain.order.util;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

final class CheckoutUIUtils$2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
