/*
 * Wires the home feature's objects into the application-wide Hilt component. The interface's
 * abstract @Binds methods map each interface to a concrete class that Dagger builds itself. The
 * companion's @Provides methods build the objects that need a runtime choice, a fixed argument or
 * a type conversion. Most bindings carry @Singleton, so one instance is shared for the whole
 * application, while the unscoped ones are resolved again at every injection point. Scheme
 * handlers are added to a keyed map and two validation interceptors are added to a set, both
 * through Dagger multibindings.
 */
package com.telvilia.mobile.domain.home.di.module

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.data.sharedpref.RecentKeywordSharedPreference
import com.telvilia.mobile.common.data.sharedpref.RecentKeywordSharedPreferenceImpl
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.CommonApiErrorLoggerImpl
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigatorImpl
import com.telvilia.mobile.domain.home.abtest.HomeABTest
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference
import com.telvilia.mobile.domain.home.common.deeplink.HomeIntentLinkInfo
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.home.common.deeplink.NoneRemoteIntentBuilder
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository
import com.telvilia.mobile.domain.home.common.initializer.DeviceSecurityManagerInitializer
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientStateReadOnlyRepository
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase
import com.telvilia.mobile.domain.home.data.datasource.AdvertisementRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.AdvertisementRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.ApiEndpoints
import com.telvilia.mobile.domain.home.data.datasource.AsyncLoadProductDataSource
import com.telvilia.mobile.domain.home.data.datasource.AsyncLoadProductDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.CalendarDataSource
import com.telvilia.mobile.domain.home.data.datasource.CalendarDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.CalendarDataSourceImplNew
import com.telvilia.mobile.domain.home.data.datasource.CartCountRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.CartCountRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.DisplayM1BannerDataSource
import com.telvilia.mobile.domain.home.data.datasource.DisplayM1BannerDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.FeedListRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.FeedListRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.HomeDataStoreImpl
import com.telvilia.mobile.domain.home.data.datasource.HomeLingoDataSource
import com.telvilia.mobile.domain.home.data.datasource.HomeLingoDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.HomeLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.HomeLocalDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.ImageCacheHandler
import com.telvilia.mobile.domain.home.data.datasource.ImageCacheHandlerImpl
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationLocalDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingLocalDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.MoreViewNudgeDataSource
import com.telvilia.mobile.domain.home.data.datasource.MoreViewNudgeDataSourceImp
import com.telvilia.mobile.domain.home.data.datasource.NoticePopupLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.NoticePopupLocalDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.NoticePopupRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.NoticePopupRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.ProductReviewRatingRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.ProductReviewRatingRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.SplashNudgeRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.SplashNudgeRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.SplashScreenRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.SplashScreenRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.UnfinishedIntentQueryRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.UnfinishedIntentQueryRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.repository.AdvertisementRepository
import com.telvilia.mobile.domain.home.data.repository.AdvertisementRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.AsyncLoadProductRepository
import com.telvilia.mobile.domain.home.data.repository.AsyncLoadProductRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.CartCountRepository
import com.telvilia.mobile.domain.home.data.repository.CartCountRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.CurrentTimeRepository
import com.telvilia.mobile.domain.home.data.repository.CurrentTimeRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.FeedListRepository
import com.telvilia.mobile.domain.home.data.repository.FeedListRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.HomeLingoRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.LiteConfigurationRepository
import com.telvilia.mobile.domain.home.data.repository.LiteConfigurationRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.MarketSelectionRepository
import com.telvilia.mobile.domain.home.data.repository.MarketSelectionRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepository
import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.NudgeSnoozeRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.ProductReviewRatingRepository
import com.telvilia.mobile.domain.home.data.repository.ProductReviewRatingRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.PromotionNudgeClientStateRepository
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.UnfinishedIntentQueryRepository
import com.telvilia.mobile.domain.home.data.repository.UnfinishedIntentQueryRepositoryImpl
import com.telvilia.mobile.domain.home.data.sharedpref.DummyGuideSharedPreferenceImpl
import com.telvilia.mobile.domain.home.data.sharedpref.GuideSharedPreferenceImpl
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreferenceImpl
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProviderImpl
import com.telvilia.mobile.domain.home.di.exporter.HomeCommonViewHolderFactorySet
import com.telvilia.mobile.domain.home.di.provider.HomeModelProviderImpl
import com.telvilia.mobile.domain.home.domain.usecase.PreloadSduiJsonUseCase
import com.telvilia.mobile.domain.home.domain.usecase.PreloadSduiJsonUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.SubmitProductReviewRatingUseCase
import com.telvilia.mobile.domain.home.domain.usecase.SubmitProductReviewRatingUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestPromotionNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.initializer.DeviceSecurityManagerInitializerImpl
import com.telvilia.mobile.domain.home.monitoring.logger.AppStartTimeTrackerImpl
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLoggerImpl
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLoggerImpl
import com.telvilia.mobile.domain.home.monitoring.validator.HomeUIAvailabilityValidator
import com.telvilia.mobile.domain.home.monitoring.validator.HomeUIAvailabilityValidatorImpl
import com.telvilia.mobile.domain.home.presentation.navigation.deeplink.MainRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.home.presentation.navigation.deeplink.NoneRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.home.presentation.navigation.landing.HomeSchemeHandler
import com.telvilia.mobile.domain.home.presentation.navigation.landing.MarketingOptSchemeHandler
import com.telvilia.mobile.domain.home.presentation.navigation.landing.NoneSchemeHandler
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.ProductBannerIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.preload.HomeViewPreloader
import com.telvilia.mobile.domain.home.presentation.preload.HomeViewPreloaderImpl
import com.telvilia.mobile.domain.home.presentation.scopedmodule.FeedWidgetImpressionManipulator
import com.telvilia.mobile.domain.home.presentation.scopedmodule.LinkNavigator
import com.telvilia.mobile.domain.home.presentation.scopedmodule.RecommendationPageNavigatorImpl
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeLocalDataSource
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeSharedPref
import com.telvilia.mobile.domain.home.util.EpochSecondProvider
import com.telvilia.mobile.domain.home.util.EpochSecondProviderImpl
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

