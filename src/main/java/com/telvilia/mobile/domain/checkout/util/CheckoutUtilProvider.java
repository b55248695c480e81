/*
 * Contract for pulling query key-value pairs and the path out of a nullable URL string.
 */
package com.telvilia.mobile.domain.checkout.util;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface CheckoutUtilProvider {
    @Nullable
    Map<String, String> getKeyValuePairsFromUrl(@Nullable final String url);

    @Nullable
    String getUriPath(@Nullable final String url);
}
