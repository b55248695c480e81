/*
 * Callback pair: one for a web view whose render process has ended, one for a missing WebView
 * installation.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import org.jetbrains.annotations.Nullable;

public interface ICrashCallback {
    boolean onRenderProcessGone(@Nullable WebView view, @Nullable RenderProcessGoneDetail detail);

    void webviewNotInstall();
}
