/*
 * Declares an onCreateWindow hook with the WebChromeClient signature, so implementers can handle
 * new-window requests from a WebView.
 */
package com.telvilia.mobile.payment.internal.webview.clients;

import android.os.Message;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface IWebChromeClientAction {

    public boolean onCreateWindow(@NotNull WebView view, boolean isDialog, boolean isUserGesture, @NotNull Message resultMsg);
}
