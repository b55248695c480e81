/*
 * Carries a snackbar's shown and dismissed events, plus its view being attached to or detached
 * from a window.
 */
package com.telvilia.mobile.design.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public interface SnackBarCallback {
    void onDismissed(Snackbar bar, int event);
    void onShown(Snackbar bar);
    void onViewAttachedToWindow(View v);
    void onViewDetachedFromWindow(View v);
}
