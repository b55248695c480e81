/*
 * Calls a named JavaScript function in a WebView with arguments built from
 * RocketpayJavascriptParam values. execute posts the work to the WebView, and loadScript assembles
 * the call text and loads it as a javascript: URL.
 */
package com.telvilia.mobile.commonui.web.webviewjs.rocketpay;

import android.webkit.WebView;

import com.telvilia.mobile.foundation.util.L;

public class RocketpayJavascript {

    private static final String tag = RocketpayJavascript.class.getSimpleName();

    public static void execute(final WebView webView, final String script, final RocketpayJavascriptParam... paramlist) {
        if (webView == null) {
            L.e(tag, "WebView is null");
            return;
        }

        // Posting moves loadUrl onto the WebView's UI thread, so execute can be called from any
        // thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                loadScript(webView, script, paramlist);
            }
        });
    }

    private static void loadScript(final WebView webView, final String script, final RocketpayJavascriptParam... paramlist) {
        if (webView == null) {
            L.e(tag, "WebView is null");
            return;
        }

        // Example: script fn with ofString("it's") and ofInt(3) becomes javascript:fn('it\'s',3);
        // and with no params it becomes fn();. Unquoted values go in verbatim, and a null quoted
        // value appears as 'null'.
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        boolean first = true;
        for (RocketpayJavascriptParam param : paramlist) {
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }
            if (param.isQuoted()) {
                builder.append("'");
                builder.append(escapeForSingleQuotes(param.getValue()));
                builder.append("'");
            } else {
                builder.append("");
                builder.append(param.getValue());
                builder.append("");
            }
        }
        builder.append(");");

        try {
            webView.loadUrl("javascript:" + script + builder.toString());
        } catch (RuntimeException e) {
            L.e(tag, e.getMessage());
        }
    }

    // Keeps a value inside a single-quoted JavaScript string literal.
    private static String escapeForSingleQuotes(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; a\b' becomes a\\b\'.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
