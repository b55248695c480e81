/*
 * Mirrors three WebViewClient hooks, so a delegate can decide URL loading by string or by request
 * and can optionally supply a response. Under the platform contract, a null response from
 * shouldInterceptRequest lets the WebView load normally.
 */
package com.telvilia.mobile.payment.internal.webview.clients;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWebviewClientAction {
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url);

    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull WebResourceRequest request);

    @Nullable
    public WebResourceResponse shouldInterceptRequest(@NotNull WebView view, @NotNull WebResourceRequest request);
}
