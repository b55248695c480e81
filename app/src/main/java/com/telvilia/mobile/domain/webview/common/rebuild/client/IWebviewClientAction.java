/*
 * Decides URL-loading overrides from a parsed Uri and a Context, and toggles whether JavaScript is
 * called when app events fire.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface IWebviewClientAction {
    boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull Uri originalUrl, @NotNull Context context);

    void setCallJavascriptFuncWhenAppEventFired(boolean bool);
}
