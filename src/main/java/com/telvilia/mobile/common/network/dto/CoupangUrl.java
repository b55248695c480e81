/*
 * Mutable holder implementing HostUrls, with one private String field for each of the nineteen
 * properties. Every getter returns its field unchanged, and every setter replaces it with no
 * validation, defaulting or copying. Contents change only through the setters, so whichever code
 * fills an instance decides its values. No synchronization is used, so a value written on one
 * thread is not guaranteed to be visible on another without outside coordination.
 */
package com.telvilia.mobile.common.network.dto;

import org.jetbrains.annotations.NotNull;

public class CoupangUrl implements HostUrls {

    private String cartFrontUrl;
    private String cartUrl;
    private String clubAdminUrl;
    private String reviewServiceUrl;
    private String mobileWebUrl;
    private String loginUrl;
    private String purchaseUrl;
    private String purchaseDirectUrl;
    private String subscriptionPurchaseUrl;
    private String subscriptionAdminUrl;
    private String shareProductUrl;
    /**
     * Holds whatever string is set; nothing here checks that it is a domain rather than a full
     * URL.
     */
    private String cookieDomain;
    private String landingUrl;
    private String myCoupangUrl;
    private String csCoupangUrl;
    private String mobileApiHttp2Url;
    private String livestreamFrontUrl;
    private String paymentUrl;
    private String coupangPayDomain;

    @NotNull
    @Override
    public String getCartFrontUrl() {
        return cartFrontUrl;
    }

    /**
     * Setters store the given reference as is. A null passed in despite the annotation is kept and
     * returned by the matching getter.
     */
    @Override
    public void setCartFrontUrl(@NotNull String cartFrontUrl) {
        this.cartFrontUrl = cartFrontUrl;
    }

    @NotNull
    @Override
    public String getCartUrl() {
        return cartUrl;
    }

    @Override
    public void setCartUrl(@NotNull String cartUrl) {
        this.cartUrl = cartUrl;
    }

    @NotNull
    @Override
    public String getClubAdminUrl() {
        return clubAdminUrl;
    }

    @Override
    public void setClubAdminUrl(@NotNull String clubAdminUrl) {
        this.clubAdminUrl = clubAdminUrl;
    }

    @NotNull
    @Override
    public String getReviewServiceUrl() {
        return reviewServiceUrl;
    }

    @Override
    public void setReviewServiceUrl(@NotNull String reviewServiceUrl) {
        this.reviewServiceUrl = reviewServiceUrl;
    }

    @NotNull
    @Override
    public String getMobileWebUrl() {
        return mobileWebUrl;
    }

    @Override
    public void setMobileWebUrl(@NotNull String mobileWebUrl) {
        this.mobileWebUrl = mobileWebUrl;
    }

    @NotNull
    @Override
    public String getLoginUrl() {
        return loginUrl;
    }

    @Override
    public void setLoginUrl(@NotNull String loginUrl) {
        this.loginUrl = loginUrl;
    }

    /**
     * purchaseUrl, purchaseDirectUrl and paymentUrl are separate fields. Setting one leaves the
     * others unchanged, even when they hold the same address.
     */
    @NotNull
    @Override
    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    @Override
    public void setPurchaseUrl(@NotNull String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    /**
     * Subscription purchase and admin URLs are kept apart, so an update to one is not reflected in
     * the other.
     */
    @NotNull
    @Override
    public String getSubscriptionPurchaseUrl() {
        return subscriptionPurchaseUrl;
    }

    @Override
    public void setSubscriptionPurchaseUrl(@NotNull String subscriptionPurchaseUrl) {
        this.subscriptionPurchaseUrl = subscriptionPurchaseUrl;
    }

    @NotNull
    @Override
    public String getSubscriptionAdminUrl() {
        return subscriptionAdminUrl;
    }

    @Override
    public void setSubscriptionAdminUrl(@NotNull String subscriptionAdminUrl) {
        this.subscriptionAdminUrl = subscriptionAdminUrl;
    }

    @NotNull
    @Override
    public String getShareProductUrl() {
        return shareProductUrl;
    }

    @Override
    public void setShareProductUrl(@NotNull String shareProductUrl) {
        this.shareProductUrl = shareProductUrl;
    }

    /**
     * The only member here named as a domain for cookies; its value is stored and returned like
     * every other field.
     */
    @NotNull
    @Override
    public String getCookieDomain() {
        return cookieDomain;
    }

    @Override
    public void setCookieDomain(@NotNull String cookieDomain) {
        this.cookieDomain = cookieDomain;
    }

    @NotNull
    @Override
    public String getLandingUrl() {
        return landingUrl;
    }

    @Override
    public void setLandingUrl(@NotNull String landingUrl) {
        this.landingUrl = landingUrl;
    }

    @NotNull
    @Override
    public String getMyCoupangUrl() {
        return myCoupangUrl;
    }

    @Override
    public void setMyCoupangUrl(@NotNull String myCoupangUrl) {
        this.myCoupangUrl = myCoupangUrl;
    }

    @NotNull
    @Override
    public String getCsCoupangUrl() {
        return csCoupangUrl;
    }

    @Override
    public void setCsCoupangUrl(@NotNull String csCoupangUrl) {
        this.csCoupangUrl = csCoupangUrl;
    }

    @NotNull
    @Override
    public String getPurchaseDirectUrl() {
        return purchaseDirectUrl;
    }

    @Override
    public void setPurchaseDirectUrl(@NotNull String purchaseDirectUrl) {
        this.purchaseDirectUrl = purchaseDirectUrl;
    }

    /**
     * Returned like the rest, with no scheme or protocol check on the stored string.
     */
    @NotNull
    @Override
    public String getMobileApiHttp2Url() {
        return mobileApiHttp2Url;
    }

    @Override
    public void setMobileApiHttp2Url(@NotNull String mobileApiHttp2Url) {
        this.mobileApiHttp2Url = mobileApiHttp2Url;
    }

    @NotNull
    @Override
    public String getLivestreamFrontUrl() {
        return livestreamFrontUrl;
    }

    @Override
    public void setLivestreamFrontUrl(@NotNull String livestreamFrontUrl) {
        this.livestreamFrontUrl = livestreamFrontUrl;
    }

    @NotNull
    @Override
    public String getPaymentUrl() {
        return paymentUrl;
    }

    @Override
    public void setPaymentUrl(@NotNull String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    @NotNull
    @Override
    public String getCoupangPayDomain() {
        return coupangPayDomain;
    }

    /**
     * Last of the setters. Adding a property to HostUrls requires a matching field, getter and
     * setter in this class, or the class no longer compiles.
     */
    @Override
    public void setCoupangPayDomain(@NotNull String coupangPayDomain) {
        this.coupangPayDomain = coupangPayDomain;
    }
}
