/*
 * Lets page scripts start and stop a native progress bar, posting each request to the activity's
 * UI thread because bridge calls arrive on a background thread. Both methods do nothing without an
 * activity, and any exception raised while posting is ignored.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.view.WebViewProgressBarInterface;

public class WebAppProgressBarControlInterface {
    public static final String JAVASCRIPT_NAME = "CoupangProgressBarControl";

    private final Activity activity;
    private final WebViewProgressBarInterface progressBarInterface;

    public WebAppProgressBarControlInterface(Activity activity, WebViewProgressBarInterface progressBarInterface) {
        this.activity = activity;
        this.progressBarInterface = progressBarInterface;
    }

    @JavascriptInterface
    public void startProgressBar() {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                // The method reference is bound at this point, so a null progressBarInterface
                // throws here on the bridge thread, and the catch absorbs it.
                activity.runOnUiThread(progressBarInterface::startProgressBar);
            }
        } catch (Exception ignored) {

        }
    }

    @JavascriptInterface
    public void stopProgressBar() {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(progressBarInterface::stopProgressBar);
            }
        } catch (Exception ignored) {

        }
    }
}
