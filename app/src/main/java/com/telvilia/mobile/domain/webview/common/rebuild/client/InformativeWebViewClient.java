/*
 * WebViewClient subclass whose page-start override only forwards to the framework implementation.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;

import org.jetbrains.annotations.Nullable;

public class InformativeWebViewClient extends WebViewClient {
    @CallSuper
    @Override
    public void onPageStarted(@Nullable WebView mWebView, @Nullable String url, @Nullable Bitmap favicon) {
        super.onPageStarted(mWebView, url, favicon);
    }
}
