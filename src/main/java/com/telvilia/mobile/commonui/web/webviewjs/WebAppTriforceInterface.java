/*
 * Declares a JavaScript-callable sendUrl method taking a JSON string, plus a public name constant;
 * it holds no state.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.webkit.JavascriptInterface;

public class WebAppTriforceInterface {
    public static final String JAVASCRIPT_NAME = "CoupangAppTriforce";

    @JavascriptInterface
    public void sendUrl(String json)  {
    }
}
