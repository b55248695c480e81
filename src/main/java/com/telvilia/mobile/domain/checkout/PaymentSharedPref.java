/*
 * Static helpers that store and read checkout strings in the shared preference object from
 * BaseSharedPref.getPreference(), each value under its own fixed key constant.
 */
package com.telvilia.mobile.domain.checkout;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class PaymentSharedPref extends BaseSharedPref {

    private static final String APP_RATING_CTA_RSP = "APP_RATING_CTA_RSP";
    private static final String LAST_ORDER_ID_LOGGED = "LAST_ORDER_ID_LOGGED";

    /**
     * The rating response is written with setString, while the order id below is written with
     * putString.
     */
    public static void setAppRatingCtaRsp(String resp) {
        BaseSharedPref.getPreference().setString(APP_RATING_CTA_RSP, resp);
    }

    public static void setLastOrderId(String orderId) {
        BaseSharedPref.getPreference().putString(LAST_ORDER_ID_LOGGED, orderId);
    }

    public static String getLastOrderId() {
        // Returns null when nothing has been stored under this key yet.
        return BaseSharedPref.getPreference().getString(LAST_ORDER_ID_LOGGED, null);
    }

}
