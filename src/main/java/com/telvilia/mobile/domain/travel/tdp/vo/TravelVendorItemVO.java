/*
 * Describes one vendor item: its id, a single period id, price, sale flag, unit price
 * descriptions, rental car period ids, insurance text and urgency messages. It is a plain mutable
 * bean with no validation. Unlike most neighbouring VOs, it does not itself declare Serializable.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBackgroundTextVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class TravelVendorItemVO implements VO {
    private String vendorItemId;
    /**
     * Held alongside rentalCarPeriodIds; the single id and the list are set separately, and
     * nothing checks that the id appears in the list.
     */
    private String periodId;
    private PriceVO price;
    /**
     * Defaults to false until setOnSale(true) is called.
     */
    private boolean onSale;
    /**
     * Same nested shape as the page-level unitPriceDescriptions: the outer list holds groups of
     * text-attribute sequences.
     */
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions;
    private List<String> rentalCarPeriodIds;
    private List<TravelTextAttributeVO> insurance;
    /**
     * Uses TravelBackgroundTextVO from the tlp package rather than plain text attributes. Each
     * entry is stored as given.
     */
    private List<TravelBackgroundTextVO> urgencyMessage;

    public List<TravelTextAttributeVO> getInsurance() {
        return this.insurance;
    }

    public String getPeriodId() {
        return this.periodId;
    }

    public PriceVO getPrice() {
        return this.price;
    }

    public List<String> getRentalCarPeriodIds() {
        return this.rentalCarPeriodIds;
    }

    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return this.unitPriceDescriptions;
    }

    public List<TravelBackgroundTextVO> getUrgencyMessage() {
        return this.urgencyMessage;
    }

    public String getVendorItemId() {
        return this.vendorItemId;
    }

    public boolean isOnSale() {
        return this.onSale;
    }

    public void setInsurance(final List<TravelTextAttributeVO> insurance) {
        this.insurance = insurance;
    }

    public void setOnSale(final boolean onSale) {
        this.onSale = onSale;
    }

    public void setPeriodId(final String periodId) {
        this.periodId = periodId;
    }

    public void setPrice(final PriceVO price) {
        this.price = price;
    }

    public void setRentalCarPeriodIds(final List<String> rentalCarPeriodIds) {
        this.rentalCarPeriodIds = rentalCarPeriodIds;
    }

    public void setUnitPriceDescriptions(final List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
    }

    public void setUrgencyMessage(final List<TravelBackgroundTextVO> urgencyMessage) {
        this.urgencyMessage = urgencyMessage;
    }

    public void setVendorItemId(final String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
