/*
 * Reads and writes two nullable strings in the injected preference store. Getters return null when
 * a value is absent, and setters accept null.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class PaymentSharedPreferenceImpl(
    private val pref: CoupangSharedPref
) : PaymentSharedPreference {

    override fun getAppRatingCallToActionResponse(): String? = pref.getSharedPreferences(APP_RATING_CALL_TO_ACTION_RESPONSE, null)

    override fun setAppRatingCallToActionResponse(value: String?) {
        pref.putString(APP_RATING_CALL_TO_ACTION_RESPONSE, value)
    }

    override fun getLastOrderIdLogged(): String? = pref.getSharedPreferences(LAST_ORDER_ID_LOGGED, null)

    override fun setLastOrderIdLogged(value: String?) {
        // Unlike the other setter, this one writes through commitString instead of putString.
        pref.commitString(LAST_ORDER_ID_LOGGED, value)
    }

    companion object {
        private const val APP_RATING_CALL_TO_ACTION_RESPONSE = "APP_RATING_CTA_RSP"
        private const val LAST_ORDER_ID_LOGGED = "LAST_ORDER_ID_LOGGED"
    }
}
