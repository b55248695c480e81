/*
 * Groups build-variant string constants in nested static holder classes inside an interface.
 * DeviceIdProxyFactory declares no members.
 */
package com.telvilia.mobile.business.ecommerce;

public interface BuildVariant {

    class DeviceIdProxyFactory {
    }

    /**
     * These are compile-time constants, so code that reads them gets the values inlined at build
     * time and must be recompiled after a change.
     */
    class DevUrlConstants {
        public static final String API_COUPANG_IT_URL = "";
        public static final String WEB_COUPANG_IT_URL = "";
        public static final String PURCHASE_COUPANG_IT_URL = "";
        public static final String CART_COUPANG_IT_URL = "";
        public static final String CLUB_ADMIN_COUPANG_IT_URL = "";
        public static final String LOGIN_COUPANG_IT_URL = "";
        public static final String CS_COUPANG_COUPANG_IT_URL = "";
        public static final String MY_COUPANG_COUPANG_IT_URL = "";
        public static final String REVIEW_COUPANG_IT_URL = "";
        public static final String SUBSCRIPTION_PURCHASE_COUPANG_IT_URL = "";
        public static final String SUBSCRIPTION_ADMIN_COUPANG_IT_URL = "";


        /**
         * Zone constants, one unnumbered and three numbered, kept alongside the host URLs.
         */
        public static final String COUPANG_PERM_ZONE = "";
        public static final String COUPANG_PERM_ZONE_1 = "";
        public static final String COUPANG_PERM_ZONE_2 = "";
        public static final String COUPANG_PERM_ZONE_3 = "";
    }

    /**
     * A separate pair of API and mobile-web URL constants, read the same way as DevUrlConstants.
     */
    class RocketpayDevUrl {
        public static final String API_COUPANG_IT_URL = "";
        public static final String MOBILE_WEB_COUPANG_IT_URL = "";

    }
}
