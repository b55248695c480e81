/*
 * Turns a function expression and a list of arguments into a javascript: URL and loads it in a
 * WebView. postJavascript queues the work on the WebView's message queue. The posted task goes
 * through invokeJavascript to loadJavascript, which joins the arguments in parentheses, escapes
 * the quoted ones with escapeJavascriptString and passes the finished URL to loadUrl.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay;

import android.webkit.WebView;

import com.telvilia.mobile.foundation.util.L;

public class RocketpayJavascript {
    private static final String logTag = "RocketpayJavascript";

    public static void postJavascript(WebView webView, String script, RocketpayJavascriptParam... params) {
        if(webView == null) {
            L.d(logTag, "WebView is null");
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                invokeJavascript(webView, script, params);
            }
        });
    }

    static void invokeJavascript(WebView webview, String script, RocketpayJavascriptParam[] params) {
        loadJavascript(webview, script, params);
    }

    private static void loadJavascript(WebView webView, String script, RocketpayJavascriptParam... params) {
        boolean firstParam = true;
        if(webView == null) {
            L.d(logTag, "WebView is null");
            return;
        }

        StringBuilder javascript = new StringBuilder("(");

        for (RocketpayJavascriptParam param : params) {
            if (firstParam) {
                firstParam = false;
            }
            else {
                javascript.append(",");
            }

            if (param.isQuoted()) {
                javascript.append("'").append(escapeJavascriptString(param.getValue())).append("'");
                continue;
            }

            javascript.append("").append(param.getValue()).append("");
        }

        javascript.append(");");

        try {
            webView.loadUrl("javascript:" + script + javascript.toString());
        } catch (RuntimeException exception) {
            L.d(logTag, exception.getMessage());
        }
    }

    private static String escapeJavascriptString(String value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>'
                    || c == '%' || c == '\u2028' || c == '\u2029') {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
