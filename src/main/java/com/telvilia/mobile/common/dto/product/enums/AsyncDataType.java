/*
 * Parses async data type names into constants, falling back to NONE instead of throwing.
 */
package com.telvilia.mobile.common.dto.product.enums;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

@Keep
public enum AsyncDataType {
    PDD,
    ROCKET_BADGE,
    NONE;

    @NonNull
    public static AsyncDataType findType(String asyncDataType) {
        try {
            // Matching is exact and case-sensitive. "PDD" gives PDD, while "pdd" makes valueOf
            // throw, which is logged and yields NONE. Null also ends in NONE on either path.
            if (StringUtil.t(asyncDataType)) {
                return AsyncDataType.valueOf(asyncDataType);
            }
        } catch (Exception e) {
            L.d(AsyncDataType.class.getSimpleName(), e);
        }

        return NONE;
    }
}
