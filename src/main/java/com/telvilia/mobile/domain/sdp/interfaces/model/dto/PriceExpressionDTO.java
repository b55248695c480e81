/*
 * Holds the pieces that make up a price display: sale, coupon, final, original, unit, bundle and
 * subscription prices, their titles and descriptions, discount rates, cash-back entries, badges,
 * promotion banners, applied discounts and logging data. Each field has a plain getter and setter
 * and no logic of its own, so the class only stores what is set on it. Nothing ties related fields
 * together: setting a price leaves its title, unit price or badge untouched, and any field may be
 * null on its own. Most entries are lists of TextAttributeVO rather than numeric amounts, so no
 * arithmetic happens here.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class PriceExpressionDTO implements DTO {
    /**
     * Unset fields stay null rather than becoming empty lists, so callers must null-check each
     * getter; an empty list set explicitly is returned as is and differs from null.
     */
    @Nullable
    private List<TextAttributeVO> finalPriceDescription;
    @Nullable
    private List<TextAttributeVO> finalPriceTitle;
    /**
     * Unlike the list fields around it, the applied-coupon description is a single HeaderEntryVO.
     */
    @Nullable
    private HeaderEntryVO appliedCouponDescription;
    @Nullable
    private List<TextAttributeVO> originalPriceDesc;
    /**
     * Unit prices for sale, coupon, final and bundle final are lists kept apart from the full
     * prices, so one can be set without the other.
     */
    @Nullable
    private List<TextAttributeVO> saleUnitPrice;
    /**
     * The subscription coupon price is distinct from couponPrice and subscribePrice, and none of
     * the three is derived from another.
     */
    @Nullable
    private List<TextAttributeVO> subscribeCouponPrice;
    @Nullable
    private List<TextAttributeVO> salePrice;
    /**
     * The policy list holds PricePolicyVO pairs of price and description text, and either part of
     * each pair may itself be null.
     */
    @Nullable
    private List<PricePolicyVO> gppuPricePolicy;
    @Nullable
    private List<TextAttributeVO> cashPromotion;
    /**
     * Both banner slots share the SdpPromotionBannerVO type but are independent fields, so setting
     * one does not fill the other.
     */
    @Nullable
    private SdpPromotionBannerVO payLaterPromotionBanner;
    @Nullable
    private List<TextAttributeVO> finalPrice;
    @Nullable
    private List<TextAttributeVO> originalPrice;
    /**
     * Applied discounts use SdpHeaderEntryListVO entries, an element type different from the
     * TextAttributeVO lists.
     */
    @Nullable
    private List<SdpHeaderEntryListVO> appliedDiscounts;
    @Nullable
    private List<TextAttributeVO> finalUnitPrice;
    @Nullable
    private List<TextAttributeVO> couponPrice;
    @Nullable
    private SdpPromotionBannerVO promotionBanner;
    @Nullable
    private List<TextAttributeVO> couponUnitPrice;
    /**
     * Logging data is kept separately for the option list and for wow cash back, and each
     * LoggingVO is stored as given.
     */
    @Nullable
    private LoggingVO optionListLogging;
    /**
     * unitDiscountRate and discountRate are separate lists, and neither is computed from the
     * prices held here.
     */
    @Nullable
    private List<TextAttributeVO> unitDiscountRate;
    @Nullable
    private List<TextAttributeVO> wowCashBack;
    /**
     * Badges are SdpResourceVO objects held apart from the text they go with: wowCashBackBadge
     * beside wowCashBack and ccidBadge beside ccid, each settable alone.
     */
    @Nullable
    private SdpResourceVO wowCashBackBadge;
    @Nullable
    private LoggingVO wowCashBackLogging;
    @Nullable
    private SdpResourceVO ccidBadge;
    @Nullable
    private List<TextAttributeVO> ccid;
    /**
     * Titles are lists separate from their prices, so couponPriceTitle may be present while
     * couponPrice is null, and the reverse.
     */
    @Nullable
    private List<TextAttributeVO> couponPriceTitle;
    @Nullable
    private List<TextAttributeVO> discountRate;
    /**
     * Bundle final prices sit apart from finalPrice and finalUnitPrice, and nothing here chooses
     * between the bundle and non-bundle values.
     */
    @Nullable
    private List<TextAttributeVO> bundleFinalPrice;
    @Nullable
    private List<TextAttributeVO> bundleFinalUnitPrice;
    @Nullable
    private List<TextAttributeVO> subscribePrice;
    @Nullable
    private List<TextAttributeVO> salePriceTitle;

    /**
     * Getters return the stored reference itself rather than a copy, so a change a caller makes to
     * a returned list is seen by every later reader of this object.
     */
    @Nullable
    public HeaderEntryVO getAppliedCouponDescription() {
        return this.appliedCouponDescription;
    }

    @Nullable
    public List<SdpHeaderEntryListVO> getAppliedDiscounts() {
        return this.appliedDiscounts;
    }

    @Nullable
    public List<TextAttributeVO> getBundleFinalPrice() {
        return this.bundleFinalPrice;
    }

    @Nullable
    public List<TextAttributeVO> getBundleFinalUnitPrice() {
        return this.bundleFinalUnitPrice;
    }

    /**
     * getCCID and setCCID map to the field ccid; because the first two letters are uppercase,
     * JavaBeans introspection names this property CCID, while field-based tools see ccid.
     */
    @Nullable
    public List<TextAttributeVO> getCCID() {
        return this.ccid;
    }

    /**
     * The badge accessors follow the same casing, giving a bean property named CCIDBadge over the
     * field ccidBadge.
     */
    @Nullable
    public SdpResourceVO getCCIDBadge() {
        return this.ccidBadge;
    }

    @Nullable
    public List<TextAttributeVO> getCashPromotion() {
        return this.cashPromotion;
    }

    @Nullable
    public List<TextAttributeVO> getCouponPrice() {
        return this.couponPrice;
    }

    @Nullable
    public List<TextAttributeVO> getCouponPriceTitle() {
        return this.couponPriceTitle;
    }

    @Nullable
    public List<TextAttributeVO> getCouponUnitPrice() {
        return this.couponUnitPrice;
    }

    @Nullable
    public List<TextAttributeVO> getDiscountRate() {
        return this.discountRate;
    }

    @Nullable
    public List<TextAttributeVO> getFinalPrice() {
        return this.finalPrice;
    }

    @Nullable
    public List<TextAttributeVO> getFinalPriceDescription() {
        return this.finalPriceDescription;
    }

    @Nullable
    public List<TextAttributeVO> getFinalPriceTitle() {
        return this.finalPriceTitle;
    }

    @Nullable
    public List<TextAttributeVO> getFinalUnitPrice() {
        return this.finalUnitPrice;
    }

    /**
     * Returns the policy list exactly as stored, in whatever order the setter received it.
     */
    @Nullable
    public List<PricePolicyVO> getGppuPricePolicy() {
        return this.gppuPricePolicy;
    }

    @Nullable
    public LoggingVO getOptionListLogging() {
        return this.optionListLogging;
    }

    @Nullable
    public List<TextAttributeVO> getOriginalPrice() {
        return this.originalPrice;
    }

    @Nullable
    public List<TextAttributeVO> getOriginalPriceDesc() {
        return this.originalPriceDesc;
    }

    @Nullable
    public SdpPromotionBannerVO getPayLaterPromotionBanner() {
        return this.payLaterPromotionBanner;
    }

    @Nullable
    public SdpPromotionBannerVO getPromotionBanner() {
        return this.promotionBanner;
    }

    @Nullable
    public List<TextAttributeVO> getSalePrice() {
        return this.salePrice;
    }

    @Nullable
    public List<TextAttributeVO> getSalePriceTitle() {
        return this.salePriceTitle;
    }

    @Nullable
    public List<TextAttributeVO> getSaleUnitPrice() {
        return this.saleUnitPrice;
    }

    @Nullable
    public List<TextAttributeVO> getSubscribeCouponPrice() {
        return this.subscribeCouponPrice;
    }

    @Nullable
    public List<TextAttributeVO> getSubscribePrice() {
        return this.subscribePrice;
    }

    @Nullable
    public List<TextAttributeVO> getUnitDiscountRate() {
        return this.unitDiscountRate;
    }

    @Nullable
    public List<TextAttributeVO> getWowCashBack() {
        return this.wowCashBack;
    }

    @Nullable
    public SdpResourceVO getWowCashBackBadge() {
        return this.wowCashBackBadge;
    }

    @Nullable
    public LoggingVO getWowCashBackLogging() {
        return this.wowCashBackLogging;
    }

    /**
     * Setters keep the caller's reference and accept null to clear a field; nothing is copied or
     * validated, so a list changed after it is set also changes what the getters return.
     */
    public void setAppliedCouponDescription(@Nullable HeaderEntryVO appliedCouponDescription) {
        this.appliedCouponDescription = appliedCouponDescription;
    }

    public void setAppliedDiscounts(@Nullable List<SdpHeaderEntryListVO> appliedDiscounts) {
        this.appliedDiscounts = appliedDiscounts;
    }

    public void setBundleFinalPrice(@Nullable List<TextAttributeVO> bundleFinalPrice) {
        this.bundleFinalPrice = bundleFinalPrice;
    }

    public void setBundleFinalUnitPrice(@Nullable List<TextAttributeVO> bundleFinalUnitPrice) {
        this.bundleFinalUnitPrice = bundleFinalUnitPrice;
    }

    public void setCCID(@Nullable List<TextAttributeVO> ccid) {
        this.ccid = ccid;
    }

    public void setCCIDBadge(@Nullable SdpResourceVO ccidBadge) {
        this.ccidBadge = ccidBadge;
    }

    public void setCashPromotion(@Nullable List<TextAttributeVO> cashPromotion) {
        this.cashPromotion = cashPromotion;
    }

    public void setCouponPrice(@Nullable List<TextAttributeVO> couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponPriceTitle(@Nullable List<TextAttributeVO> couponPriceTitle) {
        this.couponPriceTitle = couponPriceTitle;
    }

    public void setCouponUnitPrice(@Nullable List<TextAttributeVO> couponUnitPrice) {
        this.couponUnitPrice = couponUnitPrice;
    }

    public void setDiscountRate(@Nullable List<TextAttributeVO> discountRate) {
        this.discountRate = discountRate;
    }

    public void setFinalPrice(@Nullable List<TextAttributeVO> finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFinalPriceDescription(@Nullable List<TextAttributeVO> finalPriceDescription) {
        this.finalPriceDescription = finalPriceDescription;
    }

    public void setFinalPriceTitle(@Nullable List<TextAttributeVO> finalPriceTitle) {
        this.finalPriceTitle = finalPriceTitle;
    }

    public void setFinalUnitPrice(@Nullable List<TextAttributeVO> finalUnitPrice) {
        this.finalUnitPrice = finalUnitPrice;
    }

    /**
     * Replacing the policy list swaps the whole list, because no method adds a single
     * PricePolicyVO.
     */
    public void setGppuPricePolicy(@Nullable List<PricePolicyVO> gppuPricePolicy) {
        this.gppuPricePolicy = gppuPricePolicy;
    }

    public void setOptionListLogging(@Nullable LoggingVO optionListLogging) {
        this.optionListLogging = optionListLogging;
    }

    public void setOriginalPrice(@Nullable List<TextAttributeVO> originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceDesc(@Nullable List<TextAttributeVO> originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    public void setPayLaterPromotionBanner(@Nullable SdpPromotionBannerVO payLaterPromotionBanner) {
        this.payLaterPromotionBanner = payLaterPromotionBanner;
    }

    public void setPromotionBanner(@Nullable SdpPromotionBannerVO promotionBanner) {
        this.promotionBanner = promotionBanner;
    }

    public void setSalePrice(@Nullable List<TextAttributeVO> salePrice) {
        this.salePrice = salePrice;
    }

    public void setSalePriceTitle(@Nullable List<TextAttributeVO> salePriceTitle) {
        this.salePriceTitle = salePriceTitle;
    }

    public void setSaleUnitPrice(@Nullable List<TextAttributeVO> saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public void setSubscribeCouponPrice(@Nullable List<TextAttributeVO> subscribeCouponPrice) {
        this.subscribeCouponPrice = subscribeCouponPrice;
    }

    public void setSubscribePrice(@Nullable List<TextAttributeVO> subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public void setUnitDiscountRate(@Nullable List<TextAttributeVO> unitDiscountRate) {
        this.unitDiscountRate = unitDiscountRate;
    }

    public void setWowCashBack(@Nullable List<TextAttributeVO> wowCashBack) {
        this.wowCashBack = wowCashBack;
    }

    public void setWowCashBackBadge(@Nullable SdpResourceVO wowCashBackBadge) {
        this.wowCashBackBadge = wowCashBackBadge;
    }

    /**
     * Logging for wow cash back is set apart from wowCashBack and wowCashBackBadge, so any of the
     * three may be null while the others are set.
     */
    public void setWowCashBackLogging(@Nullable LoggingVO wowCashBackLogging) {
        this.wowCashBackLogging = wowCashBackLogging;
    }
}
