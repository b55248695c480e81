/*
 * Carries what an option handler needs: a list of option nodes, calendar date and type, a sale
 * flag, product id, name and type, reserve and price links, a vendor item package id, and
 * closed-sale and no-results messages. Every field is a plain property with a getter and setter
 * and no validation. The nodes in optionNodes can point to parents and children, so serializing
 * this object walks the whole linked node graph. Java serialization writes each shared node once
 * and restores the cycles between parents and children.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.tdp.option.OptionCalendarType;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelOptionHandlerVO implements VO, Serializable {
    /**
     * Entry list into TravelOptionNodeVO objects; this class neither builds nor checks the parent
     * and child links inside them.
     */
    private List<TravelOptionNodeVO> optionNodes;
    private TravelCalendarDateVO calendarDate;
    /**
     * Stored alongside calendarDate without any check that the two agree; null until set.
     */
    private OptionCalendarType calendarType;
    /**
     * Independent of the onSale flags on individual option nodes; nothing here keeps them in step.
     */
    private boolean onSale;

    private String productId;
    private String productName;
    private String productType;

    /**
     * Link strings are stored raw; nothing here checks that they are non-empty or well formed.
     */
    private String reserveLink;
    private String vendorItemPackageId;
    private String priceLink;

    //공통부
    private TravelDetailMessageLinkVO closedSaleLink;//판매기간 아님
    /**
     * Shares its type with closedSaleLink, so the getter chosen, not the value, decides which
     * message a caller shows.
     */
    private TravelDetailMessageLinkVO noResultsFounds;// 해당 날짜에 상품이 없음(캘린더)

    public TravelCalendarDateVO getCalendarDate() {
        return this.calendarDate;
    }

    public OptionCalendarType getCalendarType() {
        return this.calendarType;
    }

    public TravelDetailMessageLinkVO getClosedSaleLink() {
        return this.closedSaleLink;
    }

    public TravelDetailMessageLinkVO getNoResultsFounds() {
        return this.noResultsFounds;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this handler's nodes.
     */
    public List<TravelOptionNodeVO> getOptionNodes() {
        return this.optionNodes;
    }

    public String getPriceLink() {
        return this.priceLink;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getReserveLink() {
        return this.reserveLink;
    }

    public String getVendorItemPackageId() {
        return this.vendorItemPackageId;
    }

    public boolean isOnSale() {
        return this.onSale;
    }

    public void setCalendarDate(final TravelCalendarDateVO calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setCalendarType(final OptionCalendarType calendarType) {
        this.calendarType = calendarType;
    }

    public void setClosedSaleLink(final TravelDetailMessageLinkVO closedSaleLink) {
        this.closedSaleLink = closedSaleLink;
    }

    public void setNoResultsFounds(final TravelDetailMessageLinkVO noResultsFounds) {
        this.noResultsFounds = noResultsFounds;
    }

    public void setOnSale(final boolean onSale) {
        this.onSale = onSale;
    }

    public void setOptionNodes(final List<TravelOptionNodeVO> optionNodes) {
        this.optionNodes = optionNodes;
    }

    public void setPriceLink(final String priceLink) {
        this.priceLink = priceLink;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setProductType(final String productType) {
        this.productType = productType;
    }

    public void setReserveLink(final String reserveLink) {
        this.reserveLink = reserveLink;
    }

    public void setVendorItemPackageId(final String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
