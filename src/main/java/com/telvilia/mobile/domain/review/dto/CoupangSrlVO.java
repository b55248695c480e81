/*
 * Holds a few read-only ids, the Srl value and an optional division type, plus the inherited error
 * fields. There are no setters, so the values come only from however the object is filled.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;

/**
 * Implements DTO rather than VO, unlike its sibling classes.
 */
public class CoupangSrlVO extends JsonReviewErrorInfoVO implements DTO {
    private long coupangSrl;
    /**
     * Can be null; check it before comparing or parsing.
     */
    @Nullable private String divisionType;
    private long productId;
    private long vendorItemPackageId;

    public long getCoupangSrl() {
        return coupangSrl;
    }

    @Nullable
    public String getDivisionType() {
        return divisionType;
    }

    public long getProductId() {
        return productId;
    }

    public long getVendorItemPackageId() {
        return vendorItemPackageId;
    }
}
