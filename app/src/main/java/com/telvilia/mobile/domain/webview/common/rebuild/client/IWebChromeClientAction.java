/*
 * Contract for handling chrome-client events: file chooser requests, creation of new windows, and
 * showing or hiding a custom view.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWebChromeClientAction {
    /**
     * The callback receives the chosen Uri array, and the boolean is what the implementer reports
     * for the request.
     */
    boolean onShowFileChooser(@NotNull WebView webView,
                              @NotNull ValueCallback<Uri[]> filePathCallback,
                              @NotNull WebChromeClient.FileChooserParams fileChooserParams);

    boolean onCreateWindow(@NotNull WebView view,
                           boolean isDialog,
                           boolean isUserGesture,
                           @NotNull Message resultMsg);


    /**
     * originOrientation is a nullable Integer, so an absent orientation arrives as null rather
     * than as a sentinel number.
     */
    void onShowCustomView(@Nullable View view,
                          @Nullable Integer originOrientation,
                          @Nullable WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();
}
