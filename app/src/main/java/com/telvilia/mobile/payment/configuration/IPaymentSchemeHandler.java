/*
 * Handles a payment scheme and its query parameters and returns a boolean; every argument may be
 * null.
 */
package com.telvilia.mobile.payment.configuration;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface IPaymentSchemeHandler {
    boolean handleScheme(@Nullable Context context, @Nullable String scheme, @Nullable Map<String, String> queryParams);

    public static final class DefaultImpls {
        /**
         * Serves calls that leave out optional arguments: bit 4 of mask marks queryParams as
         * omitted, so mask 4 sends (context, scheme, null) while mask 0 passes the map unchanged.
         */
        public static boolean handleScheme$default(IPaymentSchemeHandler handler, Context context, String scheme, Map queryParams, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleScheme");
            }
            if ((mask & 4) != 0) {
                queryParams = null;
            }
            return handler.handleScheme(context, scheme, queryParams);
        }
    }
}
