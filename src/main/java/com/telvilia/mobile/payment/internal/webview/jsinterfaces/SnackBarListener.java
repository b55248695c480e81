/*
 * Declares a single callback that receives a snack bar message, which may be null.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces;

import org.jetbrains.annotations.Nullable;

public interface SnackBarListener {
    void onCalled(@Nullable String snackMessage);
}
