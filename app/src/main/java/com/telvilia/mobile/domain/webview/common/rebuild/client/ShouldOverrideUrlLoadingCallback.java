/*
 * Decides from a non-null request URL and a nullable web view whether loading is overridden.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShouldOverrideUrlLoadingCallback {
    boolean shouldOverrideUrlLoadingCallback(@Nullable WebView webView, @NotNull String requestUrl);
}
