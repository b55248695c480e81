/*
 * Wires the advertising domain into the application-wide Hilt component. The @Binds methods map
 * each interface to its implementation, and most are scoped so the whole app shares one instance.
 * The companion builds objects that need constructor arguments. It also adds entries to multibound
 * sets that other modules fill too: view holder factories, e-commerce entity rules and A/B test
 * info. AdMetrics is assembled here from the metrics storage, UELabelsLogger and
 * AdvertisingABTestImpl, so those pieces are created before it.
 */
package com.telvilia.mobile.domain.advertising

import android.content.Context
import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.abtest.holdout.HoldoutChecker
import com.telvilia.mobile.common.malfunction.EcommerceEntityRule
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey
import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper
import com.telvilia.mobile.common.wrapper.AdDcoWrapper
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.domain.advertising.abtest.ABKeyMapHoldoutChecker
import com.telvilia.mobile.domain.advertising.abtest.AdABTestMapKey
import com.telvilia.mobile.domain.advertising.abtest.AdFeatureFlagImpl
import com.telvilia.mobile.domain.advertising.abtest.AdvertisingABTestImpl
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntityRule
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntityRule
import com.telvilia.mobile.domain.advertising.exporter.AdvertisingCommonViewHolderFactorySet
import com.telvilia.mobile.domain.advertising.logger.AdBatchLogger
import com.telvilia.mobile.domain.advertising.logger.AdSDPTracker
import com.telvilia.mobile.domain.advertising.logger.AdTtiLogger
import com.telvilia.mobile.domain.advertising.logger.DcoTrackingLogger
import com.telvilia.mobile.domain.advertising.logger.DcoTrackingLoggerImpl
import com.telvilia.mobile.domain.advertising.logger.ImageEnlargementLogger
import com.telvilia.mobile.domain.advertising.logger.ImageEnlargementLoggerImpl
import com.telvilia.mobile.domain.advertising.logger.UENumberCreator
import com.telvilia.mobile.domain.advertising.logger.enriched.AdSDPTrackerImpl
import com.telvilia.mobile.domain.advertising.logger.enriched.webview.WebViewAdTrackingProviderImpl
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsImpl
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsStorage
import com.telvilia.mobile.domain.advertising.logger.metrics.MmapAdMetricsStorage
import com.telvilia.mobile.domain.advertising.logger.metrics.UELabelsLogger
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreWrapper
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutorImpl
import com.telvilia.mobile.domain.advertising.logger.tti.AdTtiLoggerImpl
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionWrapperImpl
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandlerImpl
import com.telvilia.mobile.domain.advertising.network.AdvertisementInteractorImpl
import com.telvilia.mobile.domain.advertising.periodic.AdInfoPeriodicUpdater
import com.telvilia.mobile.domain.advertising.periodic.AdInfoPeriodicUpdaterImpl
import com.telvilia.mobile.domain.advertising.sharedpref.AdSharedPrefImpl
import com.telvilia.mobile.domain.advertising.util.AdFeatureFlag
import com.telvilia.mobile.domain.advertising.view.widget.DcoFontScaleInfoProvider
import com.telvilia.mobile.domain.advertising.view.widget.DcoFontScaleInfoProviderImpl
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AdvertisingSingletonModule {
    @Binds
    fun bindAdvertisementInteractor(
        advertisementInteractor: AdvertisementInteractorImpl
    ): AdvertisementInteractor

    @Binds
    @Singleton
    fun bindLogExecutor(
        logExecutor: LogExecutorImpl
    ): LogExecutor

    @Binds
    fun bindDcoTrackingLogger(
        dcoTrackingLogger: DcoTrackingLoggerImpl
    ): DcoTrackingLogger

    @Binds
    @Singleton
    fun bindAdDcoWrapper(
        adDcoWrapper: AdDcoWrapperImpl
    ): AdDcoWrapper

    @Binds
    @Singleton
    fun bindAdSharedPref(
        sharedPref: AdSharedPrefImpl
    ): AdSharedPref

    @Binds
    @Singleton
    fun bindUEStore(
        ueStoreWrapper: UEStoreWrapper
    ): UEStore

    @Binds
    @Singleton
    fun bindViewableImpressionWrapper(
        viewableImpressionWrapperImpl: ViewableImpressionWrapperImpl
    ): ViewableImpressionWrapper

    @Binds
    @Singleton
    fun bindImageEnlargementLogger(
        imageEnlargementLoggerImpl: ImageEnlargementLoggerImpl
    ): ImageEnlargementLogger

    @Binds
    @Singleton
    fun bindAdvertisingABTest(
        advertisingABTestImpl: AdvertisingABTestImpl
    ): AdvertisingABTest

    /**
     * The type argument is fixed to ABTestMapKey, so only injection points asking for
     * HoldoutChecker<ABTestMapKey> receive ABKeyMapHoldoutChecker.
     */
    @Binds
    @Singleton
    fun bindHoldoutChecker(
        holdoutCheckerImpl: ABKeyMapHoldoutChecker
    ): HoldoutChecker<ABTestMapKey>

    /**
     * Code that depends only on the common AdBatchLoggerWrapper interface receives AdBatchLogger.
     */
    @Binds
    @Singleton
    fun bindAdBatchLoggerWrapper(
        batchLogger: AdBatchLogger
    ): AdBatchLoggerWrapper

    @Binds
    @Singleton
    fun bindAdSDPTracker(
        sdpTracker: AdSDPTrackerImpl
    ): AdSDPTracker

    @Binds
    @Singleton
    fun bindAdInfoPeriodicUpdater(
        adInfoPeriodicUpdaterImpl: AdInfoPeriodicUpdaterImpl
    ): AdInfoPeriodicUpdater

    @Binds
    @Singleton
    fun bindAdFeatureFlag(
        adFeatureFlagImpl: AdFeatureFlagImpl
    ): AdFeatureFlag

    @Binds
    @Singleton
    fun bindAdTtiLogger(
        ttiLoggerImpl: AdTtiLoggerImpl
    ): AdTtiLogger

    @Binds
    @Singleton
    fun bindMiniSdpHandler(
        handler: MiniSdpHandlerImpl
    ): MiniSdpHandler

    @Binds
    @Singleton
    fun bindDcoFontScaleInfoProvider(
        provider: DcoFontScaleInfoProviderImpl
    ): DcoFontScaleInfoProvider

    @Binds
    fun bindWebViewAdTrackingProvider(
        provider: WebViewAdTrackingProviderImpl
    ): WebViewAdTrackingProvider

    @Binds
    fun bindAdvertisingInitializer(impl: AdvertisingInitializerImpl): AdvertisingInitializer

    companion object {
        /**
         * This method is unscoped, so each injection point gets its own MmapAdMetricsStorage on
         * the application context. The singleton AdMetrics below receives one of them, once.
         */
        @Provides
        fun createAdMetricsStorage(
            @ApplicationContext context: Context
        ): AdMetricsStorage =
            MmapAdMetricsStorage(context)

        @Provides
        @IntoSet
        fun createViewHolderFactorySet() =
            AdvertisingCommonViewHolderFactorySet().factories

        /**
         * Adds a new BrandProductAdEntityRule to the shared set of EcommerceEntityRule, next to
         * the DynamicTemplateEntityRule below.
         */
        @Provides
        @IntoSet
        fun createBrandProductEntityRule(): EcommerceEntityRule {
            return BrandProductAdEntityRule()
        }

        @Provides
        @IntoSet
        fun createDynamicTemplateEntityRule(): EcommerceEntityRule {
            return DynamicTemplateEntityRule()
        }

        @Provides
        @IntoSet
        fun collectAbTestMapKeys(): Set<@JvmSuppressWildcards ABTestInfo> {
            // Flattens every AdABTestMapKey entry's keySet into ABTestInfo values. toSet removes
            // duplicates, so two entries listing the same key info yield one element.
            return AdABTestMapKey.entries.flatMap { abTest ->
                abTest.keySet.map { it.info }
            }.toSet()
        }

        @Singleton
        @Provides
        fun createUELabelsLogger(
            @ApplicationContext context: Context,
            abTest: AdvertisingABTestImpl
        ): UELabelsLogger =
            UELabelsLogger(context, abTest)

        @Singleton
        @Provides
        fun createAdMetrics(
            @ApplicationContext context: Context,
            metricsStorage: AdMetricsStorage,
            abTest: AdvertisingABTestImpl,
            ueLabelsLogger: UELabelsLogger
        ): AdMetrics {
            // launchId is read from UENumberCreator once, when this singleton is first built, and
            // kept for the life of the component.
            return AdMetricsImpl(
                context = context,
                launchId = UENumberCreator.getLaunchId(),
                adMetricsStorage = metricsStorage,
                abTest = abTest,
                ueLabelsLogger = ueLabelsLogger
            )
        }
    }
}
