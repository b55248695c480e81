/*
 * Groups build-variant constants and a factory under one interface, so other code reaches them as
 * nested classes of BuildVariant. The two constant holders carry only static String values, one
 * group per host suffix in their names, and hold no mutable state. The factory supplies the
 * IdentifierProvider that DeviceUserImpl.getIdentifierProvider hands out.
 */
package com.telvilia.mobile.application;

import com.telvilia.mobile.logger.IdentifierProvider;

public interface BuildVariant {
    /**
     * Classes nested in an interface are implicitly public and static, so these constants need no
     * instance. Each field is a static final String built from a literal, which makes it a
     * compile-time constant that javac copies into every class reading it, so changing a value
     * means recompiling those readers as well.
     */
    class DevUrlConstants {
        public static final String API_DEV_URL = "";
        public static final String LOGIN_DEV_URL = "";
        public static final String PURCHASE_DEV_URL = "";
        public static final String CART_DEV_URL = "";
        public static final String WEB_DEV_URL = "";
        public static final String MY_COUPANG_DEV_URL = "";
        public static final String REVIEW_DEV_URL = "";
        public static final String CLUB_ADMIN_DEV_URL = "";
        public static final String CS_COUPANG_DEV_URL = "";
        public static final String SUBSCRIPTION_ADMIN_DEV_URL = "";
        public static final String SUBSCRIPTION_PURCHASE_DEV_URL = "";

        public static final String API_COUPANG_IT_URL = "";
        public static final String LOGIN_COUPANG_IT_URL = "";
        public static final String PURCHASE_COUPANG_IT_URL = "";
        public static final String CART_COUPANG_IT_URL = "";
        public static final String WEB_COUPANG_IT_URL = "";
        public static final String MY_COUPANG_COUPANG_IT_URL = "";
        public static final String REVIEW_COUPANG_IT_URL = "";
        public static final String CLUB_ADMIN_COUPANG_IT_URL = "";
        public static final String CS_COUPANG_COUPANG_IT_URL = "";
        public static final String SUBSCRIPTION_ADMIN_COUPANG_IT_URL = "";
        public static final String SUBSCRIPTION_PURCHASE_COUPANG_IT_URL = "";

        /**
         * This third group repeats the eleven keys of the two groups above with its own suffix and
         * adds cart-front and livestream-front entries that the other groups do not have.
         */
        public static final String API_COUPANGDEV_URL = "";
        public static final String LOGIN_COUPANGDEV_URL = "";
        public static final String PURCHASE_COUPANGDEV_URL = "";
        public static final String CART_COUPANGDEV_URL = "";
        public static final String WEB_COUPANGDEV_URL = "";
        public static final String MY_COUPANG_COUPANGDEV_URL = "";
        public static final String REVIEW_COUPANGDEV_URL = "";
        public static final String CLUB_ADMIN_COUPANGDEV_URL = "";
        public static final String CS_COUPANG_COUPANGDEV_URL = "";
        public static final String CART_FRONT_COUPANGDEV_URL = "";
        public static final String LIVESTREAM_FRONT_COUPANGDEV_URL = "";
        public static final String SUBSCRIPTION_ADMIN_COUPANGDEV_URL = "";
        public static final String SUBSCRIPTION_PURCHASE_COUPANGDEV_URL = "";

        /**
         * Throwing instead of leaving the private constructor empty also blocks instantiation from
         * inside the class and through reflection, not only from outside.
         */
        private DevUrlConstants() {
            throw new AssertionError("Suppress default constructor for noninstantiability");
        }
    }

    /**
     * Holds a separate set of six URL constants under the same inlining rule as the class above.
     */
    class RocketpayDevUrl {
        public static final String API_DEV_URL = "";
        public static final String API_COUPANG_DEV_URL = "";
        public static final String MOBILE_WEB_DEV_URL = "";
        public static final String MOBILE_WEB_COUPANG_DEV_URL = "";
        public static final String API_COUPANG_IT_URL = "";
        public static final String MOBILE_WEB_COUPANG_IT_URL = "";

        private RocketpayDevUrl() {
            throw new AssertionError("Suppress default constructor for noninstantiability");
        }
    }

    /**
     * Unlike the two constant holders, its private constructor does not throw, so it only stops
     * instantiation from outside the class; the static method is its single entry point.
     */
    class DeviceIdProxyFactory {
        private DeviceIdProxyFactory() {
        }

        public static IdentifierProvider createIdentifierProvider() {
            return null;
        }
    }
}
