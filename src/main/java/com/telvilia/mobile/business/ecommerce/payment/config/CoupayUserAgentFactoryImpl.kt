/*
 * Builds a pipe-separated User-Agent from a fixed prefix, the platform, the OS version and the app
 * version read from shared preferences.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.paybox.foundation.config.CoupayUserAgentFactory

/**
 * [CoupayUserAgentFactory]의 구현체.
 * Common 라인의 디바이스 정보를 활용하여 User-Agent를 생성합니다.
 */
class CoupayUserAgentFactoryImpl : CoupayUserAgentFactory {

    override fun create(): String {
        val osVersion = DeviceInfoSharedPref.getOsVersion()
        // The custom header version wins, and only when it is empty is the plain app version used
        // instead.
        val appVersion = AppInfoSharedPref.getAppCustomHeaderVersion().ifEmpty { AppInfoSharedPref.getAppVersion() }
        return "COUPANG|Android|$osVersion|$appVersion"
    }
}
