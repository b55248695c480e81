/*
 * Holds the fixed hosts, base URLs and path fragments used to address the shop's web and API
 * services. Three shapes are mixed here. Some are full https base URLs with no trailing slash.
 * Some are bare host names with no scheme: the *_DOMAIN and *_HOST names and
 * NOTIFICATION_CENTER_DOMAIN_URL. Others are path fragments starting with "/" that are appended to
 * a base URL. Several names share one value, such as API_HTTP2_URL and LIVESTREAM_FRONT_URL,
 * PAYMENT_URL and PURCHASE_SERVICE_URL, or the two subscription order URLs. They are separate
 * constants, so editing one leaves the other unchanged.
 */
package com.telvilia.mobile.common.network.url;

public final class CoupangBaseUrlConstants {
    /**
     * This path already carries a query string, so any further parameters must be joined with "&",
     * not "?".
     */
    public static final String ADULT_AUTH_URL_PATH = "/login/adult.pang?isApp=Y&verifacation";
    public static final String AD_LOG_URL = "https://landing.shop.example/inflow/delivery";
    public static final String API_HTTP2_URL = "https://cmapi.shop.example";
    public static final String API_URL = "https://capi.shop.example";
    public static final String CART_FRONT_SERVICE_URL = "https://cart-front-api.shop.example";
    public static final String CART_SERVICE_URL = "https://cart.shop.example/m/cartView.pang";
    public static final String CLUB_ADMIN_SERVICE_URL = "https://prime.shop.example";
    public static final String COUPANG_DOMAIN = "shop.example";
    public static final String COUPANG_EATS_DOMAIN = "eats.example";
    public static final String COUPANG_IT_DOMAIN = "shopit.example";
    public static final String COUPANG_PAY_DOMAIN = "shoppay.example";
    public static final String COUPANG_PERSONALIZED_LINK_HOST = "shortlink.example";
    public static final String COUPANG_WEB_CDN_DEV_DOMAIN = "shopdev.example";
    public static final String COUPANG_WEB_CDN_PROD_DOMAIN = "shopcdn.example";
    public static final String CS_COUPANG_SERVICE_URL = "https://cs.shop.example";
    /**
     * Both image CDN constants end with "/", so an image path appended to them should not start
     * with a slash, or the result will contain a double slash.
     */
    public static final String DEFAULT_HIGH_QUALITY_CDN_URL = "https://img1a.shopcdn.example/image/";
    public static final String DEFAULT_LOW_QUALITYCDN_URL = "https://img1a.shopcdn.example/image/";
    public static final String DEV_SELLER_STORE_WEB_VIEW_DOMAIN = "http://store-perm.shopdev.example";
    public static final String LIVESTREAM_FRONT_URL = "https://cmapi.shop.example";
    public static final String LOGIN_URL = "https://login.shop.example";
    public static final String MY_COUPANG_SERVICE_URL = "https://mc.shop.example/ssr";
    public static final String NOTIFICATION_CENTER_DOMAIN_URL = "notification-front-web.shop.example";
    public static final String NOTIFICATION_CENTER_SERVICE_URL = "https://notification-front-web.shop.example";
    public static final String PAYMENT_URL = "https://pay.shop.example";
    public static final String PHONE_VERIFICATION_PAGE_URL_PATH = "/login/certification/complete/kmcis.pang";
    public static final String PURCHASE_SERVICE_DIRECT_URL = "https://order.shop.example";
    public static final String PURCHASE_SERVICE_URL = "https://pay.shop.example";
    public static final String REVIEW_SERVICE_URL = "https://review.shop.example";
    public static final String SUBSCRIPTION_ADMIN_SERVICE_URL = "https://subscribe-order.shop.example";
    public static final String SUBSCRIPTION_CART_SERVICE_URL = "https://cart.shop.example";
    public static final String SUBSCRIPTION_PURCHASE_SERVICE_URL = "https://subscribe-order.shop.example";
    public static final String WEB_COUPANG_URL = "https://www.shop.example";
    public static final String WEB_SERVICE_URL = "https://m.shop.example";
    public static final String WEB_SHARE_LINK_URL = "https://link.shop.example";
}
