/*
 * Turns a function name and typed parameters into a javascript: URL and loads it in a WebView,
 * letting native code call a page function. callJavascript posts the work to the WebView's thread.
 * runScript and evaluateScript then build a call such as cb('error',4); and load it. A null
 * WebView or a failed load is logged rather than thrown.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay;

import android.webkit.WebView;

import com.telvilia.mobile.payment.internal.util.L;

public class RocketpayJavascript {
    private static final String TAG = "RocketpayJavascript";
    private static void evaluateScript(WebView webView, String scriptName,
                                       RocketpayJavascriptParam... params) {
        if (webView == null) {
            L.log(TAG, "WebView is null");
            return;
        }
        StringBuilder paramsBuilder = new StringBuilder("(");
        boolean isFirst = true;
        for (RocketpayJavascriptParam p : params) {
            if (isFirst) {
                isFirst = false;
            } else {
                paramsBuilder.append(",");
            }
            if (p.isQuoted()) {
                // Escape the value so it cannot break out of the JavaScript string literal
                String value = p.getValue();
                if (value != null) {
                    // Backslashes are doubled first, so the ones added for quotes and line breaks
                    // are not doubled again; it's becomes it\'s.
                    value = value.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                }
                // A null value appends as the text null, so it becomes the string 'null' rather
                // than a JavaScript null.
                paramsBuilder.append("'").append(value).append("'");
            } else {
                paramsBuilder.append("").append(p.getValue()).append("");
            }

        }
        // With no params the result is just scriptName();.
        paramsBuilder.append(");");
        try {
            webView.loadUrl("javascript:" + scriptName + paramsBuilder.toString());
        } catch (RuntimeException e) {
            L.log(TAG, e.getMessage());
        }
    }

    static void runScript(final WebView webView, final String scriptName,
                          final RocketpayJavascriptParam[] params) {
        evaluateScript(webView, scriptName, params);
    }

    public static void callJavascript(final WebView webView, final String scriptName,
                                      final RocketpayJavascriptParam... params) {
        if (webView == null) {
            L.log(TAG, "WebView is null");
            return;
        }
        // loadUrl has to run on the WebView's thread, while @JavascriptInterface methods are
        // called on another one, so the call is posted.
        webView.post(() -> runScript(webView, scriptName, params));
    }
}
