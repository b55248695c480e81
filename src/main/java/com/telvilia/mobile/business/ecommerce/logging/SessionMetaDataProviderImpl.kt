/*
 * Gathers app version, OS, device model, IP address, locale, screen size, client and device ids,
 * package name, carrier, time zone and country into one SessionMetaData. The lazy delegate builds
 * it on the first provide call and returns that same instance afterwards, so values such as the IP
 * address, carrier or time zone are captured once and never refreshed later in the process.
 */
package com.telvilia.mobile.business.ecommerce.logging

import android.content.Context
import android.os.Build
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.requester.LumberjackRequester
import com.telvilia.mobile.logger.SessionMetaData
import com.telvilia.mobile.logger.SessionMetaDataCollector
import com.telvilia.mobile.logger.SessionMetaDataProvider

class SessionMetaDataProviderImpl(
    private val context: Context,
    private val deviceUser: DeviceUser
) : SessionMetaDataProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build the metadata
     * only once.
     */
    private val sessionMetaData by lazy {
        buildSessionMetaData()
    }

    override fun provide(): SessionMetaData = sessionMetaData

    private fun buildSessionMetaData(): SessionMetaData {
        // The arguments are positional, so their order must match SessionMetaData's constructor.
        // The locale is fetched twice, once for the country and once for the language.
        return SessionMetaData(
                SessionMetaDataCollector.getVersionCode(context),
                SessionMetaDataCollector.getVersionName(context, null),
                OS_VERSION,
                DEVICE_MODEL,
                SessionMetaDataCollector.getIpAddress(),
                SessionMetaDataCollector.getLocale(context).country,
                SessionMetaDataCollector.getLocale(context).language,
                SessionMetaDataCollector.getScreenSize(context),
                LumberjackRequester.getClientIdProvider(deviceUser).provide(),
                LumberjackRequester.getDeviceIdProvider(deviceUser).provide(),
                VERSION,
                PLATFORM_ID,
                SessionMetaDataCollector.getPackageName(context),
                SessionMetaDataCollector.getCarrierCode(context),
                SessionMetaDataCollector.getTimeZoneId(),
                SessionMetaDataCollector.getCountryCode(),
                SessionMetaDataCollector.getSystemLocale()
        )
    }

    companion object {
        private const val VERSION = "0.6.9"
        private const val PLATFORM_ID = "coupang"
        /**
         * Read once when the companion object is initialised.
         */
        private val OS_VERSION = Build.VERSION.RELEASE
        private val DEVICE_MODEL = Build.MODEL
    }
}
