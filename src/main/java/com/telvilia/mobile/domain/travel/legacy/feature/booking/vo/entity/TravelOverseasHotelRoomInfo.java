/*
 * Mutable description of one bookable hotel room: display texts, price, cancellation policy lines,
 * sold-out state, and the parameters needed to reserve it. Every setter stores its argument as
 * given, so collections and TextAttributeVO values are shared with the caller. Primitive flags and
 * seq default to false and 0 when never set, whereas the boxed and reference fields default to
 * null.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

public class TravelOverseasHotelRoomInfo implements DTO {
    private List<TextAttributeVO> cancelPolicies;
    /**
     * Paired with cancelableUpdated below; the two are independent fields and neither setter
     * changes the other.
     */
    private String cancelableRoomKey;
    /**
     * Defaults to false until setCancelableUpdated is called.
     */
    private boolean cancelableUpdated;
    private String description;
    private String image;
    private List<TextAttributeVO> infos;
    private TextAttributeVO name;
    /**
     * Boxed, so it may be null; assigning it to a long throws NullPointerException in that case.
     */
    private Long productId;
    /**
     * Kept by reference, so entries the caller adds after setReservationParamMap also appear in
     * getReservationParamMap.
     */
    private Map<String, String> reservationParamMap;
    /**
     * Raw price string, kept separately from salesPriceText; setting one does not update the
     * other.
     */
    private String salesPrice;
    private TextAttributeVO salesPriceText;
    /**
     * Primitive int, so an unset sequence reads as 0 and cannot be told apart from an explicit 0.
     */
    private int seq;
    /**
     * Defaults to false, so a room reads as available unless setSoldout(true) is called.
     */
    private boolean soldout;
    private TextAttributeVO taxDescriptionText;
    private String type;
    private String vendorId;

    public List<TextAttributeVO> getCancelPolicies() {
        return this.cancelPolicies;
    }

    public String getCancelableRoomKey() {
        return this.cancelableRoomKey;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImage() {
        return this.image;
    }

    public List<TextAttributeVO> getInfos() {
        return this.infos;
    }

    public TextAttributeVO getName() {
        return this.name;
    }

    public Long getProductId() {
        return this.productId;
    }

    public Map<String, String> getReservationParamMap() {
        return this.reservationParamMap;
    }

    public String getSalesPrice() {
        return this.salesPrice;
    }

    public TextAttributeVO getSalesPriceText() {
        return this.salesPriceText;
    }

    public int getSeq() {
        return this.seq;
    }

    public TextAttributeVO getTaxDescriptionText() {
        return this.taxDescriptionText;
    }

    public String getType() {
        return this.type;
    }

    public String getVendorId() {
        return this.vendorId;
    }

    public boolean isCancelableUpdated() {
        return this.cancelableUpdated;
    }

    public boolean isSoldout() {
        return this.soldout;
    }

    public void setCancelPolicies(List<TextAttributeVO> cancelPolicies) {
        this.cancelPolicies = cancelPolicies;
    }

    public void setCancelableRoomKey(String cancelableRoomKey) {
        this.cancelableRoomKey = cancelableRoomKey;
    }

    public void setCancelableUpdated(boolean cancelableUpdated) {
        this.cancelableUpdated = cancelableUpdated;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfos(List<TextAttributeVO> infos) {
        this.infos = infos;
    }

    public void setName(TextAttributeVO name) {
        this.name = name;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setReservationParamMap(Map<String, String> reservationParamMap) {
        this.reservationParamMap = reservationParamMap;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSalesPriceText(TextAttributeVO salesPriceText) {
        this.salesPriceText = salesPriceText;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSoldout(boolean soldout) {
        this.soldout = soldout;
    }

    public void setTaxDescriptionText(TextAttributeVO taxDescriptionText) {
        this.taxDescriptionText = taxDescriptionText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
