/*
 * Declares a single back-action callback that receives a non-null WebView and returns a boolean.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface BackActionHandler {
    boolean handleBack(@NotNull WebView webView);
}
