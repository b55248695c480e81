/*
 * Serializable price block for the item detail page: two lists of styled text for discount and
 * sale prices, plus an on-sale flag.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ItemDetailPagePriceVO implements VO, Serializable {

    /**
     * Both lists are null until set and are returned by reference, not copied; onSale stays false
     * unless set.
     */
    private List<TravelTextAttributeVO> discountPrice;
    private List<TravelTextAttributeVO> salePrice;
    private boolean onSale;

    public List<TravelTextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    public List<TravelTextAttributeVO> getSalePrice() {
        return salePrice;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setDiscountPrice(List<TravelTextAttributeVO> discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setSalePrice(List<TravelTextAttributeVO> salePrice) {
        this.salePrice = salePrice;
    }
}
