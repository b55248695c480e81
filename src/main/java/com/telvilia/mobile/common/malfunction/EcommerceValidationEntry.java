/*
 * ValidationEntry for e-commerce validators and HTTP requests that adds a mapping from a count to
 * an error type.
 */
package com.telvilia.mobile.common.malfunction;

import com.telvilia.mobile.network.HttpRequestVO;

import org.jetbrains.annotations.Nullable;

public interface EcommerceValidationEntry extends ValidationEntry<EcommerceAbnormalApiValidator, HttpRequestVO> {
    @Nullable
    String getErrorType(int i);

    final class DefaultImpls {
        /**
         * A count of 0 gives "empty", any negative count such as -1 gives "nil", and a positive
         * count such as 5 gives null.
         */
        public static String getErrorType(EcommerceValidationEntry ecommerceValidationEntry, int count) {
            if (count == 0) {
                return "empty";
            }
            return count < 0 ? "nil" : null;
        }
    }
}
