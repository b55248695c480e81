/*
 * Single hook whose signature matches the platform WebChromeClient.onShowFileChooser, so a chrome
 * client can pass file-chooser requests straight through; all three arguments are non-null.
 */
package com.telvilia.mobile.platform.member.webview.callback;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface GalleryChooseCallback {

    boolean onShowFileChooser(@NotNull WebView webView, @NotNull ValueCallback<Uri[]> filePathCallback,
                              @NotNull WebChromeClient.FileChooserParams fileChooserParams);
}
