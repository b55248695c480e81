/*
 * Builds an application/x-www-form-urlencoded query string from a list of NameValuePair elements,
 * encoding names and values with the given charset.
 */
package com.telvilia.mobile.foundation.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class URLEncodedUtils {

    /**
     * A null charset falls back to ISO-8859-1; an unsupported one is rethrown as
     * IllegalArgumentException.
     */
    private static String encodeComponent(String data, String charset) {
        try {
            return URLEncoder.encode(data, charset == null ? "ISO-8859-1" : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * "&" goes only between pairs, a null value gives "name=", and an empty list gives "". For
     * example, (q, "a b") and (x, null) yield q=a+b&x=.
     */
    public static String toQueryString(final List params, final String charset) {

        StringBuilder sb = new StringBuilder();
        for (Object p : params) {
            NameValuePair param = (NameValuePair)p;

            String name = encodeComponent(param.getName(), charset);
            String value = param.getValue();
            value = (value != null ) ? encodeComponent(value, charset) : "";

            if (sb.length() > 0) {
                sb.append("&");
            }

            sb.append(name);
            sb.append("=");
            sb.append(value);
        }
        return sb.toString();
    }
}
