/*
 * Contract for calling a named JavaScript function in a WebView with JSON data.
 */
package com.telvilia.mobile.domain.checkout.util;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutH5Helper {
    void callJavascript(@Nullable WebView webView, @Nullable String funcName, @NotNull String jsonData);
}
