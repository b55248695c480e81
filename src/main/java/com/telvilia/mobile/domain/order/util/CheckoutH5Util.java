/*
 * Calls a named JavaScript function in a WebView with one quoted string argument, by loading a URL
 * of the form javascript:name('arg');.
 */
package com.telvilia.mobile.domain.order.util;

import android.webkit.WebView;

import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;

public class CheckoutH5Util {
    private static final String TAG = PaymentIntentUtil.class.getSimpleName();

    public static void callJsFunction(WebView webView, String jsName, String data) {
        if (webView == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();

        // escape the argument so it cannot break out of the quoted JavaScript string
        String escapedData = data == null ? null : data.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Example: jsName "onResult" with data it's gives javascript:onResult('it\'s');. Null data
        // appends the text null, so the call becomes onResult('null');.
        builder.append("(").append("'").append(escapedData).append("'").append(");");

        try {
            webView.loadUrl("javascript:" + jsName + builder.toString());
        } catch (Exception e) {
            // The log keeps the unescaped data so it matches what the caller passed in.
            CheckoutUtils.logErrorWithMessage(e, "jsName=" + jsName + "\nparam=" + data);
        }
    }

}
