/*
 * Accommodation price data that adds an onSale flag, false by default, to everything
 * PriceAccommodationVO carries.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;

public class ItemDetailPageAccommodationPriceVO extends PriceAccommodationVO {
    private boolean onSale;

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }
}
