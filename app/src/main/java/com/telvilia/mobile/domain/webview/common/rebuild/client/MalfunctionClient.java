/*
 * Receives web view page-finish results with a completion flag, plus HTTP errors, main-frame
 * errors and SSL errors.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.jetbrains.annotations.Nullable;

public interface MalfunctionClient {

    void onWebViewPageFinished(@Nullable WebView mWebView, @Nullable String url, boolean completionState);

    void onWebViewReceivedHttpError(@Nullable WebView mWebView, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse);

    void onWebViewReceivedMainFrameError(@Nullable WebView mWebView, @Nullable WebResourceRequest request, @Nullable WebResourceError error);

    /**
     * The default body does nothing, so implementers need to override it only when they act on SSL
     * errors.
     */
    default void onWebViewReceivedSslError(@Nullable WebView view, @Nullable SslError error) {

    }

}
