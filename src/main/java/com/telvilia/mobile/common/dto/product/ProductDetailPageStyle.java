/*
 * Names the PDP display styles and maps server style strings to them, defaulting to NONE.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.util.L;

/**
 * PDP(상품상세) Style 설정 Enum
 *
 * - 특화 상품 브랜드 대응을 위한 PDP Style 설정
 */
@Keep
public enum ProductDetailPageStyle {
    NONE("NONE"),
    BRAND_SDP("BRAND_SDP"),
    BRAND_SDP_FASHION("BRAND_SDP_FASHION");

    @NonNull
    private String styleName;

    ProductDetailPageStyle(@NonNull String styleName) {
        this.styleName = styleName;
    }

    @NonNull
    public String getStyleName() {
        return styleName;
    }

    /**
     * valueOf needs an exact, case-sensitive constant name; an unknown value such as "brand_sdp"
     * or a null argument throws, the exception is logged at debug level and NONE is returned, so
     * this never returns null.
     */
    @NonNull
    public static ProductDetailPageStyle findStyle(@NonNull String styleName) {
        try {
            return ProductDetailPageStyle.valueOf(styleName);
        } catch (Exception e) {
            L.d(ProductDetailPageStyle.class.getSimpleName(), e);
            return NONE;
        }
    }
}
