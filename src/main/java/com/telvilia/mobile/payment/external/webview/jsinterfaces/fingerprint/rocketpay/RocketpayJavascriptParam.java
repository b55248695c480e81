/*
 * Holds one argument for RocketpayJavascript: its text and whether that text is written as a
 * quoted, escaped string literal or inserted raw. ofInt and ofBoolean give raw text such as 42 or
 * true. ofString gives a quoted value, which may be null.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay;

public class RocketpayJavascriptParam {
    private final String value;
    private final boolean quoted;

    public RocketpayJavascriptParam(boolean quoted, String value) {
        this.quoted = quoted;
        this.value = value;
    }

    public static RocketpayJavascriptParam ofInt(int v) {
        return new RocketpayJavascriptParam(false, Integer.toString(v));
    }

    public static RocketpayJavascriptParam ofString(String v) {
        return new RocketpayJavascriptParam(true, v);
    }

    public static RocketpayJavascriptParam ofBoolean(boolean v) {
        return new RocketpayJavascriptParam(false, Boolean.toString(v));
    }

    public String getValue() {
        return value;
    }

    public boolean isQuoted() {
        return quoted;
    }
}
