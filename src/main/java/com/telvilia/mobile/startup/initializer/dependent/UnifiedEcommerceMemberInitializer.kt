/*
 * Starts the member SDK as a dependent initializer: create resolves IMemberInitializer from Hilt's
 * SingletonComponent through the nested entry point and calls initMemberSDK with the same context.
 * The dependency list names the shared-preference, member SDK, region, logging and Firebase
 * initializers. The entry point also declares accessors for network, logging, locale,
 * notification, cart and other singleton bindings, which can be pulled from the same component.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context

import com.telvilia.mobile.BuildTargetProvider
import com.telvilia.mobile.business.ecommerce.initializer.IMemberInitializer
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater
import com.telvilia.mobile.common.di.module.PackageName
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.SignatureHeaderOkHttpInterceptor
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.signature.SignatureSdkFacade
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedMemberSdkInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedRegionInitializer

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class UnifiedEcommerceMemberInitializer : DependentInitializer() {
    /**
     * A new entry point lookup happens on every call; fromApplication goes through the application
     * of the given context, so any context of this app works.
     */
    fun runMemberInitializer(context: Context) {
        EntryPointAccessors.fromApplication(context, UnifiedEcommerceMemberInitializerEntryPoint::class.java)
            .getMemberInitializer().initMemberSDK(context)
    }

    override fun create(context: Context) {
        runMemberInitializer(context)
    }

    /**
     * LoggingInitializer and FirebaseInitializer are not imported, so they resolve from this same
     * package.
     */
    override fun dependencies(): List<Class<out SingletonInitializer>> = listOf(
        SharedPreferenceInitializer::class.java,
        UnifiedMemberSdkInitializer::class.java,
        UnifiedRegionInitializer::class.java,
        LoggingInitializer::class.java,
        FirebaseInitializer::class.java
    )

    /**
     * Installed in SingletonComponent, so Hilt adds these accessors to the application-level
     * component and each returns that component's binding for its type; a return type with no
     * binding fails the Hilt build.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface UnifiedEcommerceMemberInitializerEntryPoint {
        // The only accessor read in this class, by runMemberInitializer.
        fun getMemberInitializer(): IMemberInitializer

        // The @PackageName qualifier selects one specific String binding; without it Hilt would
        // need an unqualified String binding instead.
        @PackageName
        fun getPackageName(): String

        fun getApplicationCodeDataSource(): ApplicationCodeDataSource

        fun getSignatureSdkFacade(): SignatureSdkFacade

        fun getHostUrlsProvider(): HostUrlsProvider

        fun getNetwork(): CoupangNetwork

        fun getPushBehavior(): PushBehavior

        fun getAbTestMap(): ABTestMap

        fun getFeatureFlagMap(): FeatureFlagMap

        fun getLocaleBehaviorProvider(): LocaleBehaviorProvider

        fun getContextConfigurationUpdater(): ContextConfigurationUpdater

        fun getEngModeWrapper(): EngModeWrapper

        fun getAppLaunchLogger(): AppLaunchLogger

        fun getDeviceUser(): DeviceUser
        fun getReferrerStore(): ReferrerStore

        // The interceptor type is requested on its own, so its binding must be provided directly
        // and not only as part of a set or list.
        fun getSignatureHeaderOkHttpInterceptor(): SignatureHeaderOkHttpInterceptor

        fun getNetworkUtilProvider(): NetworkUtilProvider

        fun getNotificationModelProvider(): NotificationModelProvider

        fun getBuildTargetProvider(): BuildTargetProvider

        fun getCartModelProvider(): CartModelProvider

        fun getFirebaseAnalyticsLogger(): FirebaseAnalyticsLogger

        fun getFacebookLogger(): FacebookLogger

        fun getMarketingAnalyticLogger(): MarketingAnalyticLogger

        fun getAppsFlyerLogger(): AppsFlyerLogger

        fun getSchemeHandler(): SchemeHandler

        fun getCurrentTimeProvider(): CurrentTimeProvider

        fun getUtNudgeExposureConditionRepository(): UTNudgeExposureConditionRepository

        fun getCrashlyticsWrapper(): CrashlyticsWrapper

        fun getCountBadgeHandler(): CountBadgeHandler

        // Each returned object follows its own binding's scope: a singleton-scoped binding returns
        // the shared instance, while an unscoped one builds a new instance on every call.
        fun getRegionBehaviorProvider(): RegionBehaviorProvider

        fun getHomeDataStore(): HomeDataStore

        // Accessors here change only what can be pulled from the component, not which objects are
        // built at startup, because Dagger creates bindings lazily when a getter is first called.
        fun getEatsLiteConfigurationRepository(): EatsLiteConfigurationRepository
    }
}
