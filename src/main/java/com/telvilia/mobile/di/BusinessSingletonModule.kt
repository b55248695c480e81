/*
 * Registers app-wide Hilt bindings for analytics and marketing loggers, region data, device user,
 * messaging, image prefetching, host URLs, locale configuration and the quick add-to-cart use
 * case. The abstract @Binds methods map interfaces to implementations that Dagger constructs
 * itself. The companion's @Provides methods handle cases that need construction logic: a lambda
 * provider, a factory object, a region-dependent choice and an updater created from the
 * application context. Bindings marked @Singleton are created once per application component, and
 * the others run again on each injection.
 */
package com.telvilia.mobile.di

import android.content.Context

import com.telvilia.mobile.business.ecommerce.account.DeviceUserImpl
import com.telvilia.mobile.business.ecommerce.di.factory.ImagePrefetcherFactoryImpl
import com.telvilia.mobile.business.ecommerce.logging.AndroidBase64Encoder
import com.telvilia.mobile.business.ecommerce.logging.AppInstanceIdStore
import com.telvilia.mobile.business.ecommerce.logging.FacebookLoggerImpl
import com.telvilia.mobile.business.ecommerce.logging.FirebaseAnalyticsLoggerImpl
import com.telvilia.mobile.business.ecommerce.logging.HashIdGenerator
import com.telvilia.mobile.business.ecommerce.logging.MarketingAnalyticLoggerImpl
import com.telvilia.mobile.business.ecommerce.logging.NoOpFirebaseAnalyticsLoggerImpl
import com.telvilia.mobile.business.ecommerce.logging.SHA256MessageDigest
import com.telvilia.mobile.business.ecommerce.network.CommonHostUrls
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater
import com.telvilia.mobile.common.i18n.region.FallbackDefaultLocaleProvider
import com.telvilia.mobile.common.i18n.region.RegionListProvider
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.dto.HostUrls
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.common.util.ProcessChecker
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.configuration.ContextConfigurationUpdaterProvider
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartParamsBuilder
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.domain.impl.addtocart.AddToCartStringProviderImpl
import com.telvilia.mobile.domain.cart.domain.impl.addtocart.AddToCartUseCaseImpl
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.i18n.region.internal.RegionDataSourceProvider
import com.telvilia.mobile.integration.ProcessCheckerImpl
import com.telvilia.mobile.messaging.BusinessMessagingService
import com.telvilia.mobile.messaging.CoupangBusinessMessagingService
import com.telvilia.mobile.region.DefaultLanguageProviderImpl
import com.telvilia.mobile.region.RegionDataSourceProviderImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface BusinessSingletonModule {

    @Binds
    @Singleton
    fun bindMarketAnalytic(marketingAnalyticLoggerImpl: MarketingAnalyticLoggerImpl): MarketingAnalyticLogger

    @Binds
    @Singleton
    fun bindRegionDataSourceProvider(impl: RegionDataSourceProviderImpl): RegionDataSourceProvider

    @Binds
    @Singleton
    fun bindFacebookLogger(facebookLoggerImpl: FacebookLoggerImpl): FacebookLogger

    @Binds
    fun bindProcessChecker(impl: ProcessCheckerImpl): ProcessChecker

    @Binds
    @Singleton
    fun bindDeviceUser(deviceUserImpl: DeviceUserImpl): DeviceUser

    @Binds
    @Singleton
    fun bindECommerceBusinessMessagingService(impl: CoupangBusinessMessagingService): BusinessMessagingService

    @Binds
    @Singleton
    fun bindImagePrefetcherFactory(imagePrefetcherFactoryImpl: ImagePrefetcherFactoryImpl): ImagePrefetcherFactory


    companion object {

        /**
         * Each provision creates one CommonHostUrls and wraps it in a HostUrlsProvider lambda.
         * That provider returns the same captured instance on every call, but separate injections
         * get separate providers and separate CommonHostUrls objects.
         */
        @Provides
        fun provideHostUrlsProvider() : HostUrlsProvider {
            val commonHostUrls = CommonHostUrls()
            return HostUrlsProvider { asHostUrls(commonHostUrls) }
        }

        /**
         * The region list is the only input, and the result is shared app-wide.
         */
        @Provides
        @Singleton
        fun createDefaultLanguageProvider(regionListProvider: RegionListProvider): DefaultLanguageProvider{
            return DefaultLanguageProviderImpl(regionListProvider)
        }

        /**
         * Hands the application context to a ContextConfigurationUpdaterProvider and returns the
         * updater it creates. Using the application context rather than an activity keeps the
         * singleton from holding a shorter-lived context.
         */
        @Provides
        @Singleton
        fun createContextConfigurationUpdater(
            @ApplicationContext context: Context,
            regionListProvider: RegionListProvider,
            fallbackDefaultLocaleProvider: FallbackDefaultLocaleProvider
        ): ContextConfigurationUpdater {
            return ContextConfigurationUpdaterProvider(
                regionListProvider,
                fallbackDefaultLocaleProvider
            ).createConfigurationUpdater(context)
        }

        /**
         * This is only a widening from CommonHostUrls to its HostUrls supertype, so the lambda
         * above returns the declared interface type.
         */
        private fun asHostUrls(commonHostUrls: CommonHostUrls): HostUrls {
            return commonHostUrls
        }

        /**
         * Captures the app-level loggers and context once and returns a factory object. Callers
         * that own cart state then supply the cart data store, cart service and schedulers each
         * time they need a use case.
         */
        @Provides
        fun createQatcUseCaseProvider(
            @ApplicationContext applicationContext: Context,
            firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
            facebookLogger: FacebookLogger,
            appsFlyerLogger: AppsFlyerLogger,
            marketingAnalyticLogger: MarketingAnalyticLogger,
            addToCartParamsBuilderProvider: DisparityComponentProvider,
        ): QATCUseCaseProvider {
            // Every createQATCUseCase call returns a fresh AddToCartUseCaseImpl. Only the captured
            // loggers and context are shared between those instances.
            return object : QATCUseCaseProvider {
                override fun createQATCUseCase(
                    cartDataStore: CartDataStore,
                    addCartInteractor: AddCartInteractor,
                    cartHandler: CartHandler,
                    cartService: ICartService,
                    schedulersProvider: SchedulersProvider
                ): AddToCartUseCaseImpl {
                    // The params builder is looked up by class from the disparity component
                    // provider and cast. A lookup that returns some other type fails with
                    // ClassCastException when the use case is created.
                    return AddToCartUseCaseImpl(
                        cartDataStore,
                        AddToCartStringProviderImpl(applicationContext),
                        schedulersProvider,
                        firebaseAnalyticsLogger,
                        facebookLogger,
                        appsFlyerLogger,
                        marketingAnalyticLogger,
                        addToCartParamsBuilderProvider.get(AddToCartParamsBuilder::class.java) as AddToCartParamsBuilder,
                        cartService
                    )
                }
            }
        }

        /**
         * Picks the analytics logger from the selected region at the moment of injection. Because
         * the method is unscoped, a later injection after the region has changed can get the other
         * implementation.
         */
        @Provides
        fun createFirebaseAnalyticsLogger(
            regionBehaviorProvider: RegionBehaviorProvider,
            crashlyticsWrapper: CrashlyticsWrapper,
            featureFlagMap: FeatureFlagMap,
            abtestMap: ABTestMap
        ): FirebaseAnalyticsLogger {
            // For example, if the selected region code is KR, the method returns the no-op logger.
            // The feature flag is then never read and no hashing helpers are built.
            return if (regionBehaviorProvider.getRegionBehavior().selectedRegion.regionCode == RegionCode.KR) {
                NoOpFirebaseAnalyticsLoggerImpl(regionBehaviorProvider)
            } else {
                // In every other region, the value of the firebase logging flag is passed through
                // as the enable argument. The logger gets its own app instance id store and a hash
                // id generator built from SHA-256 digesting and Android Base64 encoding.
                val enable = featureFlagMap.get(CommonFeatureFlag.firebaseLoggingKey)
                FirebaseAnalyticsLoggerImpl(
                    AppInstanceIdStore(), regionBehaviorProvider, HashIdGenerator(
                        SHA256MessageDigest(), AndroidBase64Encoder(crashlyticsWrapper = crashlyticsWrapper)
                    ), enable
                )
            }
        }


    }
}
