/*
 * Cancels the toast held in its field when run; that field must be set first.
 */
package com.telvilia.mobile.commonui.widget.toast;

import android.widget.Toast;

class ToastHelper$1 implements Runnable {
    Toast toast;

    @Override
    public void run() {
        this.toast.cancel();
    }
}
