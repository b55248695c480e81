/*
 * Hook through which a web client exposes its default URL-loading decision to other code.
 */
package com.telvilia.mobile.commonui.web.view;

import android.webkit.WebView;

public interface ShouldOverrideCallback {
    boolean callback(WebView view, String url);
}
