/*
 * Takes the user-facing error message from a URL's rMessage parameter and URL-decodes it as UTF-8.
 * If the parameter is absent, it returns the supplied default.
 */
package com.telvilia.mobile.domain.mycoupang.model.interactor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCoupangDefaultWebInteractor implements  MyCoupangWebInteractor {

    @Override
    public String getErrorAlertMessage(final String url, final String default_err_msg) throws UnsupportedEncodingException {
        // The lazy capture stops at the first & or at the end of the input. For example,
        // "x?rMessage=Bad%20card&y=1" captures "Bad%20card", and "rMessage=&" captures an empty
        // string, which is returned instead of the default.
        final Pattern p = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.MULTILINE | Pattern.DOTALL);
        final Matcher m = p.matcher(url);
        if (m.find()) {
            // "Bad%20card" decodes to "Bad card". URLDecoder also turns + into a space and throws
            // IllegalArgumentException on a malformed % escape.
            return URLDecoder.decode(m.group(1), "UTF-8");
        }
        return default_err_msg;
    }
}
