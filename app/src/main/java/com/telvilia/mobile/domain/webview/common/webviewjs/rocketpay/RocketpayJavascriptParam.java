/*
 * Holds one argument for RocketpayJavascript: its raw value text and whether it is escaped and
 * single-quoted or inserted verbatim; ofQuoted builds the quoted form.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay;

public class RocketpayJavascriptParam {
    private boolean quoted;
    private String value;
    
    public RocketpayJavascriptParam(boolean quoted, String value) {
        this.quoted = quoted;
        this.value = value;
    }

    public static RocketpayJavascriptParam ofQuoted(String value) {
        return new RocketpayJavascriptParam(true, value);
    }

    public String getValue() {
        return value;
    }  

    public boolean isQuoted() {
        return quoted;
    }
}
