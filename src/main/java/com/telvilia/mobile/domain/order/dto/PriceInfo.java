/*
 * Holds the price summary block: text lines for product price, discount, promotion, shipping fee
 * and total; fields for a coupay input with its currency and remaining value; cash back info and
 * its icon; and two buttons. Because it extends Data, it can be placed in a SectionData content
 * list next to other Data items. Each member only stores or returns its field; no amount is
 * computed here.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Unlike PayBoxInfo and SectionData, it does not declare Serializable itself, so whether it can be
 * serialized inside a SectionData depends on Data.
 */
public class PriceInfo extends Data implements VO {
    private CheckoutCommonButton allUseButton;
    /**
     * Each TextAttributeVO list here is stored and returned by reference, so editing a list
     * returned by a getter changes this object; each list is null until set, so callers must check
     * before iterating.
     */
    private List<TextAttributeVO> applyCoupay;
    /**
     * The icon location is kept as a plain string with no format check.
     */
    private String cashBackIconUrl;
    /**
     * The same type that PayboxType holds for each pay box.
     */
    private CheckoutCashBackInfo cashBackInfo;
    /**
     * The coupay lists and applyCoupay are separate fields; nothing here keeps them consistent
     * with each other or with the totals.
     */
    private List<TextAttributeVO> coupayCurrencyType;
    private List<TextAttributeVO> coupayInputInfo;
    private List<TextAttributeVO> coupayRemainValue;
    private List<TextAttributeVO> discountTitle;
    private List<TextAttributeVO> discountValue;
    private List<TextAttributeVO> preCoupayInput;
    /**
     * Titles and values (discount, productPrice, promotion, shippingfee, totalPrice) use separate
     * setters, so a title can be set without its value and the other way round.
     */
    private List<TextAttributeVO> priceInfoTitle;
    private List<TextAttributeVO> productPriceTitle;
    private List<TextAttributeVO> productPriceValue;
    private CheckoutCommonButton promotionButton;
    private List<TextAttributeVO> promotionTitle;
    private List<TextAttributeVO> promotionValue;
    private List<TextAttributeVO> shippingfeeTitle;
    private List<TextAttributeVO> shippingfeeValue;
    private List<TextAttributeVO> totalPriceTitle;
    /**
     * The total is not derived from the other values; it is whatever text the setter received.
     */
    private List<TextAttributeVO> totalPriceValue;

    public CheckoutCommonButton getAllUseButton() {
        return this.allUseButton;
    }

    public List<TextAttributeVO> getApplyCoupay() {
        return this.applyCoupay;
    }

    public String getCashBackIconUrl() {
        return this.cashBackIconUrl;
    }

    public CheckoutCashBackInfo getCashBackInfo() {
        return this.cashBackInfo;
    }

    public List<TextAttributeVO> getCoupayCurrencyType() {
        return this.coupayCurrencyType;
    }

    public List<TextAttributeVO> getCoupayInputInfo() {
        return this.coupayInputInfo;
    }

    public List<TextAttributeVO> getCoupayRemainValue() {
        return this.coupayRemainValue;
    }

    public List<TextAttributeVO> getDiscountTitle() {
        return this.discountTitle;
    }

    public List<TextAttributeVO> getDiscountValue() {
        return this.discountValue;
    }

    public List<TextAttributeVO> getPreCoupayInput() {
        return this.preCoupayInput;
    }

    public List<TextAttributeVO> getPriceInfoTitle() {
        return this.priceInfoTitle;
    }

    public List<TextAttributeVO> getProductPriceTitle() {
        return this.productPriceTitle;
    }

    public List<TextAttributeVO> getProductPriceValue() {
        return this.productPriceValue;
    }

    public CheckoutCommonButton getPromotionButton() {
        return this.promotionButton;
    }

    public List<TextAttributeVO> getPromotionTitle() {
        return this.promotionTitle;
    }

    public List<TextAttributeVO> getPromotionValue() {
        return this.promotionValue;
    }

    public List<TextAttributeVO> getShippingfeeTitle() {
        return this.shippingfeeTitle;
    }

    public List<TextAttributeVO> getShippingfeeValue() {
        return this.shippingfeeValue;
    }

    public List<TextAttributeVO> getTotalPriceTitle() {
        return this.totalPriceTitle;
    }

    public List<TextAttributeVO> getTotalPriceValue() {
        return this.totalPriceValue;
    }

    /**
     * The setters only assign; none of them validates, copies or updates a related field.
     */
    public void setAllUseButton(CheckoutCommonButton allUseButton) {
        this.allUseButton = allUseButton;
    }

    public void setApplyCoupay(List<TextAttributeVO> applyCoupay) {
        this.applyCoupay = applyCoupay;
    }

    public void setCashBackIconUrl(String cashBackIconUrl) {
        this.cashBackIconUrl = cashBackIconUrl;
    }

    public void setCashBackInfo(CheckoutCashBackInfo cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public void setCoupayCurrencyType(List<TextAttributeVO> coupayCurrencyType) {
        this.coupayCurrencyType = coupayCurrencyType;
    }

    public void setCoupayInputInfo(List<TextAttributeVO> coupayInputInfo) {
        this.coupayInputInfo = coupayInputInfo;
    }

    public void setCoupayRemainValue(List<TextAttributeVO> coupayRemainValue) {
        this.coupayRemainValue = coupayRemainValue;
    }

    public void setDiscountTitle(List<TextAttributeVO> discountTitle) {
        this.discountTitle = discountTitle;
    }

    public void setDiscountValue(List<TextAttributeVO> discountValue) {
        this.discountValue = discountValue;
    }

    public void setPreCoupayInput(List<TextAttributeVO> preCoupayInput) {
        this.preCoupayInput = preCoupayInput;
    }

    public void setPriceInfoTitle(List<TextAttributeVO> priceInfoTitle) {
        this.priceInfoTitle = priceInfoTitle;
    }

    public void setProductPriceTitle(List<TextAttributeVO> productPriceTitle) {
        this.productPriceTitle = productPriceTitle;
    }

    public void setProductPriceValue(List<TextAttributeVO> productPriceValue) {
        this.productPriceValue = productPriceValue;
    }

    public void setPromotionButton(CheckoutCommonButton promotionButton) {
        this.promotionButton = promotionButton;
    }

    public void setPromotionTitle(List<TextAttributeVO> promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public void setPromotionValue(List<TextAttributeVO> promotionValue) {
        this.promotionValue = promotionValue;
    }

    public void setShippingfeeTitle(List<TextAttributeVO> shippingfeeTitle) {
        this.shippingfeeTitle = shippingfeeTitle;
    }

    public void setShippingfeeValue(List<TextAttributeVO> shippingfeeValue) {
        this.shippingfeeValue = shippingfeeValue;
    }

    public void setTotalPriceTitle(List<TextAttributeVO> totalPriceTitle) {
        this.totalPriceTitle = totalPriceTitle;
    }

    public void setTotalPriceValue(List<TextAttributeVO> totalPriceValue) {
        this.totalPriceValue = totalPriceValue;
    }
}
