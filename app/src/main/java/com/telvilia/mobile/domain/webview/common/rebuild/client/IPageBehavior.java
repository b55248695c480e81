/*
 * Receives page start and finish notices with the web view and URL, either of which may be null.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.webkit.WebView;

import org.jetbrains.annotations.Nullable;

public interface IPageBehavior {
    void onPageStarted(@Nullable WebView view, @Nullable String url);
    void onPageFinished(@Nullable WebView view, @Nullable String url);
}
