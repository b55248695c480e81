/*
 * Carries a flat set of nullable String fields, each holding a URL, and hands them out through
 * getters. Most getters return the stored value as is, so callers must check for null.
 * getCheckoutUrl, getOosRestockUrl and getSeeMoreImagesUrl instead give back an empty string and
 * are marked @NonNull. Twelve fields also have setters that simply overwrite the stored value.
 * detailContentUrlPattern is a public field that is read and assigned directly. No method checks,
 * combines or rewrites the URLs, and the fields are the only state.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

/**
 * Every field is a String, so the whole set of URLs travels with the object under Java
 * serialization. Because no serialVersionUID is declared, the JVM derives one from the class
 * structure. Adding or removing a field therefore changes that id, and instances serialized before
 * the change will not deserialize.
 */
public class ApiUrlInfoVO implements Serializable, DTO {

    /**
     * No setter is declared for this field, so in this class it is only ever read, through
     * getBundleAttributeListUrl.
     */
    @Nullable
    private String bundleAttributeListUrl;
    @Nullable
    private String brandUrl; //상품 상세 브랜드 관련 추가 정보 요청 Url
    @Nullable
    private String baseAttributesUrl;
    @Nullable
    private String priceUrl;
    @Nullable
    private String optionListUrl;
    @Nullable
    private String deliveryUrl;
    @Nullable
    private String reviewUrl;
    @Nullable
    private String couponDownloadListUrl;
    @Nullable
    private String vendorItemUrl;
    @Nullable
    private String checkoutUrl;
    @Nullable
    private String detailContentUrl;
    /**
     * Unlike the other URLs, this field is public and has no getter or setter, so callers read and
     * assign it directly and no null substitution ever applies to it.
     */
    @Nullable
    public String detailContentUrlPattern;
    @Nullable
    private String sellerReviewUrl;
    @Nullable
    private String vendorItemDetailUrl;
    @Nullable
    private String totalCountUrl;
    @Nullable
    private String totalShippingFeeUrl;
    @Nullable
    private String vendorRecommendationUrl;
    @Nullable
    private String checkShippingConsolidationUrl;
    @Nullable
    private String bestSellerUrl;
    @Nullable
    private String generalSubscriptionPromotionUrl; //일반구매 상태 정기구독 프로모션 Url
    @Nullable
    private String detailSubscriptionPromotionUrl; //정기구독 구매 상태 정기구독 프로모션 Url
    @Nullable
    private String snsBubbleMessageUrl;
    @Nullable
    private String snsBubbleMessageUrlV2;
    @Nullable
    private String handleBarOptionUrl;
    @Nullable
    private String handleBarVendorItemUrl;
    @Nullable
    private String optionBannersUrl;    //옵션 배너 리스트 호출 URL
    @Nullable
    private String quantityBasedInfoUrl; //구매수량 기반 정보(가격, 시 구매혜택) 변경 팝업 URL
    @Nullable
    private String quantityBasedInfoSubsUrl;   //구매수량 기반 정보(가격, 시 구매혜택) 변경 팝업 URL_정기배송
    @Nullable
    private String handleBarSubsOptionUrl;
    @Nullable
    private String quickViewProductsUrl; //프로모션 상세 페이지 진입 정보 실시간 조회 URL
    @Nullable
    private String seeMoreImagesUrl;
    @Nullable
    private String fraudDetectorLimitCheckUrl; //사기탐지를 위한 구매이력 조회 API
    @Nullable
    private String wishListUrl;
    @Nullable
    private String vendorItemExtractUrl;

    /**
     * Spelled with a lowercase b, unlike handleBarOptionUrl and its siblings; the getter and
     * setter follow this spelling, so a search for handleBar will not find it.
     */
    @Nullable
    private String handlebarDeliveryUrl;
    /**
     * Has a getter but no setter here; its getter never returns null.
     */
    @Nullable
    private String oosRestockUrl;

    /**
     * Like most getters in this class, this returns the raw field, which is null when no URL was
     * provided, so callers must guard before using it.
     */
    @Nullable
    public String getBaseAttributesUrl() {
        return baseAttributesUrl;
    }

    @Nullable
    public String getBestSellerUrl() {
        return bestSellerUrl;
    }

    @Nullable
    public String getBrandUrl() {
        return brandUrl;
    }

    @Nullable
    public String getBundleAttributeListUrl() {
        return bundleAttributeListUrl;
    }

    @Nullable
    public String getCheckShippingConsolidationUrl() {
        return checkShippingConsolidationUrl;
    }

    /**
     * Passes the field through StringUtil.nullToEmpty, so a checkout URL that was never set, or
     * was set to null through setCheckoutUrl, reaches callers as an empty string; test for
     * emptiness, not null.
     */
    @NonNull
    public String getCheckoutUrl() {
        return StringUtil.nullToEmpty(checkoutUrl);
    }

    @Nullable
    public String getCouponDownloadListUrl() {
        return couponDownloadListUrl;
    }

    @Nullable
    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    @Nullable
    public String getDetailContentUrl() {
        return detailContentUrl;
    }

    /**
     * This URL and generalSubscriptionPromotionUrl are independent fields with separate setters,
     * and neither getter falls back to the other.
     */
    @Nullable
    public String getDetailSubscriptionPromotionUrl() {
        return detailSubscriptionPromotionUrl;
    }

    @Nullable
    public String getFraudDetectorLimitCheckUrl() {
        return fraudDetectorLimitCheckUrl;
    }

