/*
 * Holds the price texts for one item as lists of TextAttributeVO: sale, coupon, subscription,
 * final and bundle prices with their unit prices and titles, discount rates, cash promotion and
 * cash-back texts, plus badge resources, a promotion banner and a price policy list. Each field
 * has a plain getter and setter that store and return the reference unchanged with no null
 * defaults, so any getter may return null unless the field was set.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class PriceExpressionEntity implements DTO {
	private List<TextAttributeVO> cashPromotion;  // 상품에 적용되는 캐시 프로모션 정보
	/**
	 * These price fields are lists of text segments, not numbers, so no amount is computed in this
	 * class.
	 */
	private List<TextAttributeVO> discountRate;
	private List<TextAttributeVO> originalPrice;
	private List<TextAttributeVO> salePrice;
	private List<TextAttributeVO> salePriceTitle;
	private List<TextAttributeVO> saleUnitPrice;

	/**
	 * The coupon, sale and final groups each keep a price, a unit price and a title as separate
	 * lists, so a caller showing one group reads all three getters.
	 */
	private List<TextAttributeVO> couponPrice;
	private List<TextAttributeVO> couponUnitPrice;
	private List<TextAttributeVO> couponPriceTitle;

	/**
	 * The subscription prices have no unit price or title fields of their own.
	 */
	private List<TextAttributeVO> subscribePrice; // 정기배송
	private List<TextAttributeVO> subscribeCouponPrice;

	private List<TextAttributeVO> finalPrice;

	private List<TextAttributeVO> finalUnitPrice;
	private List<TextAttributeVO> finalPriceTitle;

    private List<TextAttributeVO> originalPriceDesc;
	private List<TextAttributeVO> unitDiscountRate;

	private List<TextAttributeVO> bundleFinalUnitPrice;
    private List<TextAttributeVO> bundleFinalPrice;
    /**
     * The only list here whose elements are PricePolicyVO instead of TextAttributeVO.
     */
    private List<PricePolicyVO> gppuPricePolicy;

	private List<TextAttributeVO> wowCashBack;
	/**
	 * Badges are single SdpResourceVO objects stored apart from their text lists, so setting the
	 * wowCashBack text leaves this badge unchanged; ccidBadge below works the same way.
	 */
	private SdpResourceVO wowCashBackBadge;

    //프로모션 배너
    private SdpPromotionBannerVO promotionBanner;
	/**
	 * The accessors spell CCID in upper case while the field is ccid, so a search by the field
	 * name will not find getCCID or setCCID.
	 */
	private List<TextAttributeVO> ccid;
	private SdpResourceVO ccidBadge;     //CCID 뱃지


	/**
	 * Getters return the stored list itself, so changes a caller makes to the returned list change
	 * this object's state.
	 */
	public List<TextAttributeVO> getCashPromotion() {
		return this.cashPromotion;
	}

	/**
	 * Setters keep the caller's list reference, so later changes the caller makes to that list
	 * show up here.
	 */
	public void setCashPromotion(final List<TextAttributeVO> cashPromotion) {
		this.cashPromotion = cashPromotion;
	}

	public List<TextAttributeVO> getDiscountRate() {
		return this.discountRate;
	}

	public void setDiscountRate(final List<TextAttributeVO> discountRate) {
		this.discountRate = discountRate;
	}

	public List<TextAttributeVO> getOriginalPrice() {
		return this.originalPrice;
	}

	public void setOriginalPrice(final List<TextAttributeVO> originalPrice) {
		this.originalPrice = originalPrice;
	}

	public List<TextAttributeVO> getSalePrice() {
		return this.salePrice;
	}

	public void setSalePrice(final List<TextAttributeVO> salePrice) {
		this.salePrice = salePrice;
	}

	public List<TextAttributeVO> getSalePriceTitle() {
		return this.salePriceTitle;
	}

	public void setSalePriceTitle(final List<TextAttributeVO> salePriceTitle) {
		this.salePriceTitle = salePriceTitle;
	}

	public List<TextAttributeVO> getSaleUnitPrice() {
		return this.saleUnitPrice;
	}

	public void setSaleUnitPrice(final List<TextAttributeVO> saleUnitPrice) {
		this.saleUnitPrice = saleUnitPrice;
	}

	public List<TextAttributeVO> getCouponPrice() {
		return this.couponPrice;
	}

	public void setCouponPrice(final List<TextAttributeVO> couponPrice) {
		this.couponPrice = couponPrice;
	}

	public List<TextAttributeVO> getCouponUnitPrice() {
		return this.couponUnitPrice;
	}

	public void setCouponUnitPrice(final List<TextAttributeVO> couponUnitPrice) {
		this.couponUnitPrice = couponUnitPrice;
	}

	public List<TextAttributeVO> getCouponPriceTitle() {
		return this.couponPriceTitle;
	}

	public void setCouponPriceTitle(final List<TextAttributeVO> couponPriceTitle) {
		this.couponPriceTitle = couponPriceTitle;
	}

	public List<TextAttributeVO> getSubscribePrice() {
		return this.subscribePrice;
	}

	public void setSubscribePrice(final List<TextAttributeVO> subscribePrice) {
		this.subscribePrice = subscribePrice;
	}

	public List<TextAttributeVO> getSubscribeCouponPrice() {
		return this.subscribeCouponPrice;
	}

	public void setSubscribeCouponPrice(final List<TextAttributeVO> subscribeCouponPrice) {
		this.subscribeCouponPrice = subscribeCouponPrice;
	}

	public List<TextAttributeVO> getFinalPrice() {
		return this.finalPrice;
	}

	public void setFinalPrice(final List<TextAttributeVO> finalPrice) {
		this.finalPrice = finalPrice;
	}

	public List<TextAttributeVO> getFinalUnitPrice() {
		return this.finalUnitPrice;
	}

	public void setFinalUnitPrice(final List<TextAttributeVO> finalUnitPrice) {
		this.finalUnitPrice = finalUnitPrice;
	}

	public List<TextAttributeVO> getFinalPriceTitle() {
		return this.finalPriceTitle;
	}

	public void setFinalPriceTitle(final List<TextAttributeVO> finalPriceTitle) {
		this.finalPriceTitle = finalPriceTitle;
	}

    /**
     * originalPriceDesc is stored apart from originalPrice; each has its own accessors and neither
     * is derived from the other.
     */
    public List<TextAttributeVO> getOriginalPriceDesc() {
        return this.originalPriceDesc;
    }

    public void setOriginalPriceDesc(final List<TextAttributeVO> originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

	public List<TextAttributeVO> getUnitDiscountRate() {
		return this.unitDiscountRate;
	}

	public void setUnitDiscountRate(final List<TextAttributeVO> unitDiscountRate) {
		this.unitDiscountRate = unitDiscountRate;
	}
	/**
	 * Bundle prices keep a unit price and a total, but there is no bundle title field.
	 */
	public List<TextAttributeVO> getBundleFinalUnitPrice() {
		return this.bundleFinalUnitPrice;
	}

	public void setBundleFinalUnitPrice(final List<TextAttributeVO> bundleFinalUnitPrice) {
		this.bundleFinalUnitPrice = bundleFinalUnitPrice;
	}

	public List<TextAttributeVO> getBundleFinalPrice() {
		return this.bundleFinalPrice;
	}

	public void setBundleFinalPrice(final List<TextAttributeVO> bundleFinalPrice) {
		this.bundleFinalPrice = bundleFinalPrice;
	}

    public List<PricePolicyVO> getGppuPricePolicy() {
        return gppuPricePolicy;
    }

    public void setGppuPricePolicy(final List<PricePolicyVO> gppuPricePolicy) {
        this.gppuPricePolicy = gppuPricePolicy;
    }

	public List<TextAttributeVO> getWowCashBack() {
		return this.wowCashBack;
	}

	public void setWowCashBack(final List<TextAttributeVO> wowCashBack) {
		this.wowCashBack = wowCashBack;
	}

	public SdpResourceVO getWowCashBackBadge() {
		return this.wowCashBackBadge;
	}

	public void setWowCashBackBadge(final SdpResourceVO wowCashBackBadge) {
		this.wowCashBackBadge = wowCashBackBadge;
	}

    /**
     * A single banner object, not a list, and the only SdpPromotionBannerVO in this class.
     */
    public SdpPromotionBannerVO getPromotionBanner() {
        return promotionBanner;
    }

    public void setPromotionBanner(final SdpPromotionBannerVO promotionBanner) {
        this.promotionBanner = promotionBanner;
    }

	public List<TextAttributeVO> getCCID() {
		return ccid;
	}

	public void setCCID(final List<TextAttributeVO> ccid) {
		this.ccid = ccid;
	}

	/**
	 * Returns the CCID badge resource, which stays null when only the CCID text list was set.
	 */
	public SdpResourceVO getCCIDBadge() {
		return ccidBadge;
	}

	public void setCCIDBadge(final SdpResourceVO ccidBadge) {
		this.ccidBadge = ccidBadge;
	}
}
