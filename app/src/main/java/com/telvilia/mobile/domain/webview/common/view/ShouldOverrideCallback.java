/*
 * Callback given a WebView and a URL, returning a boolean decision.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.webkit.WebView;

public interface ShouldOverrideCallback {
  boolean callback(WebView view, String url);
}
