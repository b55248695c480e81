/*
 * Immutable holder for two optional header filter settings, one out-of-stock style VO and one
 * price-drop VO; either or both may be null, so callers must check each getter's result before
 * use.
 */
package com.telvilia.mobile.domain.plp.common.dto.customheaderfilter;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class CustomHeaderFilterVO implements VO {
    @Nullable
    private final OOSFilterVO oosFilterVO;
    @Nullable
    private final PriceDropFilterVO priceDropFilterVO;

    /**
     * Stores both references exactly as passed, without validation.
     */
    public CustomHeaderFilterVO(@Nullable OOSFilterVO oosFilterVO,
                                @Nullable PriceDropFilterVO priceDropFilterVO) {
        this.oosFilterVO = oosFilterVO;
        this.priceDropFilterVO = priceDropFilterVO;
    }

    @Nullable
    public final OOSFilterVO getOosFilterVO() {
        return this.oosFilterVO;
    }

    @Nullable
    public final PriceDropFilterVO getPriceDropFilterVO() {
        return this.priceDropFilterVO;
    }
}