    @Nullable
    public String getGeneralSubscriptionPromotionUrl() {
        return generalSubscriptionPromotionUrl;
    }

    @Nullable
    public String getHandleBarOptionUrl() {
        return handleBarOptionUrl;
    }

    /**
     * Independent of handleBarOptionUrl: each has its own field and setter, so setting one leaves
     * the other unchanged.
     */
    @Nullable
    public String getHandleBarSubsOptionUrl() {
        return handleBarSubsOptionUrl;
    }

    @Nullable
    public String getHandleBarVendorItemUrl() {
        return handleBarVendorItemUrl;
    }

    @Nullable
    public String getHandlebarDeliveryUrl() {
        return handlebarDeliveryUrl;
    }

    /**
     * Any value that StringUtil.isEmpty flags comes back as a literal empty string, and any other
     * value is returned unchanged. It reaches the same non-null guarantee as getCheckoutUrl by a
     * different helper.
     */
    @NonNull
    public String getOosRestockUrl() {
        return StringUtil.isEmpty(oosRestockUrl) ? "" : oosRestockUrl;
    }

    @Nullable
    public String getOptionBannersUrl() {
        return optionBannersUrl;
    }

    @Nullable
    public String getOptionListUrl() {
        return optionListUrl;
    }

    @Nullable
    public String getPriceUrl() {
        return priceUrl;
    }

    /**
     * Kept separately from quantityBasedInfoUrl, with no fallback between the two, so a null here
     * does not mean the other one is also null.
     */
    @Nullable
    public String getQuantityBasedInfoSubsUrl() {
        return quantityBasedInfoSubsUrl;
    }

    @Nullable
    public String getQuantityBasedInfoUrl() {
        return quantityBasedInfoUrl;
    }

    @Nullable
    public String getQuickViewProductsUrl() {
        return quickViewProductsUrl;
    }

    @Nullable
    public String getReviewUrl() {
        return reviewUrl;
    }

    /**
     * The test is a direct null check. An empty string stored through setSeeMoreImagesUrl is
     * returned as it is, while null becomes an empty string.
     */
    @NonNull
    public String getSeeMoreImagesUrl() {
        return (seeMoreImagesUrl == null) ? "" : seeMoreImagesUrl;
    }

    @Nullable
    public String getSellerReviewUrl() {
        return sellerReviewUrl;
    }

    @Nullable
    public String getSnsBubbleMessageUrl() {
        return snsBubbleMessageUrl;
    }

    /**
     * A separate field from snsBubbleMessageUrl; the two getters read only their own field and
     * neither substitutes for the other.
     */
    @Nullable
    public String getSnsBubbleMessageUrlV2() {
        return snsBubbleMessageUrlV2;
    }

    @Nullable
    public String getTotalCountUrl() {
        return totalCountUrl;
    }

    @Nullable
    public String getTotalShippingFeeUrl() {
        return totalShippingFeeUrl;
    }

    @Nullable
    public String getVendorItemDetailUrl() {
        return vendorItemDetailUrl;
    }

    @Nullable
    public String getVendorItemExtractUrl() {
        return vendorItemExtractUrl;
    }

    @Nullable
    public String getVendorItemUrl() {
        return vendorItemUrl;
    }

    @Nullable
    public String getVendorRecommendationUrl() {
        return vendorRecommendationUrl;
    }

    @Nullable
    public String getWishListUrl() {
        return wishListUrl;
    }

    public void setBestSellerUrl(@Nullable String bestSellerUrl) {
        this.bestSellerUrl = bestSellerUrl;
    }

    /**
     * Accepts null, but the getter still returns a non-null string, so assigning null clears the
     * checkout URL to an empty string for readers.
     */
    public void setCheckoutUrl(@Nullable String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setDetailSubscriptionPromotionUrl(@Nullable String detailSubscriptionPromotionUrl) {
        this.detailSubscriptionPromotionUrl = detailSubscriptionPromotionUrl;
    }

    public void setGeneralSubscriptionPromotionUrl(@Nullable String generalSubscriptionPromotionUrl) {
        this.generalSubscriptionPromotionUrl = generalSubscriptionPromotionUrl;
    }

    public void setHandleBarOptionUrl(@Nullable String handleBarOptionUrl) {
        this.handleBarOptionUrl = handleBarOptionUrl;
    }

    public void setHandleBarSubsOptionUrl(@Nullable String handleBarSubsOptionUrl) {
        this.handleBarSubsOptionUrl = handleBarSubsOptionUrl;
    }

    public void setHandlebarDeliveryUrl(@Nullable String handlebarDeliveryUrl) {
        this.handlebarDeliveryUrl = handlebarDeliveryUrl;
    }

    public void setQuickViewProductsUrl(@Nullable String quickViewProductsUrl) {
        this.quickViewProductsUrl = quickViewProductsUrl;
    }

    /**
     * Storing null here makes getSeeMoreImagesUrl return an empty string; storing an empty string
     * is returned unchanged.
     */
    public void setSeeMoreImagesUrl(@Nullable String seeMoreImagesUrl) {
        this.seeMoreImagesUrl = seeMoreImagesUrl;
    }

    public void setVendorItemExtractUrl(@Nullable String vendorItemExtractUrl) {
        this.vendorItemExtractUrl = vendorItemExtractUrl;
    }

    public void setVendorRecommendationUrl(@Nullable String vendorRecommendationUrl) {
        this.vendorRecommendationUrl = vendorRecommendationUrl;
    }

    public void setWishListUrl(@Nullable String wishListUrl) {
        this.wishListUrl = wishListUrl;
    }
}
