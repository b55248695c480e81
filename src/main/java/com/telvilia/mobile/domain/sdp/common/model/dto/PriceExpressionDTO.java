/*
 * Holds the parts of one price display block in nullable fields, each reached through a plain
 * getter and setter pair that does no checking, copying or deriving. Most amounts, titles,
 * descriptions and rates are lists of text attribute objects rather than numbers. The only numeric
 * amount is finalPriceValue, a primitive long that defaults to 0. The other members hold header
 * entries, resource badges, promotion banners, price policy entries and logging payloads. Lists
 * are stored and returned by reference, so a caller that changes a returned list changes what this
 * object holds.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class PriceExpressionDTO implements DTO {
    /**
     * A single header entry, unlike appliedDiscounts below, which is a list. It stays null when
     * absent; no empty default is substituted.
     */
    @Nullable
    private HeaderEntryVO appliedCouponDescription;
    /**
     * Each element is a header entry list object. Readers get this same list back, so they must
     * handle both null and an empty list.
     */
    @Nullable
    private List<SdpHeaderEntryListVO> appliedDiscounts;

    /**
     * The bundle amounts are separate from finalPrice and finalUnitPrice. Nothing here derives one
     * from the other, so each must be set on its own.
     */
    @Nullable
    private List<TextAttributeVO> bundleFinalPrice;
    @Nullable
    private List<TextAttributeVO> bundleFinalUnitPrice;

    /**
     * The field is lowercase ccid, but its accessors are getCCID and setCCID. Under JavaBeans
     * naming the property is therefore CCID, which matters to tools that map by accessor name.
     */
    @Nullable
    private List<TextAttributeVO> ccid;
    /**
     * The badge is a resource object, not text. No check ties it to ccid, so it can be set while
     * ccid is null.
     */
    @Nullable
    private SdpResourceVO ccidBadge;

    /**
     * Stored exactly as given, so null and an empty list remain two different states.
     */
    @Nullable
    private List<TextAttributeVO> cashPromotion;
    /**
     * The coupon amount, title and unit amount are three independent lists; setting one leaves the
     * others unchanged.
     */
    @Nullable
    private List<TextAttributeVO> couponPrice;
    @Nullable
    private List<TextAttributeVO> couponPriceTitle;
    @Nullable
    private List<TextAttributeVO> couponUnitPrice;

    /**
     * A rate kept as text attributes rather than a number, so no arithmetic on it happens here. It
     * is independent of unitDiscountRate further down.
     */
    @Nullable
    private List<TextAttributeVO> discountRate;

    /**
     * finalPrice is the text form and finalPriceValue is the number. Separate setters write them,
     * so they disagree if only one is updated.
     */
    @Nullable
    private List<TextAttributeVO> finalPrice;
    @Nullable
    private List<TextAttributeVO> finalPriceDescription;
    @Nullable
    private List<TextAttributeVO> finalPriceTitle;
    /**
     * A primitive long, so it can't be null. An object never given a value reads 0, which looks
     * the same as a price deliberately set to 0.
     */
    private long finalPriceValue;
    @Nullable
    private List<TextAttributeVO> finalUnitPrice;

    /**
     * A list of price policy entries, each carrying its own description and price text lists.
     */
    @Nullable
    private List<PricePolicyVO> gppuPricePolicy;
    /**
     * One of two logging payloads here, together with wowCashBackLogging. Each is a separate
     * object set independently.
     */
    @Nullable
    private LoggingVO optionListLogging;

    /**
     * The original price and its description are separate lists, and nothing enforces that both
     * are present.
     */
    @Nullable
    private List<TextAttributeVO> originalPrice;
    @Nullable
    private List<TextAttributeVO> originalPriceDesc;

    /**
     * Two banners of the same type held side by side. Each is nullable and set independently of
     * the other.
     */
    @Nullable
    private SdpPromotionBannerVO payLaterPromotionBanner;
    @Nullable
    private SdpPromotionBannerVO promotionBanner;

    /**
     * The sale amount, title and unit amount follow the same pattern as the coupon group: three
     * unlinked lists.
     */
    @Nullable
    private List<TextAttributeVO> salePrice;
    @Nullable
    private List<TextAttributeVO> salePriceTitle;
    @Nullable
    private List<TextAttributeVO> saleUnitPrice;
    /**
     * Subscription amounts appear here only as text lists; this class holds no numeric
     * subscription value.
     */
    @Nullable
    private List<TextAttributeVO> subscribeCouponPrice;
    @Nullable
    private List<TextAttributeVO> subscribePrice;

    /**
     * A per-unit rate held apart from discountRate; neither is computed from the other.
     */
    @Nullable
    private List<TextAttributeVO> unitDiscountRate;

    /**
     * The badge, cash-back text, cash-back badge and cash-back logging are four independent
     * nullable fields with no rule linking them.
     */
    @Nullable
    private SdpResourceVO wowBadge;
    @Nullable
    private List<TextAttributeVO> wowCashBack;
    @Nullable
    private SdpResourceVO wowCashBackBadge;
    @Nullable
    private LoggingVO wowCashBackLogging;

    /**
     * Returns the stored reference directly. Unlike PriceInfoVO's expression getters, no empty
     * default is created here, so callers must null-check.
     */
    @Nullable
    public HeaderEntryVO getAppliedCouponDescription() {
        return appliedCouponDescription;
    }

    public void setAppliedCouponDescription(@Nullable final HeaderEntryVO appliedCouponDescription) {
        this.appliedCouponDescription = appliedCouponDescription;
    }

    @Nullable
    public List<SdpHeaderEntryListVO> getAppliedDiscounts() {
        return appliedDiscounts;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * through getAppliedDiscounts.
     */
    public void setAppliedDiscounts(@Nullable final List<SdpHeaderEntryListVO> appliedDiscounts) {
        this.appliedDiscounts = appliedDiscounts;
    }

    @Nullable
    public List<TextAttributeVO> getBundleFinalPrice() {
        return bundleFinalPrice;
    }

    public void setBundleFinalPrice(@Nullable final List<TextAttributeVO> bundleFinalPrice) {
        this.bundleFinalPrice = bundleFinalPrice;
    }

    @Nullable
    public List<TextAttributeVO> getBundleFinalUnitPrice() {
        return bundleFinalUnitPrice;
    }

    public void setBundleFinalUnitPrice(@Nullable final List<TextAttributeVO> bundleFinalUnitPrice) {
        this.bundleFinalUnitPrice = bundleFinalUnitPrice;
    }

    /**
     * Returns the ccid field even though the method name is uppercase.
     */
    @Nullable
    public List<TextAttributeVO> getCCID() {
        return ccid;
    }

    public void setCCID(@Nullable final List<TextAttributeVO> ccid) {
        this.ccid = ccid;
    }

    @Nullable
    public SdpResourceVO getCCIDBadge() {
        return ccidBadge;
    }

    public void setCCIDBadge(@Nullable final SdpResourceVO ccidBadge) {
        this.ccidBadge = ccidBadge;
    }

    @Nullable
    public List<TextAttributeVO> getCashPromotion() {
        return cashPromotion;
    }

    public void setCashPromotion(@Nullable final List<TextAttributeVO> cashPromotion) {
        this.cashPromotion = cashPromotion;
    }

    @Nullable
    public List<TextAttributeVO> getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(@Nullable final List<TextAttributeVO> couponPrice) {
        this.couponPrice = couponPrice;
    }

    @Nullable
    public List<TextAttributeVO> getCouponPriceTitle() {
        return couponPriceTitle;
    }

    public void setCouponPriceTitle(@Nullable final List<TextAttributeVO> couponPriceTitle) {
        this.couponPriceTitle = couponPriceTitle;
    }

    @Nullable
    public List<TextAttributeVO> getCouponUnitPrice() {
        return couponUnitPrice;
    }

    public void setCouponUnitPrice(@Nullable final List<TextAttributeVO> couponUnitPrice) {
        this.couponUnitPrice = couponUnitPrice;
    }

    @Nullable
    public List<TextAttributeVO> getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(@Nullable final List<TextAttributeVO> discountRate) {
        this.discountRate = discountRate;
    }

    @Nullable
    public List<TextAttributeVO> getFinalPrice() {
        return finalPrice;
    }

    /**
     * Stores the list reference without copying it and leaves finalPriceValue untouched.
     */
    public void setFinalPrice(@Nullable final List<TextAttributeVO> finalPrice) {
        this.finalPrice = finalPrice;
    }

    @Nullable
    public List<TextAttributeVO> getFinalPriceDescription() {
        return finalPriceDescription;
    }

    public void setFinalPriceDescription(@Nullable final List<TextAttributeVO> finalPriceDescription) {
        this.finalPriceDescription = finalPriceDescription;
    }

    @Nullable
    public List<TextAttributeVO> getFinalPriceTitle() {
        return finalPriceTitle;
    }

    public void setFinalPriceTitle(@Nullable final List<TextAttributeVO> finalPriceTitle) {
        this.finalPriceTitle = finalPriceTitle;
    }

    /**
     * Never null: it returns 0 both when the value was never set and when it was set to 0.
     */
    public long getFinalPriceValue() {
        return finalPriceValue;
    }

    /**
     * Writes the number only. The finalPrice text list is not rewritten to match.
     */
    public void setFinalPriceValue(final long finalPriceValue) {
        this.finalPriceValue = finalPriceValue;
    }

    @Nullable
    public List<TextAttributeVO> getFinalUnitPrice() {
        return finalUnitPrice;
    }

    public void setFinalUnitPrice(@Nullable final List<TextAttributeVO> finalUnitPrice) {
        this.finalUnitPrice = finalUnitPrice;
    }

    @Nullable
    public List<PricePolicyVO> getGppuPricePolicy() {
        return gppuPricePolicy;
    }

    public void setGppuPricePolicy(@Nullable final List<PricePolicyVO> gppuPricePolicy) {
        this.gppuPricePolicy = gppuPricePolicy;
    }

    @Nullable
    public LoggingVO getOptionListLogging() {
        return optionListLogging;
    }

    public void setOptionListLogging(@Nullable final LoggingVO optionListLogging) {
        this.optionListLogging = optionListLogging;
    }

    @Nullable
    public List<TextAttributeVO> getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(@Nullable final List<TextAttributeVO> originalPrice) {
        this.originalPrice = originalPrice;
    }

    @Nullable
    public List<TextAttributeVO> getOriginalPriceDesc() {
        return originalPriceDesc;
    }

    public void setOriginalPriceDesc(@Nullable final List<TextAttributeVO> originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    @Nullable
    public SdpPromotionBannerVO getPayLaterPromotionBanner() {
        return payLaterPromotionBanner;
    }

    public void setPayLaterPromotionBanner(@Nullable final SdpPromotionBannerVO payLaterPromotionBanner) {
        this.payLaterPromotionBanner = payLaterPromotionBanner;
    }

    @Nullable
    public SdpPromotionBannerVO getPromotionBanner() {
        return promotionBanner;
    }

    public void setPromotionBanner(@Nullable final SdpPromotionBannerVO promotionBanner) {
        this.promotionBanner = promotionBanner;
    }

    @Nullable
    public List<TextAttributeVO> getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(@Nullable final List<TextAttributeVO> salePrice) {
        this.salePrice = salePrice;
    }

    @Nullable
    public List<TextAttributeVO> getSalePriceTitle() {
        return salePriceTitle;
    }

    public void setSalePriceTitle(@Nullable final List<TextAttributeVO> salePriceTitle) {
        this.salePriceTitle = salePriceTitle;
    }

    @Nullable
    public List<TextAttributeVO> getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(@Nullable final List<TextAttributeVO> saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    @Nullable
    public List<TextAttributeVO> getSubscribeCouponPrice() {
        return subscribeCouponPrice;
    }

    public void setSubscribeCouponPrice(@Nullable final List<TextAttributeVO> subscribeCouponPrice) {
        this.subscribeCouponPrice = subscribeCouponPrice;
    }

    @Nullable
    public List<TextAttributeVO> getSubscribePrice() {
        return subscribePrice;
    }

    public void setSubscribePrice(@Nullable final List<TextAttributeVO> subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    @Nullable
    public List<TextAttributeVO> getUnitDiscountRate() {
        return unitDiscountRate;
    }

    public void setUnitDiscountRate(@Nullable final List<TextAttributeVO> unitDiscountRate) {
        this.unitDiscountRate = unitDiscountRate;
    }

    @Nullable
    public SdpResourceVO getWowBadge() {
        return wowBadge;
    }

    public void setWowBadge(@Nullable final SdpResourceVO wowBadge) {
        this.wowBadge = wowBadge;
    }

    @Nullable
    public List<TextAttributeVO> getWowCashBack() {
        return wowCashBack;
    }

    public void setWowCashBack(@Nullable final List<TextAttributeVO> wowCashBack) {
        this.wowCashBack = wowCashBack;
    }

    @Nullable
    public SdpResourceVO getWowCashBackBadge() {
        return wowCashBackBadge;
    }

    public void setWowCashBackBadge(@Nullable final SdpResourceVO wowCashBackBadge) {
        this.wowCashBackBadge = wowCashBackBadge;
    }

    @Nullable
    public LoggingVO getWowCashBackLogging() {
        return wowCashBackLogging;
    }

    public void setWowCashBackLogging(@Nullable final LoggingVO wowCashBackLogging) {
        this.wowCashBackLogging = wowCashBackLogging;
    }
}
