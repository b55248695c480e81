/*
 * Wraps a list of TravelOtherSellerHeaderInsuranceCodeItem in a serializable holder. The list is
 * null until set and is stored and returned by reference, without copying.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelOtherSellerHeaderInsuranceCodeList implements Serializable, VO {
    private List<TravelOtherSellerHeaderInsuranceCodeItem> items;

    public List<TravelOtherSellerHeaderInsuranceCodeItem> getItems() {
        return this.items;
    }

    public void setItems(final List<TravelOtherSellerHeaderInsuranceCodeItem> items) {
        this.items = items;
    }
}
