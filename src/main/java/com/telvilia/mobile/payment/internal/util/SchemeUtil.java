/*
 * Checks whether a URI uses a fixed scheme and a given host, logging the host of every URI with
 * that scheme.
 */
package com.telvilia.mobile.payment.internal.util;

import android.net.Uri;

import com.telvilia.mobile.payment.CoupangPayment;

public class SchemeUtil {
    /**
     * The host is logged before any host comparison, so a URI with the right scheme but a
     * different host is still logged.
     */
    private static boolean logSchemeAndCheck(final Uri uri) {
        final boolean isSchemeValid = "coupang".equals(uri.getScheme());

        if (isSchemeValid && uri.getHost() != null) {
            CoupangPayment.getInstance().getLogInteractor().logAboutScheme(uri.getHost());
        }

        return isSchemeValid;
    }

    /**
     * true only for a non-null URI whose scheme equals the literal exactly and whose host equals
     * host; any exception, such as one from a null host argument, yields false.
     */
    public static boolean matchesSchemeHost(final Uri uri, final String host) {
        try {
            return uri != null && logSchemeAndCheck(uri) && host.equals(uri.getHost());
        } catch (Exception e) {
            return false;
        }
    }
}
