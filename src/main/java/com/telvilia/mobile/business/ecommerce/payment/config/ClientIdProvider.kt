/*
 * Supplies the payment module with client identity and request context: locale, member serial,
 * pcid, uuid, a fixed market code and the HTTP headers sent with each request. Locale, member and
 * header values come from IdentifierProvider objects whose provide() reads the injected sources on
 * every call, so later changes to locale, login or region appear in the next request. Headers
 * start from the payment wrapper's own map, then appendRequestHeaders writes app, mode, language,
 * time, page, region, app name, engineering, install, auth and signed entries in a fixed order,
 * where a later write replaces an earlier one with the same key.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.PcidVerification
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.i18n.locale.LocaleBehavior
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.payment.configuration.IClientInfoProvider
import com.telvilia.mobile.payment.configuration.IdentifierProvider
import java.util.Locale

class ClientIdProvider(
    private val rocketPayModelProvider : RocketPayModelProvider,
    private val engModeWrapper: EngModeWrapper,
    private val deviceUser: DeviceUser,
    private val localeBehaviorProvider: LocaleBehaviorProvider,
    private val regionBehaviorProvider: RegionBehaviorProvider,
    private val referrerStore: ReferrerStore,
    private val currentTimeProvider: CurrentTimeProvider,
    private val applicationCodeDataSource: ApplicationCodeDataSource,
    private val packageName: String,
    private val pcidVerification: PcidVerification,
) : IClientInfoProvider {

    /**
     * The token goes straight to the payment wrapper and is not stored here.
     */
    override fun accessTokenUpdate(accessToken: String?) {
        rocketPayModelProvider.rocketpayWrapper.accessTokenUpdate(accessToken)
    }

    override fun getLocaleProvider(): IdentifierProvider<Locale> {
        return object : IdentifierProvider<Locale> {
            /**
             * The locale is read on each provide() call rather than captured once, so a locale
             * switch after construction is picked up.
             */
            override fun provide() = localeBehaviorProvider.localeBehavior.locale
        }
    }

    override fun getMarketCode(): String {
        // The market code is a constant and does not depend on the selected region or locale.
        return "coupang"
    }

    /**
     * The return type is nullable, but a provider is always returned, and memberSrl is read when
     * provide() runs.
     */
    override fun getMemberSRLProvider(): IdentifierProvider<String>? {
        return object : IdentifierProvider<String> {
            override fun provide() = deviceUser.memberSrl
        }
    }

    override fun getPcid(): String {
        return deviceUser.pcid
    }

    override fun getRequestHeadersProvider(): IdentifierProvider<Map<String, String>> {
        return object : IdentifierProvider<Map<String, String>> {
            override fun provide(): Map<String, String > {
                // appendRequestHeaders adds entries to this map in place and returns it, so the
                // result is the wrapper's map with the extra entries.
                val additionalHttpHeaders = rocketPayModelProvider.rocketpayWrapper.getHeader(null)
                return appendRequestHeaders(
                    engModeWrapper,
                    deviceUser,
                    localeBehaviorProvider.localeBehavior,
                    regionBehaviorProvider.regionBehavior,
                    additionalHttpHeaders,
                    applicationCodeDataSource,
                    packageName,
                    pcidVerification,
                    )
            }
        }
    }

    override fun getUuid(): String {
        return deviceUser.uuid
    }

    /**
     * Most inputs arrive as parameters, but the request time and page name come from this
     * instance's currentTimeProvider and referrerStore.
     */
    fun appendRequestHeaders(
        engModeWrapper: EngModeWrapper,
        deviceUser: DeviceUser,
        localeBehavior: LocaleBehavior,
        regionBehavior: RegionBehavior,
        additionalHttpHeaders: MutableMap<String, String>,
        applicationCodeDataSource: ApplicationCodeDataSource,
        packageName: String,
        pcidVerification: PcidVerification,
    ): MutableMap<String, String> {
        additionalHttpHeaders["coupang-app"] = deviceUser.userAgent
        additionalHttpHeaders["run-mode"] =
            engModeWrapper.modeName
        additionalHttpHeaders["X-COUPANG-ACCEPT-LANGUAGE"] =
            localeBehavior.coupangLanguage.languageTag
        // The time is sent as decimal text, for example 42 becomes "42".
        additionalHttpHeaders["x-cp-app-req-time"] = currentTimeProvider.currentTimeMillis.toString()
        // The view header is added only when a page is current, and a null name is sent as an
        // empty value rather than left out.
        if (referrerStore.hasCurrentPageName()) {
            val pageViewName: String? = referrerStore.pageViewName
            additionalHttpHeaders["x-view-name"] = pageViewName ?: ""
        }

        // The origin and target headers both carry the name of the selected region code's enum
        // constant.
        additionalHttpHeaders["X-COUPANG-ORIGIN-REGION"] =
            regionBehavior.selectedRegion.regionCode.name
        additionalHttpHeaders["X-COUPANG-TARGET-MARKET"] =
            regionBehavior.selectedRegion.regionCode.name
        additionalHttpHeaders["X-COUPANG-APP-NAME"] = applicationCodeDataSource.applicationCode.value
        if (CommonABTestMap.m2()) {
            additionalHttpHeaders["X-CP-APP-ID"] = packageName
        }

        // Extra headers from the device user replace any same-named entry written above.
        additionalHttpHeaders.putAll(deviceUser.extraHeaders)
        // The preview header needs bit 1. The test-category header needs both bit 1 and bit 32,
        // because its check is nested inside this one.
        if (engModeWrapper.isPrimaryBitSet(1)) {
            val label = engModeWrapper.label
            if (StringUtil.t(label)) {
                additionalHttpHeaders["x-preview-datetime"] = label
            }

            if (engModeWrapper.isPrimaryBitSet(32)) {
                additionalHttpHeaders["x-test-category"] = "Y"
            }
        }

        // Auth headers and then signed pcid headers are written last, so their values win over any
        // earlier entry with the same key.
        additionalHttpHeaders["install-market-info"] = deviceUser.installMarketInfo
        NetworkUtil.addAuthHeaders(additionalHttpHeaders, deviceUser)
        additionalHttpHeaders.putAll(pcidVerification.buildSignedHeaders())
        return additionalHttpHeaders
    }
}
