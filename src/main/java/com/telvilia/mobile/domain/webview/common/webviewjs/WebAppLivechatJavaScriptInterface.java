/*
 * Bridges three image-related page calls to a WebViewFragmentView, logging each call and then
 * forwarding it unchanged. getImageData hands the view's string straight back to the calling
 * script. The two request methods only trigger actions on the view and return nothing, and none of
 * the three methods switches to the UI thread.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentView;

public class WebAppLivechatJavaScriptInterface {
    public static final String JAVASCRIPT_NAME = "androidNativeImageInterface";
    private final WebViewFragmentView fragmentView;

    public WebAppLivechatJavaScriptInterface(WebViewFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @JavascriptInterface
    public String getImageData() {
        WebViewJavaScriptLogger.logCurrentMethod();

        return fragmentView.getImageData();
    }

    @JavascriptInterface
    public void requestChoosePicture() {
        WebViewJavaScriptLogger.logCurrentMethod();

        fragmentView.requestChoosePicture();
    }

    @JavascriptInterface
    public void requestRunCamera() {
        WebViewJavaScriptLogger.logCurrentMethod();

        fragmentView.requestRunCamera();
    }
}
