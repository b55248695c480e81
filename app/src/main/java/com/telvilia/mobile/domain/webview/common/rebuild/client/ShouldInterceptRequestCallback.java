/*
 * Lets a web view's resource request be answered with a supplied response; a null return means
 * that no response is supplied.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShouldInterceptRequestCallback {
    @Nullable
    WebResourceResponse shouldInterceptRequest(@NotNull WebView webView, @NotNull WebResourceRequest shouldInterceptRequest);
}
