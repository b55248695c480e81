/*
 * Forwards page requests to show or hide the bottom navigation.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.web.view.WebViewTabMenuInterface;

public class WebAppSyncTabMenuInterface {

    public static final String JAVASCRIPT_NAME = "CoupangSyncTabMenu";

    private final WebViewTabMenuInterface tabMenuInterface;

    public WebAppSyncTabMenuInterface(final WebViewTabMenuInterface tabMenuInterface) {
        this.tabMenuInterface = tabMenuInterface;
    }

    /**
     * Unlike most bridges here, it neither logs nor posts to the UI thread. The tab menu receives
     * the call on the bridge thread.
     */
    @JavascriptInterface
    public void showBottomNavigation(final boolean isShow) {
        tabMenuInterface.showBottomNavigation(isShow);
    }
}
