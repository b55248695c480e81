/*
 * Exposes to page script, as CoupangSyncTabMenu, one call that passes a show or hide flag for the
 * bottom navigation to the tab menu handler.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.domain.webview.common.view.WebViewTabMenuInterface;

public class WebAppSyncTabMenuInterface {
    public final static String JAVASCRIPT_NAME = "CoupangSyncTabMenu";

    private WebViewTabMenuInterface tabMenuInterface;

    @JavascriptInterface
    public void showBottomNavigation(boolean show) {
        tabMenuInterface.showBottomNavigation(show);
    }
}
