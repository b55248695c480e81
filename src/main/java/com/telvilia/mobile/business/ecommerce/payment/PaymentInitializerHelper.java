/*
 * Declares payment setup helpers: one opens a URL in a popup web view started from an Activity,
 * the other turns a URL string into a non-null Uri.
 */
package com.telvilia.mobile.business.ecommerce.payment;

import android.app.Activity;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface PaymentInitializerHelper {
    void startPopupWebViewActivity(@NotNull Activity activity, @NotNull String url);
    @NotNull Uri urlToUri(@NotNull String url);
}
