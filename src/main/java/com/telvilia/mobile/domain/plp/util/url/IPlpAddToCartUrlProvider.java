/*
 * Contract for building add-to-cart request parameters as an ordered list of key-value entries.
 * Its defaults are a count of 1, the type PRODUCT and a fixed validation string. DefaultImpls
 * fills the last three arguments from a bitmask and then calls buildAddCartParams. The two
 * constants are declared on both the interface and Companion, with equal values.
 */
package com.telvilia.mobile.domain.plp.util.url;

import com.telvilia.mobile.common.network.url.UrlProvider;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPlpAddToCartUrlProvider extends UrlProvider {

    int DEFAULT_COUNT_OF_ADDED = 1;

    @NotNull
    String VALIDATION_OOS_AND_MAX_BUY = "OOS,MAXIMUM_BUY_FOR_PERSON";

    @NotNull
    public static final Companion companion = Companion.INSTANCE;

    /**
     * Returns a list of entries instead of a map, so the order of the entries is kept and a key
     * can appear more than once.
     */
    @NotNull
    List<Map.Entry<String, String>> buildAddCartParams(
            @NotNull String first,
            @NotNull String second,
            @NotNull String third,
            @NotNull String fourth,
            @NotNull String type,
            int count,
            @Nullable String validation);

    public static final class Companion {
        public static final int DEFAULT_COUNT_OF_ADDED = 1;

        @NotNull
        public static final String VALIDATION_OOS_AND_MAX_BUY = "OOS,MAXIMUM_BUY_FOR_PERSON";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    public static final class DefaultImpls {

        // Fills in the default arguments whose bits are set in mask
        public static List buildAddCartParamsWithDefaults(IPlpAddToCartUrlProvider provider, String first, String second, String third, String fourth, String type, int count, String validation, int mask, Object handler) {
            // A non-null handler is always rejected with an exception, whatever the mask holds.
            if (handler != null) {

                final String message = "Super calls with default arguments not supported in this target, function: buildAddCartParams";
                throw new UnsupportedOperationException(message);
            } else {
                // Bit 16 marks the fifth argument, 32 the sixth and 64 the seventh. For example,
                // mask 48 sets type to PRODUCT and count to 1 but keeps the validation that was
                // passed in.
                if ((mask & 16) != 0) {
                    type = "PRODUCT";
                }
                count = (mask & 32) != 0 ? 1 : count;
                if ((mask & 64) != 0) {
                    validation = "OOS,MAXIMUM_BUY_FOR_PERSON";
                }
                return provider.buildAddCartParams(first, second, third, fourth, type, count, validation);
            }
        }
    }
}
