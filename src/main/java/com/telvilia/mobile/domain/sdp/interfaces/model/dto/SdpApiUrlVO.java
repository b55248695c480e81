/*
 * Holds a set of URL strings, one per action such as add to cart, checkout, options, coupons,
 * restock, wish list and zoom. Each value is stored and returned as a plain String, with no
 * parsing or validation. Most fields start null, while searchItemScheme starts as an empty string.
 * getSeeMoreImagesUrl is the only getter that turns null into an empty string. Several fields can
 * be read but have no setter here.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class SdpApiUrlVO implements DTO {
    @Nullable
    private String addToCart;
    @Nullable
    private String bundleItems;
    @Nullable
    private String checkout;
    /**
     * commonPopupPage has a getter but no setter in this class, and so do interstitialPurchaseUrl,
     * nudgeBarUrl, oneClickPurchaseV2, seeMoreImagesUrl, topBanner and wishList.
     */
    @Nullable
    private String commonPopupPage;
    @Nullable
    private String couponDownloadList;
    @Nullable
    private String fraudDetectorLimit;
    @Nullable
    private String interstitialPurchaseUrl;
    /**
     * nudgeBarUrl carries no nullness annotation and has no setter, yet it defaults to null like
     * the annotated fields, so its getter can return null.
     */
    private String nudgeBarUrl;
    /**
     * oneClickPurchase and oneClickPurchaseV2 are separate fields; only the first has a setter,
     * and neither getter falls back to the other.
     */
    @Nullable
    private String oneClickPurchase;
    @Nullable
    private String oneClickPurchaseV2;
    @Nullable
    private String oosAlternativesUrl;
    @Nullable
    private String optionDetails;
    @Nullable
    private String optionsPage;
    @Nullable
    private String postAddToCartPage;
    @Nullable
    private String quantityBase;
    @Nullable
    private String restock;
    @Nullable
    private String seeMoreImagesUrl;
    @Nullable
    private String topBanner;
    @Nullable
    private String vendorItem;
    @Nullable
    private String vendorItemDetail;
    @Nullable
    private String wishList;
    @Nullable
    private String wowRegisterUrl;
    @Nullable
    private String zoom;
    /**
     * searchItemScheme starts as an empty string rather than null, but setSearchItemScheme(null)
     * can still make it null, so its getter may return null.
     */
    @Nullable
    private String searchItemScheme = "";

    @Nullable
    public String getAddToCart() {
        return this.addToCart;
    }

    @Nullable
    public String getBundleItems() {
        return this.bundleItems;
    }

    @Nullable
    public String getCheckout() {
        return this.checkout;
    }

    @Nullable
    public String getCommonPopupPage() {
        return this.commonPopupPage;
    }

    @Nullable
    public String getCouponDownloadList() {
        return this.couponDownloadList;
    }

    @Nullable
    public String getFraudDetectorLimit() {
        return this.fraudDetectorLimit;
    }

    @Nullable
    public String getInterstitialPurchaseUrl() {
        return this.interstitialPurchaseUrl;
    }

    public String getNudgeBarUrl() {
        return this.nudgeBarUrl;
    }

    @Nullable
    public String getOneClickPurchase() {
        return this.oneClickPurchase;
    }

    @Nullable
    public String getOneClickPurchaseV2() {
        return this.oneClickPurchaseV2;
    }

    @Nullable
    public String getOosAlternativesUrl() {
        return this.oosAlternativesUrl;
    }

    @Nullable
    public String getOptionDetails() {
        return this.optionDetails;
    }

    @Nullable
    public String getOptionsPage() {
        return this.optionsPage;
    }

    @Nullable
    public String getPostAddToCartPage() {
        return this.postAddToCartPage;
    }

    @Nullable
    public String getQuantityBase() {
        return this.quantityBase;
    }

    @Nullable
    public String getRestock() {
        return this.restock;
    }

    @Nullable
    public String getSearchItemScheme() {
        return this.searchItemScheme;
    }

    /**
     * Null becomes an empty string, so callers can test with isEmpty() but cannot tell an absent
     * URL from one set to empty: a null field and a "" field both give "".
     */
    @NonNull
    public String getSeeMoreImagesUrl() {
        String seeMoreImagesUrl = this.seeMoreImagesUrl;
        return seeMoreImagesUrl == null ? "" : seeMoreImagesUrl;
    }

    @Nullable
    public String getTopBanner() {
        return this.topBanner;
    }

    @Nullable
    public String getVendorItem() {
        return this.vendorItem;
    }

    @Nullable
    public String getVendorItemDetail() {
        return this.vendorItemDetail;
    }

    @Nullable
    public String getWishList() {
        return this.wishList;
    }

    public String getWowRegisterUrl() {
        return this.wowRegisterUrl;
    }

    @Nullable
    public String getZoom() {
        return this.zoom;
    }

    /**
     * Setters store the given string as is, with no trimming or format check, and passing null
     * clears the entry.
     */
    public void setAddToCart(@Nullable String addToCart) {
        this.addToCart = addToCart;
    }

    public void setBundleItems(@Nullable String bundleItems) {
        this.bundleItems = bundleItems;
    }

    public void setCheckout(@Nullable String checkout) {
        this.checkout = checkout;
    }

    public void setCouponDownloadList(@Nullable String couponDownloadList) {
        this.couponDownloadList = couponDownloadList;
    }

    public void setFraudDetectorLimit(@Nullable String fraudDetectorLimit) {
        this.fraudDetectorLimit = fraudDetectorLimit;
    }

    public void setOneClickPurchase(@Nullable String oneClickPurchase) {
        this.oneClickPurchase = oneClickPurchase;
    }

    public void setOosAlternativesUrl(@Nullable String oosAlternativesUrl) {
        this.oosAlternativesUrl = oosAlternativesUrl;
    }

    public void setOptionDetails(@Nullable String optionDetails) {
        this.optionDetails = optionDetails;
    }

    public void setOptionsPage(@Nullable String optionsPage) {
        this.optionsPage = optionsPage;
    }

    public void setPostAddToCartPage(@Nullable String postAddToCartPage) {
        this.postAddToCartPage = postAddToCartPage;
    }

    public void setQuantityBase(@Nullable String quantityBase) {
        this.quantityBase = quantityBase;
    }

    public void setRestock(@Nullable String restock) {
        this.restock = restock;
    }

    public void setSearchItemScheme(@Nullable String searchItemScheme) {
        this.searchItemScheme = searchItemScheme;
    }

    public void setVendorItem(@Nullable String vendorItem) {
        this.vendorItem = vendorItem;
    }

    public void setVendorItemDetail(@Nullable String vendorItemDetail) {
        this.vendorItemDetail = vendorItemDetail;
    }

    public void setWowRegisterUrl(@Nullable String wowRegisterUrl) {
        this.wowRegisterUrl = wowRegisterUrl;
    }

    public void setZoom(@Nullable String zoom) {
        this.zoom = zoom;
    }
}