import java.util.Calendar

import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface HomeSingletonModule {

    /**
     * There is no scope here, so each request for NoneRemoteIntentBuilder gets whatever
     * NoneRemoteIntentBuilderImpl's own binding yields. That is a fresh object unless the class
     * itself is scoped. The next two bindings follow the same rule.
     */
    @Binds
    fun bindNoneRemoteIntentBuilder(impl: NoneRemoteIntentBuilderImpl): NoneRemoteIntentBuilder

    @Binds
    fun bindMainRemoteIntentBuilder(impl: MainRemoteIntentBuilderImpl): MainRemoteIntentBuilder

    /**
     * Consumers that ask for LinkNavigator receive RecommendationPageNavigatorImpl. The interface
     * is not tied to any other navigator in this module.
     */
    @Binds
    fun bindLinkNavigator(impl: RecommendationPageNavigatorImpl): LinkNavigator

    @Binds
    @Singleton
    fun bindBasicNavigator(impl: BasicNavigatorImpl): BasicNavigator

    /**
     * One HomeModelProviderImpl is created lazily on first request and then reused by every
     * injector in the application.
     */
    @Binds
    @Singleton
    fun bindHomeModelProvider(impl: HomeModelProviderImpl): HomeModelProvider

    /**
     * A single tracker instance is handed to every injector, so whatever one caller records is
     * visible to all others for the process lifetime.
     */
    @Binds
    @Singleton
    fun bindAppStartTimeTracker(impl: AppStartTimeTrackerImpl): AppStartTimeTracker

    /**
     * Unlike its neighbours, this binding is unscoped, so separate injections may receive separate
     * HomeSharedPreferenceImpl objects unless that class declares its own scope.
     */
    @Binds
    fun bindHomeSharedPreference(impl: HomeSharedPreferenceImpl): HomeSharedPreference

    /**
     * Shared by the whole application, so any state the URL provider keeps is common to every
     * screen that injects it.
     */
    @Binds
    @Singleton
    fun bindHomeUrlProvider(impl: HomeUrlProviderImpl): HomeUrlProvider

    /**
     * Bound as a singleton, so every consumer reads and writes through the same HomeDataStoreImpl
     * instance.
     */
    @Binds
    @Singleton
    fun bindHomeDataStore(impl: HomeDataStoreImpl): HomeDataStore

    /**
     * One preloader serves the whole app, so work it starts before a screen exists stays reachable
     * by the screen that later injects it.
     */
    @Binds
    @Singleton
    fun bindHomeViewPreloader(impl: HomeViewPreloaderImpl): HomeViewPreloader

    /**
     * The implementation lives in common code, but the home module supplies the binding. Another
     * module binding the same interface in SingletonComponent would cause a duplicate-binding
     * compile error.
     */
    @Binds
    @Singleton
    fun bindRecentKeywordSharedPreference(impl: RecentKeywordSharedPreferenceImpl): RecentKeywordSharedPreference

    /**
     * A single cache handler means every consumer works against the same cache state.
     */
    @Binds
    @Singleton
    fun bindImageCacheHandler(impl: ImageCacheHandlerImpl): ImageCacheHandler

    /**
     * Both monitoring helpers here and below are application singletons, so counters or state they
     * hold are not reset per screen.
     */
    @Binds
    @Singleton
    fun bindNudgeCacheLogger(impl: NudgeCacheLoggerImpl): NudgeCacheLogger

    @Binds
    @Singleton
    fun bindHomeUIAvailabilityValidator(impl: HomeUIAvailabilityValidatorImpl): HomeUIAvailabilityValidator

    /**
     * Shared across the app like the other loggers in this block.
     */
    @Binds
    @Singleton
    fun bindLanguagesConfigurationLogger(impl: LanguagesConfigurationLoggerImpl): LanguagesConfigurationLogger

    // Repository
    @Binds
    @Singleton
    fun bindHomeLingoRepository(impl: HomeLingoRepositoryImpl): HomeLingoRepository

    @Binds
    @Singleton
    fun bindNoticePopupRepository(impl: NoticePopupRepositoryImpl): NoticePopupRepository

    /**
     * Wrapping the clock in an injectable repository lets tests or other modules replace it
     * through this single binding.
     */
    @Binds
    @Singleton
    fun bindCurrentTimeRepository(impl: CurrentTimeRepositoryImpl): CurrentTimeRepository

    /**
     * The remote data source this repository likely depends on is not bound here. It is built by
     * provideUnfinishedIntentQueryRemoteDataSource in the companion, because it needs a fixed URL.
     */
    @Binds
    @Singleton
    fun bindUnfinishedIntentQueryRepository(impl: UnfinishedIntentQueryRepositoryImpl): UnfinishedIntentQueryRepository

    /**
     * One shared instance, so every screen that injects the cart count repository sees the same
     * object.
     */
    @Binds
    @Singleton
    fun bindCartCountRepository(impl: CartCountRepositoryImpl): CartCountRepository

    @Binds
    @Singleton
    fun bindLiteConfigurationRepository(impl: LiteConfigurationRepositoryImpl): LiteConfigurationRepository

    /**
     * Pairs with the remote data source and submit use case bound further down. All three are
     * singletons.
     */
    @Binds
    @Singleton
    fun bindProductReviewRatingRepository(
        impl: ProductReviewRatingRepositoryImpl
    ): ProductReviewRatingRepository

    /**
     * Binds NudgeSnoozeRepositoryImpl to an interface from the common package, so code outside
     * this package can depend on the interface alone.
     */
    @Binds
    @Singleton
    fun bindNudgeSnoozeRepository(impl: NudgeSnoozeRepositoryImpl): NudgeSnoozeRepository

    /**
     * An injectable seconds-since-epoch source. Being a singleton, all consumers read time through
     * the same object.
     */
    @Binds
    @Singleton
    fun bindEpochSecondProvider(impl: EpochSecondProviderImpl): EpochSecondProvider

    @Binds
    @Singleton
    fun bindDisplayM1BannerRepository(
        impl: DisplayM1BannerRepositoryImpl
    ): DisplayM1BannerRepository

    @Binds
    @Singleton
    fun bindAsyncLoadProductRepository(
        impl: AsyncLoadProductRepositoryImpl
    ): AsyncLoadProductRepository

    @Binds
    @Singleton
    fun bindAdvertisementRepository(
        impl: AdvertisementRepositoryImpl
    ): AdvertisementRepository

    @Binds
    @Singleton
    fun bindFeedListRepository(
        impl: FeedListRepositoryImpl
    ): FeedListRepository

    /**
     * From here the list mixes local and remote data sources with a few repositories and use
     * cases. Declaration order has no effect on how Dagger resolves them.
     */
    @Binds
    @Singleton
    fun bindMessageBoxNudgingLocalDataSource(
        impl: MessageBoxNudgingLocalDataSourceImpl
    ): MessageBoxNudgingLocalDataSource

    @Binds
    @Singleton
    fun bindMessageBoxNudgingRemoteDataSource(
        impl: MessageBoxNudgingRemoteDataSourceImpl
    ): MessageBoxNudgingRemoteDataSource

    /**
     * The method name differs from the bound type. Dagger keys only on the return type, so
     * renaming the method changes nothing for consumers.
     */
    @Binds
    @Singleton
    fun bindMoreNudgeDataSource(
        impl: MoreViewNudgeDataSourceImp
    ): MoreViewNudgeDataSource

    @Binds
    @Singleton
    fun bindAsyncLoadProductDataSource(
        impl: AsyncLoadProductDataSourceImpl
    ): AsyncLoadProductDataSource

    @Binds
    @Singleton
    fun bindAdvertisementRemoteDataSource(
        impl: AdvertisementRemoteDataSourceImpl
    ): AdvertisementRemoteDataSource

    /**
     * One local data source instance backs every repository that injects HomeLocalDataSource.
     */
    @Binds
    @Singleton
    fun bindHomeLocalDataSource(
        impl: HomeLocalDataSourceImpl
    ): HomeLocalDataSource

    @Binds
    @Singleton
    fun bindFeedListRemoteDataSource(
        impl: FeedListRemoteDataSourceImpl
    ): FeedListRemoteDataSource

    /**
     * Local and remote halves of the lite configuration are bound separately, so
     * LiteConfigurationRepositoryImpl can take both by interface.
     */
    @Binds
    @Singleton
    fun bindLiteConfigurationLocalDataSource(
        impl: LiteConfigurationLocalDataSourceImpl
    ): LiteConfigurationLocalDataSource

    @Binds
    @Singleton
    fun bindLiteConfigurationRemoteDataSource(
        impl: LiteConfigurationRemoteDataSourceImpl
    ): LiteConfigurationRemoteDataSource

    @Binds
    @Singleton
    fun bindHomeLingoDataSource(
        impl: HomeLingoDataSourceImpl
    ): HomeLingoDataSource

    /**
     * Bound as a singleton like the other remote sources, so any network client it holds is
     * created once.
     */
    @Binds
    @Singleton
    fun bindSplashScreenRemoteDataSource(
        impl: SplashScreenRemoteDataSourceImpl
    ): SplashScreenRemoteDataSource

    @Binds
    @Singleton
    fun bindCartCountRemoteDataSource(
        impl: CartCountRemoteDataSourceImpl
    ): CartCountRemoteDataSource

    @Binds
    @Singleton
    fun bindNoticePopupRemoteDataSource(
        impl: NoticePopupRemoteDataSourceImpl
    ): NoticePopupRemoteDataSource

    @Binds
    @Singleton
    fun bindProductReviewRatingRemoteDataSource(
        impl: ProductReviewRatingRemoteDataSourceImpl
    ): ProductReviewRatingRemoteDataSource

    /**
     * The splash nudge has a remote source here and a local one in the next binding. Both feed the
     * SplashNudgeRepository bound below.
     */
    @Binds
    @Singleton
    fun bindSplashNudgeRemoteDataSource(
        impl: SplashNudgeRemoteDataSourceImpl
    ): SplashNudgeRemoteDataSource

    /**
     * The local splash nudge source is backed by SplashNudgeSharedPref from the presentation
     * package. Any class that depends on SplashNudgeLocalDataSource gets that shared-preference
     * class.
     */
    @Binds
    @Singleton
    fun bindSplashNudgeLocalDataSource(
        impl: SplashNudgeSharedPref
    ): SplashNudgeLocalDataSource

    @Binds
    @Singleton
    fun bindNoticePopupLocalDataSource(
        impl: NoticePopupLocalDataSourceImpl
    ): NoticePopupLocalDataSource

    /**
     * The method name says Notice, but the key is MarketSelectionRepository, which is what
     * consumers must request.
     */
    @Binds
    @Singleton
    fun bindMarketSelectionNoticeRepository(
        impl: MarketSelectionRepositoryImpl
    ): MarketSelectionRepository

    @Binds
    @Singleton
    fun bindDisplayM1BannerDataSource(
        impl: DisplayM1BannerDataSourceImpl
    ): DisplayM1BannerDataSource

    @Binds
    @Singleton
    fun bindSplashNudgeRepository(
        impl: SplashNudgeRepositoryImpl
    ): SplashNudgeRepository

    /**
     * The use case is an application singleton, so any state it keeps between calls is shared by
     * every caller.
     */
    @Binds
    @Singleton
    fun bindRequestPromotionNudgeUseCase(
        impl: RequestPromotionNudgeUseCaseImpl
    ): RequestPromotionNudgeUseCase

    /**
     * Exposes the initializer by interface. As a singleton, it is created at most once per process
     * by this component.
     */
    @Binds
    @Singleton
    fun bindDeviceSecurityManagerInitializer(
        impl: DeviceSecurityManagerInitializerImpl
    ): DeviceSecurityManagerInitializer

    /**
     * The preload and submit use cases are singletons, so their implementations are built once no
     * matter how many screens inject them.
     */
    @Binds
    @Singleton
    fun bindPreloadSduiJsonUseCase(impl: PreloadSduiJsonUseCaseImpl): PreloadSduiJsonUseCase

    @Binds
    @Singleton
    fun bindSubmitProductReviewRatingUseCase(
        impl: SubmitProductReviewRatingUseCaseImpl
    ): SubmitProductReviewRatingUseCase

    // Scheme Handler
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("none")
    fun bindNoneSchemeHandler(impl: NoneSchemeHandler): SchemeAction

    /**
     * Adds HomeSchemeHandler to the multibound map of SchemeAction under the key given by
     * SchemeHandler.SchemeHandlerClassKey. Dagger fails at compile time if two contributions to
     * the same map use the same key, so each key string must be unique across all modules feeding
     * this map.
     */
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("home")
    fun bindHomeSchemeHandler(impl: HomeSchemeHandler): SchemeAction

    /**
     * Registered under its own key, alongside "none" and "home". A scheme name is routed to this
     * handler only if the lookup uses exactly this key.
     */
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("marketingPopupRedirect")
    fun bindMarketingOptSchemeHandler(impl: MarketingOptSchemeHandler): SchemeAction

    companion object {
        /**
         * Combines the value of every HomeABTest.Info constant with the set that toKeySet builds
         * from HomeABTestMap.entries. Set union drops duplicates: if both sides contain the same
         * value, it appears once. The return type is inferred, so the binding key follows the
         * element type, and an unqualified Set of that same type bound elsewhere would clash with
         * this one.
         */
        @Provides
        fun getHomeAbTestKeys() =
            HomeABTest.Info.values().map { it.value }.toSet() + HomeABTestMap.entries.toKeySet()

        /**
         * Unscoped, so the choice between the two implementations is made again each time a
         * CalendarDataSource is injected.
         */
        @Provides
        fun getCalendarDataSource(): CalendarDataSource {
            // FeatureControl.runFeature picks between block1 and block2. Only block1 captures a
            // Calendar, and that Calendar is obtained at injection time, not at first use.
            return FeatureControl.runFeature(
                managementTicketId = "MPA-6457",
                block1 = {
                    CalendarDataSourceImplNew(Calendar.getInstance())
                },
                block2 = {
                    CalendarDataSourceImpl()
                }
            )
        }

        /**
         * Binds the interface to a concrete manipulator that needs the injected time provider as a
         * constructor argument.
         */
        @Provides
        fun createRdsLoggingManipulator(
            currentTimeProvider: CurrentTimeProvider
        ): RdsLoggingManipulator {
            // A new FeedWidgetImpressionManipulator is created for each injection, so instances do
            // not share any state they keep.
            return FeedWidgetImpressionManipulator(currentTimeProvider)
        }

        /**
         * Chooses the implementation when the preference is injected, by reading the feature flag
         * at that moment. Since this is unscoped, a flag change affects only later injections, not
         * objects already handed out.
         */
        @Provides
        fun provideGuideSharedPreference(
            pref: CoupangSharedPref,
            featureFlagMap: FeatureFlagMap
        ): GuideSharedPreference {
            // The indexed flag lookup is used directly as the condition, so it yields a non-null
            // Boolean for this key.
            return if (featureFlagMap[HomeFeatureFlag.permissionPopupFlagKey]) {
                // With the flag on, guide state is stored through the shared preference wrapper.
                GuideSharedPreferenceImpl(pref)
            } else {
                // With the flag off, the dummy implementation is used instead, and it takes no
                // preference storage.
                DummyGuideSharedPreferenceImpl()
            }
        }

        /**
         * Gives the home feature its own ApiErrorLogger built with the label "home". Because this
         * is unscoped, each consumer gets a fresh logger.
         */
        @Provides
        fun provideApiErrorLogger(): ApiErrorLogger {
            // Any other module binding ApiErrorLogger without a qualifier in this component would
            // conflict with this binding.
            return CommonApiErrorLoggerImpl("home")
        }

        /**
         * Adds a non-strict interceptor to the multibound set of
         * EcommerceAbnormalApiValidationInterceptor. It shares the "gw" prefix and validator
         * provider with the strict one below. Consumers of the set receive both, and the
         * isValidationStrict flag is the only difference between them.
         */
        @Provides
        @IntoSet
        fun provideLenientAbnormalApiValidationInterceptor(
            apiValidatorProvider: EcommerceAbnormalApiValidatorProvider
        ): EcommerceAbnormalApiValidationInterceptor = EcommerceAbnormalApiValidationInterceptor(
            expectedPrefix = "gw",
            apiValidatorProvider = apiValidatorProvider,
            isValidationStrict = false
        )

        /**
         * The strict counterpart of the interceptor above. Both are built on each injection of the
         * set, because neither contribution is scoped.
         */
        @Provides
        @IntoSet
        fun provideStrictAbnormalApiValidationInterceptor(
            apiValidatorProvider: EcommerceAbnormalApiValidatorProvider
        ): EcommerceAbnormalApiValidationInterceptor = EcommerceAbnormalApiValidationInterceptor(
            expectedPrefix = "gw",
            apiValidatorProvider = apiValidatorProvider,
            isValidationStrict = true
        )

        /**
         * A new HomeCommonViewHolderFactorySet is created on every injection, and only its
         * factories collection is exposed. The binding type is inferred from that property.
         */
        @Provides
        fun getCommonViewHolderFactories() = HomeCommonViewHolderFactorySet().factories

        /**
         * Collects every HomeIntentLinkInfo constant's intentLink into a mutable set, so two
         * constants with the same link contribute one entry. The binding key is the inferred set
         * type.
         */
        @Provides
        fun getIntentLinks() = HomeIntentLinkInfo.values().mapTo(mutableSetOf()) { it.intentLink }

        /**
         * Receives a Provider rather than the builder itself. The dispatcher can then resolve
         * MainRemoteIntentBuilder only when it needs one, and because that binding is unscoped,
         * each get may yield a new builder.
         */
        @Provides
        fun provideProductBannerIntentDispatcher(
            sdpRemoteIntentBuilder: Provider<MainRemoteIntentBuilder>
        ): ProductBannerIntentDispatcher {
            // The Provider is passed through unchanged, so when a builder is resolved stays under
            // the dispatcher's control.
            return ProductBannerIntentDispatcher(sdpRemoteIntentBuilder)
        }

        /**
         * Exposes the injected repository under the read-only interface. Callers that depend on
         * that type can read client state but cannot reach write methods through their type.
         */
        @Provides
        @Singleton
        fun providePromotionNudgeClientStateReadOnlyRepository(
            startTypeRepository: PromotionNudgeClientStateRepository
        ): PromotionNudgeClientStateReadOnlyRepository {
            // No new object is made. The value returned is the repository passed in, and
            // @Singleton caches that reference for all later readers.
            return startTypeRepository
        }

        /**
         * Provided by hand instead of bound, because the constructor needs a URL that Dagger
         * cannot inject on its own.
         */
        @Provides
        @Singleton
        fun provideUnfinishedIntentQueryRemoteDataSource(
            network: CoupangNetwork
        ): UnfinishedIntentQueryRemoteDataSource {
            // The URL comes from ApiEndpoints.searchBarEndpoint, so changing that constant
            // redirects every query made through this singleton.
            return UnfinishedIntentQueryRemoteDataSourceImpl(
                network = network,
                url = ApiEndpoints.searchBarEndpoint
            )
        }
    }
}
