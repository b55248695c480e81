/*
 * Bridge that lets page script start and stop the native progress bar. Each method logs the call
 * and posts the matching WebViewProgressBarInterface method to the activity's UI thread, because
 * bridge calls arrive on a background thread. A null activity drops the call.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;
import com.telvilia.mobile.commonui.web.view.WebViewProgressBarInterface;

public class WebAppProgressBarControlInterface {

    public static final String JAVASCRIPT_NAME = "CoupangProgressBarControl";

    private final Activity activity;
    private final WebViewProgressBarInterface progressBarInterface;

    public WebAppProgressBarControlInterface(Activity activity, WebViewProgressBarInterface progressBarInterface) {
        this.activity = activity;
        this.progressBarInterface = progressBarInterface;
    }

    /**
     * The method reference is posted rather than called, so it runs later on the UI thread. The
     * catch covers only the posting.
     */
    @JavascriptInterface
    public void startProgressBar() {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(progressBarInterface::startProgressBar);
            }

        } catch (Exception e) {
            // ignored
        }
    }

    @JavascriptInterface
    public void stopProgressBar() {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(progressBarInterface::stopProgressBar);
            }

        } catch (Exception e) {
            // ignored
        }
    }
}
