/*
 * Adds to IPageBehavior a page-load callback receiving a nullable web view and a nullable string.
 */
package com.telvilia.mobile.domain.mlp.web.view;

import android.webkit.WebView;

import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior;

import org.jetbrains.annotations.Nullable;

public interface MlpPageBehavior extends IPageBehavior {
    void onPageLoad(@Nullable WebView webView, @Nullable String str);
}
