/*
 * Describes one argument for RocketpayJavascript: its text, and whether it is quoted and escaped
 * as a JavaScript string or inserted as is. ofBoolean gives true or false and ofInt gives, for
 * example, -5, both unquoted; ofString is quoted.
 */
package com.telvilia.mobile.commonui.web.webviewjs.rocketpay;

public class RocketpayJavascriptParam {
    private boolean quoted;
    private String value;

    public RocketpayJavascriptParam(final boolean quoted, final String value) {
        this.quoted = quoted;
        this.value = value;
    }

    public boolean isQuoted() {
        return quoted;
    }

    public String getValue() {
        return value;
    }

    public static RocketpayJavascriptParam ofBoolean(final boolean value) {
        return new RocketpayJavascriptParam(false, Boolean.toString(value));
    }

    public static RocketpayJavascriptParam ofInt(final int value) {
        return new RocketpayJavascriptParam(false, Integer.toString(value));
    }

    public static RocketpayJavascriptParam ofString(final String value) {
        return new RocketpayJavascriptParam(true, value);
    }
}
