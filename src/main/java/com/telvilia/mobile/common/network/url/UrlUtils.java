/*
 * Static URL helpers. encodeUrlValue re-encodes values that SchemeUtil reports as search URLs and
 * plainly encodes all others, and isCheckoutUrl tests for a checkout path.
 */
package com.telvilia.mobile.common.network.url;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * Matches "/m/", then two or more lowercase letters, then "/checkout/", anywhere in the
     * string: "/m/ab/checkout/" matches, "/m/a/checkout/" does not.
     */
    private static final Pattern checkoutPattern = Pattern.compile("/m/(?:[a-z][a-z]+)/checkout/");

    public static String encodeUrlValue(final String value) {
        if (SchemeUtil.isSearchUrl(value)) {
            return UrlUtil.reEncodeUrl(value);
        }

        return UrlUtil.encodeUrl(value);
    }

    public static boolean isCheckoutUrl(final String url) {
        return StringUtil.isNotEmpty(url) && checkoutPattern.matcher(url).find();
    }
}
