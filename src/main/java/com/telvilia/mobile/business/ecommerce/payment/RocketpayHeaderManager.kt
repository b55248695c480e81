/*
 * Builds the headers for rocketpay requests. One header joins seven pipe-separated fields: a fixed
 * app tag, a member value, the device uuid, "android", the OS version, the app version and the
 * latest token. A second header carries the application code. The token is kept between calls and
 * replaced only through updateToken.
 */
package com.telvilia.mobile.business.ecommerce.payment

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.external.webview.jsinterfaces.IRocketpayHeaderManager

class RocketpayHeaderManager(
    private val deviceUser: DeviceUser,
    private val applicationCodeDataSource: ApplicationCodeDataSource
) : IRocketpayHeaderManager {

    private var token: String? = null

    companion object {
        const val HTTP_ROCKETPAY_HEADER_NAME = "rocketpay-app"
    }

    /**
     * When the SDK's A/B flag isRemovingMemberSrlEnabled is on, the member field becomes "0"
     * instead of deviceUser.memberSrl. A null token gives an empty last field, so the value ends
     * with "|", e.g. TAG|0|<uuid>|android|<os>|<app version>|.
     */
    private fun buildRocketpayHeaderValue(token: String?): String {
        val memberSrl = if (CoupangPayment.getInstance().abTest.isRemovingMemberSrlEnabled) {
            "0"
        } else {
            deviceUser.memberSrl
        }
        return "COUPANG" +
                "|" +
                memberSrl +
                "|" +
                deviceUser.uuid +
                "|" +
                "android" +
                "|" +
                DeviceInfoSharedPref.getOsVersion() +
                "|" +
                AppInfoSharedPref.getAppCurrentVersion() +
                "|" +
                token.orEmpty()
    }

    /**
     * A new map with exactly two entries is created on each call, so callers cannot change the
     * stored token through it.
     */
    override fun getHeader(): Map<String, String> {
        val map = hashMapOf<String, String>()
        map.put(HTTP_ROCKETPAY_HEADER_NAME, buildRocketpayHeaderValue(token))
        map.put("X-COUPANG-APP-NAME", applicationCodeDataSource.applicationCode.value)
        return map
    }

    /**
     * Null is accepted and later yields an empty token field rather than dropping the field.
     */
    override fun updateToken(token: String?) {
        this.token = token
    }
}
