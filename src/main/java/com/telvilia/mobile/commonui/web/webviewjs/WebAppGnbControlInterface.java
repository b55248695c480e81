/*
 * Bridge that page script uses to toggle parts of the navigation bar. Each of the four methods
 * logs the call and then posts the matching WebViewGnbInterface setter to the activity's UI
 * thread. JavaScript bridge methods are called on a WebView background thread, so posting through
 * runOnUiThread is what keeps these view changes on the UI thread. The same two fields serve every
 * method.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;
import com.telvilia.mobile.commonui.web.view.WebViewGnbInterface;

public class WebAppGnbControlInterface {
    public static final String JAVASCRIPT_NAME = "CoupangGnbControl";

    /**
     * When activity is null every bridge call is dropped after logging, because there is no thread
     * to post to.
     */
    private final Activity activity;
    private final WebViewGnbInterface gnbInterface;

    public WebAppGnbControlInterface(Activity activity, WebViewGnbInterface gnbInterface) {
        this.activity = activity;
        this.gnbInterface = gnbInterface;
    }

    /**
     * The catch covers only the posting of the Runnable. An exception thrown by the setter later
     * on the UI thread is not caught here.
     */
    @JavascriptInterface
    public void showGnbDim(final boolean isShow) {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gnbInterface.setGnbDimVisible(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Same posting pattern as showGnbDim, toggling the shadow line under the bar.
     */
    @JavascriptInterface
    public void showShadowLine(final boolean isShow) {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gnbInterface.setShadowLineVisible(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Same posting pattern, toggling the back button.
     */
    @JavascriptInterface
    public void showBackButton(final boolean isShow) {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gnbInterface.setBackButtonVisible(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Same posting pattern, toggling the close button.
     */
    @JavascriptInterface
    public void showCloseButton(final boolean isShow) {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gnbInterface.setCloseButtonVisible(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
