/*
 * Implements CheckoutUtilProvider by delegating query parsing to UrlUtilKt.parseQueryParams and
 * path extraction to UriProxy.
 */
package com.telvilia.mobile.domain.checkout.util;

import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.common.util.uri.UrlUtilKt;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class CheckoutUtilProviderImpl implements CheckoutUtilProvider {

    @Nullable
    @Override
    public Map<String, String> getKeyValuePairsFromUrl(@Nullable String url) {
        // The parsed result is cast unchecked to a map of strings.
        return (Map<String, String>) UrlUtilKt.parseQueryParams(url);
    }

    @Nullable
    @Override
    public String getUriPath(@Nullable String url) {
        // A null or empty URL returns null without being parsed.
        if (url == null || url.length() == 0) {
            return null;
        }
        return UriProxy.Companion.parse(url).getPath();
    }
}
