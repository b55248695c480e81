/*
 * Declares a chainable builder for a Material Snackbar. Each setter returns the builder, and get
 * returns the configured Snackbar, which the caller then shows.
 */
package com.telvilia.mobile.design.snackbar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public interface SnackBarBuilder {
    /**
     * Re-exports the Material duration constants so callers of the factory need not import
     * BaseTransientBottomBar.
     */
    int LENGTH_INDEFINITE = BaseTransientBottomBar.LENGTH_INDEFINITE;
    int LENGTH_SHORT = BaseTransientBottomBar.LENGTH_SHORT;
    int LENGTH_LONG = BaseTransientBottomBar.LENGTH_LONG;

    SnackBarBuilder text(@StringRes int resId);
    SnackBarBuilder text(@NonNull CharSequence text);
    SnackBarBuilder textWithDrawable(@StringRes int resId, @DrawableRes int drawableResId);
    SnackBarBuilder textWithDrawable(@NonNull CharSequence message, @NonNull Drawable drawable);
    SnackBarBuilder button(@StringRes int resId, View.OnClickListener listener);
    SnackBarBuilder button(@NonNull CharSequence name, View.OnClickListener listener);
    SnackBarBuilder displayCallback(@NonNull SnackBarCallback callback);
    /**
     * Returns the built Snackbar; the caller must still show it.
     */
    Snackbar get();
}
