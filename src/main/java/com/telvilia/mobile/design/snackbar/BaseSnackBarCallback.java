/*
 * Implements every SnackBarCallback method as a no-op, so a subclass overrides only the snackbar
 * events it needs.
 */
package com.telvilia.mobile.design.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class BaseSnackBarCallback implements SnackBarCallback {
    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {

    }

    @Override
    public void onShown(Snackbar transientBottomBar) {

    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
