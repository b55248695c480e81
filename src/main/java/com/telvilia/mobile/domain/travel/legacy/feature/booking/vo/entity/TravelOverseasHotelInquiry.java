/*
 * Serializable carrier pairing notice texts with a list of vendor item ids; setters store the
 * given lists by reference, so later changes to them show through the getters.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class TravelOverseasHotelInquiry implements Serializable, DTO {
    private List<TextAttributeVO> notices;
    /**
     * Boxed Long elements may be null, and unboxing such an element throws NullPointerException.
     */
    private List<Long> vendorItemIds;

    public List<TextAttributeVO> getNotices() {
        return notices;
    }

    public List<Long> getVendorItemIds() {
        return vendorItemIds;
    }

    public void setNotices(List<TextAttributeVO> notices) {
        this.notices = notices;
    }

    public void setVendorItemIds(List<Long> vendorItemIds) {
        this.vendorItemIds = vendorItemIds;
    }
}
