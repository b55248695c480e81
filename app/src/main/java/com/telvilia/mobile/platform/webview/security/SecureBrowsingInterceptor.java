/*
 * Contract whose methods take the same arguments as the WebViewClient request hooks, so a client
 * can delegate to it, plus a nullable callback that receives a Context through onBlocked.
 */
package com.telvilia.mobile.platform.webview.security;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecureBrowsingInterceptor {
    void setCallback(@Nullable Callback callback);
    @Nullable
    WebResourceResponse shouldInterceptRequest(@NotNull WebView view, @NotNull WebResourceRequest request);
    boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull WebResourceRequest request);

    interface Callback {
        void onBlocked(@NotNull Context context);
    }
}
