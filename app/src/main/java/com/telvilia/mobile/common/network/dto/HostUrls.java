/*
 * Declares nineteen string properties, each with a getter and a setter. They cover cart, review,
 * login, purchase, payment, subscription, sharing, landing, support and livestream hosts, plus two
 * domain values. Callers read addresses through the getters. Because setters are part of the
 * contract, any implementation can have single values replaced at runtime, and readers see
 * whatever was set last.
 */
package com.telvilia.mobile.common.network.dto;

import org.jetbrains.annotations.NotNull;

public interface HostUrls {

    @NotNull
    String getCartFrontUrl();
    void setCartFrontUrl(@NotNull String cartFrontUrl);

    @NotNull
    String getCartUrl();
    void setCartUrl(@NotNull String cartUrl);

    @NotNull
    String getClubAdminUrl();
    void setClubAdminUrl(@NotNull String clubAdminUrl);

    @NotNull
    String getReviewServiceUrl();
    void setReviewServiceUrl(@NotNull String reviewServiceUrl);

    @NotNull
    String getMobileWebUrl();
    void setMobileWebUrl(@NotNull String mobileWebUrl);

    @NotNull
    String getLoginUrl();
    void setLoginUrl(@NotNull String loginUrl);

    @NotNull
    String getPurchaseUrl();
    void setPurchaseUrl(@NotNull String purchaseUrl);

    @NotNull
    String getSubscriptionPurchaseUrl();
    void setSubscriptionPurchaseUrl(@NotNull String subscriptionPurchaseUrl);

    @NotNull
    String getSubscriptionAdminUrl();
    void setSubscriptionAdminUrl(@NotNull String subscriptionAdminUrl);

    @NotNull
    String getShareProductUrl();
    void setShareProductUrl(@NotNull String shareProductUrl);

    @NotNull
    String getCookieDomain();
    void setCookieDomain(@NotNull String cookieDomain);

    @NotNull
    String getLandingUrl();
    void setLandingUrl(@NotNull String landingUrl);

    @NotNull
    String getMyCoupangUrl();
    void setMyCoupangUrl(@NotNull String myCoupangUrl);

    @NotNull
    String getCsCoupangUrl();
    void setCsCoupangUrl(@NotNull String csCoupangUrl);

    @NotNull
    String getPurchaseDirectUrl();
    void setPurchaseDirectUrl(@NotNull String purchaseDirectUrl);

    /**
     * No HostUrlsKey constant uses this property's name as its key string. The same holds for
     * mobileWebUrl, cookieDomain, and properties such as loginUrl or reviewServiceUrl whose key
     * names differ.
     */
    @NotNull
    String getMobileApiHttp2Url();
    void setMobileApiHttp2Url(@NotNull String mobileApiHttp2Url);

    @NotNull
    String getLivestreamFrontUrl();
    void setLivestreamFrontUrl(@NotNull String livestreamFrontUrl);

    @NotNull
    String getPaymentUrl();
    void setPaymentUrl(@NotNull String paymentUrl);

    @NotNull
    String getCoupangPayDomain();
    void setCoupangPayDomain(@NotNull String coupangPayDomain);
}
