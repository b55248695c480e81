/*
 * Bridge for the chat page's image handling. Script asks the fragment view to open the picture
 * chooser or the camera, then reads the picked image back as a string. Each call goes straight to
 * the fragment view on the bridge thread, without runOnUiThread.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;
import com.telvilia.mobile.commonui.web.view.WebViewFragmentView;

public class WebAppLivechatJavaScriptInterface {

    public static final String JAVASCRIPT_NAME = "androidNativeImageInterface";

    private final WebViewFragmentView fragmentView;

    public WebAppLivechatJavaScriptInterface(WebViewFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @JavascriptInterface
    public void requestChoosePicture() {
        WebViewJavaScriptLogger.logCallerMethod();
        fragmentView.requestChoosePicture();
    }

    @JavascriptInterface
    public void requestRunCamera() {
        WebViewJavaScriptLogger.logCallerMethod();
        fragmentView.requestCamera();
    }

    /**
     * Returns the fragment view's current image string synchronously to page script.
     */
    @JavascriptInterface
    public String getImageData() {
        WebViewJavaScriptLogger.logCallerMethod();
        return fragmentView.getImageData();
    }
}
