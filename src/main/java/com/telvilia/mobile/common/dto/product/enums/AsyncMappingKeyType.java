/*
 * Enum of async mapping key types, where each constant's code is the same text as its name.
 */
package com.telvilia.mobile.common.dto.product.enums;

import androidx.annotation.Keep;

import com.telvilia.mobile.foundation.util.L;

@Keep
public enum AsyncMappingKeyType {
    VENDOR_ITEM_ID("VENDOR_ITEM_ID");

    private String code;

    AsyncMappingKeyType(String code) {
        this.code = code;
    }

    /**
     * Looks the constant up by name with valueOf. Returns null for a null code, or for any text
     * that matches no constant, and logs the error instead of throwing. For example
     * "VENDOR_ITEM_ID" gives VENDOR_ITEM_ID, while "vendor_item_id" gives null because the match
     * is case-sensitive.
     */
    public static AsyncMappingKeyType findType(String code) {
        AsyncMappingKeyType type = null;

        if(code!=null){
            try {
                type = AsyncMappingKeyType.valueOf(code);
            } catch (Exception e) {
                L.d(AsyncMappingKeyType.class.getSimpleName(), e);
            }
        }

        return type;
    }

    public String getCode() {
        return code;
    }
}
