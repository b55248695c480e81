package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.webkit.JavascriptInterface;

/**
 * 웹뷰의 트라이포스 관련 Native 함수
 */
public class WebAppTriforceInterface {
    /**
     * This is the bridge name that page script uses to reach this object.
     */
    public final static String JAVASCRIPT_NAME = "CoupangAppTriforce";

    @JavascriptInterface
    public void sendUrl(String urlFromWeb) {
        // 아직 구현 안됨
    }
}
