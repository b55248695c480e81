/*
 * Hook for deciding URL loading, plus a no-argument error notification; the web view and URL
 * passed in may both be null.
 */
package com.telvilia.mobile.platform.member.webview.callback;

import android.webkit.WebView;

import org.jetbrains.annotations.Nullable;

public interface ShouldOverrideUrlLoadingCallback {

    boolean IShouldOverrideUrlLoading(@Nullable WebView view, @Nullable String url);

    void onReceivedError();
}
