/*
 * Lets page JavaScript clear the WebView's back history or finish the hosting Activity. Both
 * methods post their work through runOnUiThread, because bridge calls arrive on a background
 * thread while WebView and Activity calls belong on the UI thread.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;

public class WebViewInterface {
    public static final String JAVASCRIPT_NAME = "CoupangWebView";
    private Activity activity;
    private WebView webView;

    public WebViewInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void clearHistory() {
        WebViewJavaScriptLogger.a();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && webView != null) {
                    webView.clearHistory();
                }
            }
        });
    }

    @JavascriptInterface
    public void closeWebPage() {
        WebViewJavaScriptLogger.a();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finishing also depends on the WebView reference: with a null webView the page
                // stays open.
                if (activity != null && webView != null) {
                    activity.finish();
                }
            }
        });
    }
}
