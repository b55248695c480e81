/*
 * Sets up logging at startup. It reads dependencies from the Hilt singleton graph through an entry
 * point, builds a multi-tracking log sender around a Lumberjack requester and hands it to
 * FluentLogger. It then initializes the external URL log requester with the ad batch logger and
 * registers a marketing lifecycle logger for activity callbacks.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.CoupangMultiTrackingLogSender
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.common.logger.requester.LumberjackRequester
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.module.CachedABTestSharedPref
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider
import com.telvilia.mobile.domain.notification.data.sharedpref.MarketingBackgroundSharedPrefImpl
import com.telvilia.mobile.domain.notification.marketing.MarketingLifecycleLogger
import com.telvilia.mobile.logger.CurrentTimeProvider
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class LoggingInitializer: DependentInitializer() {
    override fun create(context: Context) {
        // Every value read from entryPoint comes from the application's singleton component rather
        // than being constructed here.
        val entryPoint = EntryPointAccessors.fromApplication(context, LoggingInitializerEntryPoint::class.java)
        val logRequester = LumberjackRequester.create(entryPoint.campaignLoggerWrapper)
        val deviceUser = entryPoint.deviceUser
        val adBatchLoggerWrapper = entryPoint.adBatchLoggerWrapper

        // The sender needs the device user and the requester built above, so both must exist
        // before this line.
        val coupangMultiTrackingLogSender = CoupangMultiTrackingLogSender(context, deviceUser, logRequester)
        val googleAdvertisingIdProvider = entryPoint.googleAdvertisingIdProvider
        FluentLogger.setLogSender(coupangMultiTrackingLogSender)

        // This cast throws ClassCastException if create receives any Context that is not the
        // Application instance.
        val appContext = context as Application
        ExternalUrlLogRequester.initialize(appContext, adBatchLoggerWrapper)
        // This is registered last, with a new shared-preference wrapper and time provider, and
        // each call to create adds one more callback to the Application.
        appContext.registerActivityLifecycleCallbacks(MarketingLifecycleLogger(
            context,
            MarketingBackgroundSharedPrefImpl(),
            CurrentTimeProvider(),
            googleAdvertisingIdProvider,
            ))
    }

    /**
     * SharedPreferenceInitializer is the only declared dependency.
     */
    override fun dependencies(): List<Class<out SingletonInitializer>> {
        return listOf<Class<out SingletonInitializer>>(
            SharedPreferenceInitializer::class.java,
        )
    }

    /**
     * Hilt supplies these bindings from SingletonComponent when create looks them up through
     * EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface LoggingInitializerEntryPoint {
        val adBatchLoggerWrapper: AdBatchLoggerWrapper
        val deviceUser: DeviceUser
        val googleAdvertisingIdProvider: GoogleAdvertisingIdProvider
        val campaignLoggerWrapper: CampaignLogProvider
        val facebookLogger: FacebookLogger
        val abTestMap: ABTestMap
        val cachedABTestSharedPref: CachedABTestSharedPref
        val featureFlagMap: FeatureFlagMap
    }
}
