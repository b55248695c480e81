/*
 * Implements HostUrls on top of the NetworkSharedPref store, so nearly every property holds no
 * state in the object itself. Each getter reads the store and each setter writes it, so all
 * instances see the same values. Most properties go through the keyed getHostUrl/setHostUrl pair
 * with a HostUrlsKey. The mobile web URL uses a dedicated accessor pair instead. The HTTP/2 API
 * URL is the exception: it is a plain in-memory field.
 */
package com.telvilia.mobile.business.ecommerce.network

import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.network.dto.HostUrls
import com.telvilia.mobile.common.network.dto.HostUrlsKey

class CommonHostUrls : HostUrls {

    override var cartUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.CART_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.CART_URL, value)
    override var cartFrontUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.CART_FRONT_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.CART_FRONT_URL, value)
    override var clubAdminUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.CLUB_ADMIN_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.CLUB_ADMIN_URL, value)
    /**
     * Stored under a domain key whose name does not match the property. The getter and setter must
     * name the same key, or reads will not see writes.
     */
    override var cookieDomain: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.COUPANG_DOMAIN)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.COUPANG_DOMAIN, value)
    override var coupangPayDomain: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.COUPANG_PAY_DOMAIN)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.COUPANG_PAY_DOMAIN, value)
    /**
     * Backed by the customer service key rather than a key named after the property.
     */
    override var csCoupangUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.CUSTOMER_SERVICE_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.CUSTOMER_SERVICE_URL, value)
    override var landingUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.LANDING_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.LANDING_URL, value)
    override var livestreamFrontUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.LIVESTREAM_FRONT_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.LIVESTREAM_FRONT_URL, value)
    /**
     * Reads and writes the MEMBER_URL entry, not a login-named key.
     */
    override var loginUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.MEMBER_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.MEMBER_URL, value)
    /**
     * The only stored property that skips the keyed accessors. It uses NetworkSharedPref's
     * dedicated mobile web server getter and setter instead.
     */
    override var mobileWebUrl: String
        get() = NetworkSharedPref.getMobileWebServer()
        set(value) = NetworkSharedPref.setMobileWebServer(value)
    override var myCoupangUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.MY_COUPANG_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.MY_COUPANG_URL, value)
    override var paymentUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.PAYMENT_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.PAYMENT_URL, value)
    /**
     * Backed by DIRECT_PURCHASE_URL, a different key from the PURCHASE_URL entry that purchaseUrl
     * uses, so the two values are stored and changed independently.
     */
    override var purchaseDirectUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.DIRECT_PURCHASE_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.DIRECT_PURCHASE_URL, value)
    override var purchaseUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.PURCHASE_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.PURCHASE_URL, value)
    override var reviewServiceUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.REVIEW_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.REVIEW_URL, value)
    override var shareProductUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.SHARE_PRODUCT_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.SHARE_PRODUCT_URL, value)
    override var subscriptionAdminUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.SUBSCRIPTION_ADMIN_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.SUBSCRIPTION_ADMIN_URL, value)
    override var subscriptionPurchaseUrl: String
        get() = NetworkSharedPref.getHostUrl(HostUrlsKey.SUBSCRIPTION_PURCHASE_URL)
        set(value) = NetworkSharedPref.setHostUrl(HostUrlsKey.SUBSCRIPTION_PURCHASE_URL, value)

    /**
     * Unlike the other properties, this is an ordinary field. It starts at a fixed host on every
     * new instance, and writes to it are neither persisted nor shared with other instances.
     */
    override var mobileApiHttp2Url: String = "https://cmapi.shop.example"
}
