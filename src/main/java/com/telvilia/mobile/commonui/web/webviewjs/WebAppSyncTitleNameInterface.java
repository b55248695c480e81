/*
 * Lets page script set the screen title unless the host has fixed it.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;
import com.telvilia.mobile.commonui.web.view.WebViewTitleInterface;

public class WebAppSyncTitleNameInterface {

    public static final String JAVASCRIPT_NAME = "CoupangSyncTitle";

    private final WebViewTitleInterface titleInterface;

    public WebAppSyncTitleNameInterface(final WebViewTitleInterface titleInterface) {
        this.titleInterface = titleInterface;
    }

    @JavascriptInterface
    public void setTitleName(final String title) {
        WebViewJavaScriptLogger.logCallerMethod();

        // A fixed title wins, and page titles are ignored while isTitleFixed is true. Otherwise
        // the title is passed through as given, null included.
        if (titleInterface.isTitleFixed()) {
            return;
        }

        titleInterface.setTitleName(title);
    }
}
