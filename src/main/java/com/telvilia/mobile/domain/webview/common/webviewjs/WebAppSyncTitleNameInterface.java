/*
 * Lets page script, as CoupangSyncTitle, push its title into the native title bar through the
 * injected title handler, logging each call first.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface;

public class WebAppSyncTitleNameInterface {
    public final static String JAVASCRIPT_NAME = "CoupangSyncTitle";

    private final WebViewTitleInterface titleInterface;

    public WebAppSyncTitleNameInterface(WebViewTitleInterface titleInterface) {
        this.titleInterface = titleInterface;
    }

    @JavascriptInterface
    public void setTitleName(final String webTitle) {
        WebViewJavaScriptLogger.logCurrentMethod();

        // While the title bar is hidden the page title is ignored, so nothing is set.
        if (titleInterface.isHiddenTitleBar()) {
            return;
        }

        titleInterface.setTitleName(webTitle);
    }

}
