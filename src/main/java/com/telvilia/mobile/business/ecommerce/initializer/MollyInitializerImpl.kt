/*
 * Builds the Molly logger configuration at startup and hands it to Molly.create. init first reads
 * each dependency off the application's Hilt entry point. It then wraps the private getters in
 * lambdas, so the locale tag, region code, system language, extra headers and A/B flag are read
 * each time the logger calls a provider, not fixed at startup. The helpers hold no state; each
 * only unwraps one value from the provider passed in.
 */
package com.telvilia.mobile.business.ecommerce.initializer

import android.content.Context
import com.telvilia.mobile.common.logger.eventlistener.AbnormalDnsWatcher
import com.telvilia.mobile.common.logger.eventlistener.LumberjackEventListenerFactory
import com.telvilia.mobile.common.logger.requester.LumberjackRequester
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.logger.Configuration
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.logger.Version
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.startup.initializer.dependent.MollyLoggerInitializer
import dagger.hilt.android.EntryPointAccessors

class MollyInitializerImpl : IMollyInitializer {
    /**
     * Builds whatever header map the network provider produces, typed loosely as HashMap<*, *>. It
     * runs through headerInfoProvider, so a fresh map is made on every call.
     */
    private fun getHeaderInfo(networkUtilProvider: NetworkUtilProvider): HashMap<*, *> {
        return networkUtilProvider.createHeaderInfo()
    }

    private fun getLocaleLanguageTag(localeBehaviorProvider: LocaleBehaviorProvider): String {
        return localeBehaviorProvider.localeBehavior.getLocale().languageTag
    }

    /**
     * Takes the name of the selected region's code at call time, so a region change made after
     * startup shows up in later logs.
     */
    private fun getRegionCode2(regionBehaviorProvider: RegionBehaviorProvider): String {
        return regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name
    }

    private fun getSystemLanguage(languageConfigurationProvider: LanguageConfigurationProvider): String {
        return languageConfigurationProvider.systemLanguageConfiguration
    }

    /**
     * Constant false, so the loggingDisabledProvider never turns logging off.
     */
    private fun isLoggingDisabled(): Boolean {
        return false
    }

    /**
     * True only when abTestMap.isB reports the B variant for AB_REMOVE_MEMBER_SRL_FROM_LUMBERJACK.
     * It is passed as a lambda, so a later change of group is seen on later calls.
     */
    private fun isMemberSrlRemovedFromLumberjack(abTestMap: ABTestMap): Boolean {
        return abTestMap.isB(CommonABTestMap.AB_REMOVE_MEMBER_SRL_FROM_LUMBERJACK)
    }

    override fun init(context: Context) {
        // fromApplication resolves the entry point from the application component, so the
        // context's application must have this entry point installed or the lookup fails.
        val mollyInitializerEntryPoint = EntryPointAccessors.fromApplication(context,
            MollyLoggerInitializer.MollyLoggerInitializerEntryPoint::class.java)
        val deviceUser = mollyInitializerEntryPoint.deviceUser
        val localeBehaviorProvider = mollyInitializerEntryPoint.localeBehaviorProvider
        val regionBehaviorProvider = mollyInitializerEntryPoint.regionBehaviorProvider
        val crashlyticsWrapper = mollyInitializerEntryPoint.crashlyticsWrapper
        val languageConfigurationProvider = mollyInitializerEntryPoint.languageConfigurationProvider
        val mollyCurrentTimeProvider = mollyInitializerEntryPoint.mollyCurrentTimeProvider
        val sessionMetaDataProvider = mollyInitializerEntryPoint.sessionMetaDataProvider
        // WiseLog is turned on only when the device user has a non-empty wiseLogKey. This is
        // decided once here and not re-read later.
        val useWiseLog = StringUtil.isNotEmpty(deviceUser.wiseLogKey)

        val networkUtilProvider = mollyInitializerEntryPoint.networkUtilProvider
        // Defers header creation until the logger asks for headers.
        val headerInfoProvider = { getHeaderInfo(networkUtilProvider) }

        val abTestMap = mollyInitializerEntryPoint.abTestMap

        // The arguments are positional, so the inline name comments must stay in step with the
        // Configuration constructor's parameter order. The nulls pass nothing for the project
        // group, experience key, custom log processor and project key ids.
        val configuration = Configuration(
            /* version = */ Version.V3,
            /* projectGroupName = */ null,
            /* projectName = */ "coupang",
            /* clientIdProvider = */ LumberjackRequester.createClientIdProvider(
                deviceUser),
            /* deviceIdProvider = */ LumberjackRequester.createDeviceIdProvider(deviceUser),
            /* languageTagProvider = */ { getLocaleLanguageTag(localeBehaviorProvider) },
            /* regionCodeProvider = */ { getRegionCode2(regionBehaviorProvider) },
            /* experienceKeyProvider = */ null,
            /* systemLanguageProvider = */ { getSystemLanguage(languageConfigurationProvider) },
            /* shouldEncryptRequestId = */ false,
            /* useWiseLog = */ useWiseLog,
            /* customLogProcessor = */ null,
            /* customExceptionListener = */ LumberjackEventListenerFactory().apply {
                // The exception listener factory carries an AbnormalDnsWatcher that reports
                // through the Crashlytics wrapper.
                addListener(AbnormalDnsWatcher(crashlyticsWrapper))
            },
            /* customProjectKeyIds = */ null,
            /* currentTimeProvider = */ mollyCurrentTimeProvider,
            /* sessionMetaDataProvider = */ sessionMetaDataProvider,
            /* loggingDisabledProvider = */ { isLoggingDisabled() },
            /* customHeadersProvider = */ headerInfoProvider,
            /* memberSrlRemovedFromHeaderProvider = */ { isMemberSrlRemovedFromLumberjack(
                abTestMap) }
        )
        // Runs last because the configuration needs every provider gathered above.
        Molly.create(context, configuration)
    }
}
