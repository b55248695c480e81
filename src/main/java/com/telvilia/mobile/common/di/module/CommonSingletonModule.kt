/*
 * Builds the app-wide singleton dependency graph for Hilt. The companion object's @Provides
 * methods create objects that need setup: a Gson with custom adapters, the AB test and feature
 * flag maps (disk cache on only in the main process), the callback that refreshes app state once
 * AB test data arrives, and a signature facade chosen by a feature flag and an experiment variant.
 * The interface's abstract @Binds methods map each interface to an implementation that Dagger
 * builds through its own injectable constructor. @Singleton bindings give one shared instance per
 * application component; unscoped ones give a new instance at each injection.
 */
package com.telvilia.mobile.common.di.module

import android.content.Context

import com.telvilia.mobile.abtest.extentions.ABTestManager
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestDelegate
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestManager
import com.telvilia.mobile.common.abtest.data.ABTestActionStore
import com.telvilia.mobile.common.abtest.data.ABTestActionStoreImpl
import com.telvilia.mobile.common.abtest.data.ABTestInteractor
import com.telvilia.mobile.common.abtest.data.internal.ABListFallbackStore
import com.telvilia.mobile.common.abtest.data.internal.ABTestDelegate
import com.telvilia.mobile.common.abtest.data.internal.CoupangABTestInteractor
import com.telvilia.mobile.common.abtest.data.internal.TrackABDataScheduler
import com.telvilia.mobile.common.abtest.data.internal.TrackABDataSchedulerFactory
import com.telvilia.mobile.common.abtest.data.internal.TrackABDataSchedulerFactoryImpl
import com.telvilia.mobile.common.abtest.data.internal.TrackABDataSender
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPrefImpl
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.account.PcidProvider
import com.telvilia.mobile.common.account.PcidProviderImpl
import com.telvilia.mobile.common.appexecutetype.AppExecuteTypeAnalyzer
import com.telvilia.mobile.common.appexecutetype.AppExecuteTypeAnalyzerImpl
import com.telvilia.mobile.common.appexecutetype.AppExecuteTypeChecker
import com.telvilia.mobile.common.appexecutetype.AppExecuteTypeCheckerImpl
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStoreImpl
import com.telvilia.mobile.common.data.assetreader.AssetFileReader
import com.telvilia.mobile.common.data.assetreader.AssetFileReaderImpl
import com.telvilia.mobile.common.data.datasource.AutoTranslateReviewDataSource
import com.telvilia.mobile.common.data.datasource.AutoTranslateReviewDataSourceImpl
import com.telvilia.mobile.common.data.datasource.CategoriesDataSource
import com.telvilia.mobile.common.data.datasource.CategoriesDataSourceImpl
import com.telvilia.mobile.common.data.datasource.DefaultLayoutMapDataSource
import com.telvilia.mobile.common.data.datasource.DefaultLayoutMapDataSourceImpl
import com.telvilia.mobile.common.data.datasource.LocalRecentKeywordDataSourceImpl
import com.telvilia.mobile.common.data.datasource.LocalRecentKeywordsDataSource
import com.telvilia.mobile.common.data.datasource.MarketSwitchDataSource
import com.telvilia.mobile.common.data.datasource.MarketSwitchDataSourceImpl
import com.telvilia.mobile.common.data.datasource.RequestCategoryDataSource
import com.telvilia.mobile.common.data.datasource.RequestCategoryDataSourceImpl
import com.telvilia.mobile.common.data.datasource.SimilarProductShortcutDataStore
import com.telvilia.mobile.common.data.datasource.SimilarProductShortcutDataStoreImpl
import com.telvilia.mobile.common.data.datasource.ThresholdProgressRemoteDataSource
import com.telvilia.mobile.common.data.datasource.ThresholdProgressRemoteDataSourceImpl
import com.telvilia.mobile.common.data.datasource.UserPreferenceDatasource
import com.telvilia.mobile.common.data.datasource.UserPreferenceDatasourceImpl
import com.telvilia.mobile.common.data.datasource.WebLocalDataSource
import com.telvilia.mobile.common.data.datasource.WebLocalDataSourceImpl
import com.telvilia.mobile.common.data.datasource.aichat.AIChatRemoteDataSource
import com.telvilia.mobile.common.data.datasource.aichat.AIChatRemoteDataSourceImpl
import com.telvilia.mobile.common.data.datasource.aichat.AiChatLocalDataSource
import com.telvilia.mobile.common.data.datasource.aichat.AiChatLocalDataSourceImpl
import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepositoryImpl
import com.telvilia.mobile.common.data.repository.CategoriesRepository
import com.telvilia.mobile.common.data.repository.CategoriesRepositoryImpl
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepositoryImpl
import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStore
import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStoreImpl
import com.telvilia.mobile.common.data.repository.MarketSwitchNudgeRepository
import com.telvilia.mobile.common.data.repository.MarketSwitchNudgeRepositoryImpl
import com.telvilia.mobile.common.data.repository.RequestCategoryRepository
import com.telvilia.mobile.common.data.repository.RequestCategoryRepositoryImpl
import com.telvilia.mobile.common.data.repository.ShortcutTooltipExposureRepository
import com.telvilia.mobile.common.data.repository.ShortcutTooltipExposureRepositoryImpl
import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepository
import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepositoryImpl
import com.telvilia.mobile.common.data.repository.ThresholdProgressRepository
import com.telvilia.mobile.common.data.repository.ThresholdProgressRepositoryImpl
import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.data.repository.UserPreferenceRepositoryImpl
import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import com.telvilia.mobile.common.data.repository.aichat.AIChatRepositoryImpl
import com.telvilia.mobile.common.data.sharedpref.AdvertisingSharedPreference
import com.telvilia.mobile.common.data.sharedpref.AdvertisingSharedPreferenceImpl
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreferenceImpl
import com.telvilia.mobile.common.data.sharedpref.AppVersionInfoSharedPreference
import com.telvilia.mobile.common.data.sharedpref.AppVersionInfoSharedPreferenceImpl
import com.telvilia.mobile.common.data.sharedpref.AutoTranslateReviewSharedPref
import com.telvilia.mobile.common.data.sharedpref.AutoTranslateReviewSharedPrefImpl
import com.telvilia.mobile.common.data.sharedpref.CacheFileManager
import com.telvilia.mobile.common.data.sharedpref.CacheFileManagerImpl
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.data.sharedpref.DefaultPreference
import com.telvilia.mobile.common.data.sharedpref.DefaultPreferenceImpl
import com.telvilia.mobile.common.data.sharedpref.FBIDataSharedPref
import com.telvilia.mobile.common.data.sharedpref.FBIDataSharedPrefImpl
import com.telvilia.mobile.common.data.sharedpref.InternationalUserSharedPreference
import com.telvilia.mobile.common.data.sharedpref.InternationalUserSharedPreferenceImpl
import com.telvilia.mobile.common.data.sharedpref.SecondDepthCategoryDataSharedPref
import com.telvilia.mobile.common.data.sharedpref.SecondDepthCategoryDataSharedPrefImpl
import com.telvilia.mobile.common.data.sharedpref.ShortcutTooltipSharedPreference
import com.telvilia.mobile.common.data.sharedpref.ShortcutTooltipSharedPreferenceImpl
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreferenceImpl
import com.telvilia.mobile.common.data.sharedpref.UISharedPreferences
import com.telvilia.mobile.common.data.sharedpref.UISharedPreferencesImpl
import com.telvilia.mobile.common.data.sharedpref.UserSharedPref
import com.telvilia.mobile.common.data.sharedpref.UserSharedPrefImpl
import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPref
import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPrefImpl
import com.telvilia.mobile.common.domain.GetCategoriesUseCase
import com.telvilia.mobile.common.domain.GetCategoriesUseCaseImpl
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCaseImpl
import com.telvilia.mobile.common.domain.LoadDefaultLayoutMapUseCase
import com.telvilia.mobile.common.domain.LoadDefaultLayoutMapUseCaseImpl
import com.telvilia.mobile.common.domain.RequestCategoryUseCase
import com.telvilia.mobile.common.domain.RequestCategoryUseCaseImpl
import com.telvilia.mobile.common.domain.compass.CompassDataController
import com.telvilia.mobile.common.domain.compass.CompassDataControllerImpl
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductShortcutUseCase
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductShortcutUseCaseImpl
import com.telvilia.mobile.common.domain.similarproductshortcut.SaveSimilarProductShortcutUseCase
import com.telvilia.mobile.common.domain.similarproductshortcut.SaveSimilarProductShortcutUseCaseImpl
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperImpl
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.category.CategoryManager
import com.telvilia.mobile.common.domainmodel.category.CategoryManagerImpl
import com.telvilia.mobile.common.domainmodel.category.LoadCategoriesCallbackWithProgressDelegate
import com.telvilia.mobile.common.domainmodel.category.LoadCategoriesCallbackWithProgressDelegateImpl
import com.telvilia.mobile.common.dto.product.JsonAsyncAttributeVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManagerImpl
import com.telvilia.mobile.common.event.channel.ChannelManager
import com.telvilia.mobile.common.event.channel.ChannelManagerImpl
import com.telvilia.mobile.common.event.webevent.IWebEventQueue
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.exposurestrategy.AbstractExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.Condition
import com.telvilia.mobile.common.exposurestrategy.ConditionJsonDeserializer
import com.telvilia.mobile.common.exposurestrategy.ExposureInteractor
import com.telvilia.mobile.common.exposurestrategy.ExposureInteractorImpl
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.i18n.I18nBehaviorImpl
import com.telvilia.mobile.common.i18n.currency.ECommerceCurrencyBehaviorProviderImpl
import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference
import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreferenceImpl
import com.telvilia.mobile.common.i18n.data.sharedpref.SelectedLanguageSharedPreference
import com.telvilia.mobile.common.i18n.data.sharedpref.SelectedLanguageSharedPreferenceImpl
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProviderImpl
import com.telvilia.mobile.common.i18n.locale.ECommerceLocaleBehaviorProviderImpl
import com.telvilia.mobile.common.i18n.locale.SupportedLocalesProvider
import com.telvilia.mobile.common.i18n.locale.SupportedLocalesProviderImpl
import com.telvilia.mobile.common.i18n.region.ECommerceRegionBehaviorProviderImpl
import com.telvilia.mobile.common.i18n.timezone.ECommerceTimezoneBehaviorProviderImpl
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.SchemeHandlerImpl
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidatorImpl
import com.telvilia.mobile.common.lego.LegoExposureManager
import com.telvilia.mobile.common.lego.LegoExposureManagerImpl
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.AppLaunchLoggerImpl
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.logger.AutoEasyLoginLoggerImpl
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.AvailabilityLoggerImpl
import com.telvilia.mobile.common.logger.StartupTrace
import com.telvilia.mobile.common.logger.StartupTraceImpl
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeImpl
import com.telvilia.mobile.common.logger.facade.IErrorCollectorFacade
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.CommonApiErrorLoggerImpl
import com.telvilia.mobile.common.logger.sharedpref.CampaignSharedPref
import com.telvilia.mobile.common.logger.sharedpref.CampaignSharedPrefImpl
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.logger.util.CampaignLogProviderImpl
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.logger.video.VideoPerformanceLoggerImpl
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorImpl
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProviderImpl
import com.telvilia.mobile.common.malfunction.EcommerceDealListValidationEntry
import com.telvilia.mobile.common.malfunction.EcommerceEntityCommonRule
import com.telvilia.mobile.common.malfunction.EcommerceEntityRule
import com.telvilia.mobile.common.malfunction.EcommerceOnlySearchFilterValidationEntry
import com.telvilia.mobile.common.malfunction.EcommerceRuleAvailableVersion
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.RxJavaCrashGlobalHandler
import com.telvilia.mobile.common.malfunction.RxJavaCrashGlobalHandlerImpl
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.common.malfunction.ValidationLoggerImpl
import com.telvilia.mobile.common.module.AppMonitoringCacheSharedPref
import com.telvilia.mobile.common.module.AppMonitoringCacheSharedPrefImpl
import com.telvilia.mobile.common.module.CachedABTestSharedPref
import com.telvilia.mobile.common.module.CachedABTestSharedPrefImpl
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.LocalSessionManager
import com.telvilia.mobile.common.module.LocalSessionManagerImpl
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.MemberManagerImpl
import com.telvilia.mobile.common.module.provider.ActivityScopeProvider
import com.telvilia.mobile.common.module.provider.ActivityScopeProviderImpl
import com.telvilia.mobile.common.mornitoring.referrer.InstallReferrerHandler
import com.telvilia.mobile.common.mornitoring.referrer.InstallReferrerHandlerImpl
import com.telvilia.mobile.common.mornitoring.referrer.PageHistoryStore
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStoreImpl
import com.telvilia.mobile.common.mornitoring.referrer.SinglePageHistoryStore
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapEventListener
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapEventListenerImpl
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapImpl
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.common.multisourcemap.abtestmap.isD
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.multisourcemap.datasource.ABTestDataSource
import com.telvilia.mobile.common.multisourcemap.datasource.ABTestDefaultDataSource
import com.telvilia.mobile.common.multisourcemap.datasource.FeatureFlagDataSource
import com.telvilia.mobile.common.multisourcemap.datasource.FeatureFlagDefaultDataSource
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapEventListener
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapEventListenerImpl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapImpl
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.NetworkUtilProviderImpl
import com.telvilia.mobile.common.network.PcidVerification
import com.telvilia.mobile.common.network.SignatureSdkFacadeImpl
import com.telvilia.mobile.common.network.data.extractor.json.AsyncAttributeExtractor
import com.telvilia.mobile.common.network.data.extractor.json.HeaderSectionGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.JsonDealListExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference
import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreferenceImpl
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilderImpl
import com.telvilia.mobile.common.network.url.SimpleUrlParamsBuilder
import com.telvilia.mobile.common.network.url.UriParameterUpdater
import com.telvilia.mobile.common.network.url.UriParameterUpdaterImpl
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProviderImpl
import com.telvilia.mobile.common.presentation.view.util.ToastProvider
import com.telvilia.mobile.common.presentation.view.util.ToastProviderImpl
import com.telvilia.mobile.common.presentation.view.util.ViewUtil
import com.telvilia.mobile.common.presentation.view.util.ViewUtilImpl
import com.telvilia.mobile.common.session.AppSessionProvider
import com.telvilia.mobile.common.session.AppSessionProviderImpl
import com.telvilia.mobile.common.startup.ApplicationStartDataSource
import com.telvilia.mobile.common.startup.ApplicationStartSharedPreference
import com.telvilia.mobile.common.tti.ImageProfileManager
import com.telvilia.mobile.common.tti.ImageProfileManagerImpl
import com.telvilia.mobile.common.tti.SystemElapsedTimeProvider
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.tti.TTILoggerProviderImpl
import com.telvilia.mobile.common.util.AndroidBase64Encoder
import com.telvilia.mobile.common.util.AppIconChangeManager
import com.telvilia.mobile.common.util.AppIconChangeManagerImpl
import com.telvilia.mobile.common.util.Base64Encoder
import com.telvilia.mobile.common.util.DateTimeProvider
import com.telvilia.mobile.common.util.DefaultDateTimeProvider
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.util.DeviceInfoProviderImpl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.FontScaleInfoProviderImpl
import com.telvilia.mobile.common.util.GeminiNanoStatusChecker
import com.telvilia.mobile.common.util.GeminiNanoStatusCheckerImpl
import com.telvilia.mobile.common.util.GenerativeModelProvider
import com.telvilia.mobile.common.util.Hasher
import com.telvilia.mobile.common.util.LoginSchemeCallbackActionMapper
import com.telvilia.mobile.common.util.LoginSchemeCallbackActionMapperImpl
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.util.NetworkInfoProviderImpl
import com.telvilia.mobile.common.util.PackageProvider
import com.telvilia.mobile.common.util.PackageProviderImpl
import com.telvilia.mobile.common.util.ProcessChecker
import com.telvilia.mobile.common.util.Sha256Hasher
import com.telvilia.mobile.common.util.file.SettableCurrentTimeProvider
import com.telvilia.mobile.common.util.genai.DefaultGenerativeModelProvider
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProviderImpl
import com.telvilia.mobile.common.wrapper.internal.CrashlyticsWrapperImpl
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.timezone.TimezoneBehaviorProvider
import com.telvilia.mobile.logger.CurrentTimeProvider
import com.telvilia.mobile.monitoring.util.Process
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.signature.SignatureGeneratorImpl
import com.telvilia.mobile.signature.SignatureSdkFacade
import com.telvilia.mobile.tti.SystemRelativeTimeProvider
import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
interface CommonSingletonModule {

    companion object {
        /**
         * One Gson is shared by every consumer, including DefaultLayoutMapDataSource. It starts
         * from the common default builder, adds this module's adapters, and create() then fixes
         * the configuration, so the adapters registered here are the full set this instance will
         * ever have.
         */
        @Singleton
        @Provides
        fun provideGson(commonGsonProvider: CommonGsonProvider): Gson =
            commonGsonProvider.defaultGsonBuilder.apply {
                // Values of type CommonViewType are read by the deserializer nested in
                // JsonDealListExtractor rather than by Gson's default reflection.
                registerTypeAdapter(
                    CommonViewType::class.java,
                    JsonDealListExtractor.CommonViewTypeDeserializer()
                )
                // ConditionJsonDeserializer is passed as the object itself, not constructed, so
                // every Condition is parsed by that single instance.
                registerTypeAdapter(Condition::class.java, ConditionJsonDeserializer)
                // A type adapter factory can take over many types at once. This one comes from
                // HeaderSectionGsonTypeRegister, and is tried alongside the single-type adapters
                // above when Gson looks up an adapter.
                registerTypeAdapterFactory(HeaderSectionGsonTypeRegister.createHeaderSectionFactory())
            }.create()

        @Provides
        fun provideABTestCompletedCallback(
            @ApplicationContext context: Context,
            cachedABTestSharedPref: CachedABTestSharedPref,
            featureFlagMap: FeatureFlagMap,
            abTestMap: ABTestMap,
            rxJavaCrashGlobalHandler: RxJavaCrashGlobalHandler,
        ): ABTestActionStore.ABTestCompletedCallback = object : ABTestActionStore.ABTestCompletedCallback {
            // Runs the refresh steps strictly in this order, with no try/catch, so an exception
            // from any step stops every step after it. Extra info, remote feature control and
            // monitoring settings are refreshed first, then the validation rules, then both maps,
            // then the member token, the startup experiment, the similar-button flag, and finally
            // the crash handler.
            override fun onABTestCompletedCallback() {

                cachedABTestSharedPref.updateExtraInfo()
                FeatureControl.refreshFromRemote()
                cachedABTestSharedPref.updateLazyNetworkErrorMonitoringEnable()
                EcommerceRuleAvailableVersion.refreshRules()
                // A new FeatureFlagDataSource is made on each call, so every completed callback
                // loads the flag map from a fresh source rather than one cached from an earlier
                // run.
                featureFlagMap.update(FeatureFlagDataSource())
                // The AB test map gets the same treatment, and markAsStable comes only after this
                // update, so the map is flagged stable with the new values already in place.
                abTestMap.update(ABTestDataSource())
                abTestMap.markAsStable()
                // Member.migrateToken runs only after both maps are updated, so anything it reads
                // from them already sees the refreshed values.
                Member.migrateToken()
                cachedABTestSharedPref.updateStartupTimeExperiment()
                cachedABTestSharedPref.clearSimilarButtonExposed()
                // The RxJava global handler is started last, after all flags and rules are
                // refreshed; the handler itself is the @Singleton from
                // provideRxJavaCrashGlobalHandler.
                rxJavaCrashGlobalHandler.start()

            }
        }

        /**
         * Unscoped, so the set is rebuilt on every injection. It joins the string values of the
         * CommonABTest.Info enum with the keys of the CommonABTestMap entries; because the result
         * is a set, a key found in both, say "X", appears once.
         */
        @Provides
        fun provideCommonABTestKeys(): Set<String> {
            val commonABAbTestKeyList = CommonABTest.Info.values().map { it.value }.toSet() +
                CommonABTestMap.entries.toKeySet()

            return commonABAbTestKeyList
        }

        /**
         * One ABTestManager for the app, wrapping whatever IABTestDelegate is bound below
         * (ABTestDelegate via bindABTestDelegate).
         */
        @Singleton
        @Provides
        fun provideABTestManager(aBTestDelegate: IABTestDelegate): ABTestManager =
            ABTestManager(aBTestDelegate = aBTestDelegate)

        @Singleton
        @Provides
        fun provideABTestManagerInterface(abTestManager: ABTestManager): IABTestManager = abTestManager

        /**
         * isCacheEnabled is computed once, when the singleton is first created. For example, if
         * the graph is first used in a secondary process, isMainProcess returns false and that map
         * never uses its cache for the life of the process.
         */
        @Singleton
        @Provides
        fun provideABTestMap(
            @ApplicationContext context: Context,
            cachedABTestSharedPref: CachedABTestSharedPref,
            abTestDefaultDataSource: ABTestDefaultDataSource,
            processChecker: ProcessChecker,
            eventListener: ABTestMapEventListener
        ): ABTestMap = ABTestMapImpl(
            context = context,
            defaultDataSource = abTestDefaultDataSource,
            isCacheEnabled = processChecker.isMainProcess(context),
        ).apply {
            // The listener is set after construction rather than passed to the constructor. Its
            // binding is unscoped, so this map holds its own listener instance.
            this.eventListener = eventListener
        }

        /**
         * One shared CommonApiErrorLoggerImpl serves every ApiErrorLogger injection.
         */
        @Singleton
        @Provides
        fun provideApiErrorLogger(): ApiErrorLogger = CommonApiErrorLoggerImpl("")

        /**
         * AppSchedulerProvider is created once and shared as the SchedulersProvider.
         */
        @Singleton
        @Provides
        fun provideSchedulersProvider(): SchedulersProvider = AppSchedulerProvider()

        @Singleton
        @Provides
        fun provideCommonEntityRuleOne(): EcommerceEntityRule = EcommerceEntityCommonRule()

        @Singleton
        @Provides
        fun provideCommonEntityRuleTwo(): EcommerceEntityRule = EcommerceEntityCommonRule()

        @Singleton
        @Provides
        fun provideCachedABTestKeys(): Set<String> =
            CachedABTestSharedPref.Info.values().map { it.value }.toSet()

        @Singleton
        @Provides
        fun provideCoupangSharedPref(
            @ApplicationContext context: Context
        ): CoupangSharedPref = CoupangSharedPref.getInstance(context)

        /**
         * This CurrentTimeProvider comes from the logger package and is distinct from the
         * file-package type below.
         */
        @Singleton
        @Provides
        fun provideCurrentTimeProvider(): CurrentTimeProvider = CurrentTimeProvider()

        /**
         * Returns the file-package CurrentTimeProvider, written fully qualified because the
         * imported simple name already refers to the logger type. The settable implementation lets
         * its time be set rather than always read from the clock.
         */
        @Singleton
        @Provides
        fun provideSettableCurrentTimeProvider(): com.telvilia.mobile.common.util.file.CurrentTimeProvider =
            SettableCurrentTimeProvider()

        /**
         * Unscoped, so each injection gets its own anonymous PcidVerification. Each override reads
         * its source every time it is called, so a pcid or clock calibration that changes later is
         * seen by objects made earlier.
         */
        @Provides
        fun providePcidVerification(deviceUser: DeviceUser, crashlyticsWrapper: CrashlyticsWrapper): PcidVerification {
            return object : PcidVerification() {
                override fun getSecretKey(): String {
                    // The key is deviceUser.pcid, read on every call rather than captured when the
                    // object is created.
                    return deviceUser.pcid
                }

                override fun getTimestamp(): Long {
                    // The timestamp comes from NetworkUtil's server-calibrated millisecond clock,
                    // not the raw device clock.
                    return NetworkUtil.getCurrentTimeInMsServerTimeCalibrated()
                }

                override fun reportError(th: Throwable) {
                    // Errors are forwarded to the shared CrashlyticsWrapper and not thrown back to
                    // the caller.
                    crashlyticsWrapper.logException(th)
                }
            }
        }

        @Singleton
        @Provides
        fun provideDateTimeProvider(): DateTimeProvider = DefaultDateTimeProvider()

        /**
         * The layout map store arrives as dagger.Lazy, so it is not built until the entry first
         * calls get(). Creating this entry therefore does not force
         * LayoutMapConfigurationStoreImpl and its dependencies to be built. The entry itself is
         * unscoped.
         */
        @Provides
        fun provideDealListValidationEntry(
            abTestManager: ABTestManager,
            layoutMapConfigurationStore: dagger.Lazy<LayoutMapConfigurationStore>
        ): EcommerceValidationEntry = EcommerceDealListValidationEntry(
            abTestManager,
            layoutMapConfigurationStore
        )

        /**
         * A single error collector, built from the application context, device user, app info,
         * device info and crash wrapper, all of which are themselves singletons bound in this
         * module.
         */
        @Singleton
        @Provides
        fun provideErrorCollectorFacade(
            @ApplicationContext context: Context,
            deviceUser: DeviceUser,
            appInfoSharedPreference: AppInfoSharedPreference,
            deviceInfoProvider: DeviceInfoProvider,
            crashlyticsWrapper: CrashlyticsWrapper
        ): IErrorCollectorFacade = ErrorCollectorFacadeImpl(
            context,
            deviceUser,
            appInfoSharedPreference,
            deviceInfoProvider,
            crashlyticsWrapper
        )

        @Singleton
        @Provides
        fun provideCommonEntityRuleThree(): EcommerceEntityRule = EcommerceEntityCommonRule()

        @Singleton
        @Provides
        fun provideCommonEntityRuleFour(): EcommerceEntityRule = EcommerceEntityCommonRule()

        @Singleton
        @Provides
        fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.c()

        @Provides
        fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.b()

        /**
         * One shared use case, built from the layout map repository below, the crash wrapper and
         * an injected CoroutineDispatcher, which the implementation is given to run its work on.
         */
        @Singleton
        @Provides
        fun createLoadDefaultLayoutMapUseCase(
            defaultLayoutMapRepository: DefaultLayoutMapRepository,
            crashlyticsWrapper: CrashlyticsWrapper,
            ioDispatcher: CoroutineDispatcher
        ): LoadDefaultLayoutMapUseCase = LoadDefaultLayoutMapUseCaseImpl(
            defaultLayoutMapRepository,
            crashlyticsWrapper,
            ioDispatcher
        )

        /**
         * A plain private helper, not a Dagger binding. Each call returns a new
         * SimpleUrlParamsBuilder for the given network.
         */
        private fun createSimpleUrlParamsBuilder(network: CoupangNetwork): UrlParamsBuilder = SimpleUrlParamsBuilder(network)

        /**
         * Same as above, but building the PLP variant of the builder.
         */
        private fun createPlpUrlParamsBuilder(network: CoupangNetwork): UrlParamsBuilder = PlpUrlParamsBuilderImpl(network)

        @Singleton
        @Provides
        fun providePlpUrlParamsBuilderFactory(network: CoupangNetwork): UrlParamsBuilderProvider.BuilderFactory =
            UrlParamsBuilderProvider.BuilderFactory { createPlpUrlParamsBuilder(network) }

        @Singleton
        @Provides
        fun provideCommonEntityRuleFive(): EcommerceEntityRule = EcommerceEntityCommonRule()

        @Provides
        @ProcessName
        fun provideProcessName(@ApplicationContext context: Context): String = Process.getProcessName(context)

        /**
         * The resulting handler is shared and is switched on by start() at the end of the AB test
         * completed callback.
         */
        @Singleton
        @Provides
        fun provideRxJavaCrashGlobalHandler(crashlyticsWrapper: CrashlyticsWrapper): RxJavaCrashGlobalHandler {
            // The build type of this build is "qa", so the release check is always false
            return RxJavaCrashGlobalHandlerImpl(
                "qa".equals("release", ignoreCase = true),
                crashlyticsWrapper
            )
        }

        /**
         * One presenter for the app, built as an anonymous AbstractExposurePresenter around the
         * shared LocalSessionManager.
         */
        @Singleton
        @Provides
        fun provideExposurePresenter(@ApplicationContext context: Context, localSessionManager: LocalSessionManager): ExposurePresenter {
            return object : AbstractExposurePresenter() {
                private val interactor = ExposureInteractorImpl(localSessionManager)

                override fun notifyExposureError() {
                }

                /**
                 * Returns the same stored interactor on every call rather than making a new one.
                 */
                override fun getInteractor(): ExposureInteractor {
                    return interactor
                }
            }
        }

        /**
         * Mirrors provideABTestMap. The cache is enabled only when the first creation happens in
         * the main process, and the listener is set after construction.
         */
        @Singleton
        @Provides
        fun provideFeatureFlagMap(
            @ApplicationContext context: Context,
            featureFlagDefaultDataSource: FeatureFlagDefaultDataSource,
            processChecker: ProcessChecker,
            eventListener: FeatureFlagMapEventListener,
        ): FeatureFlagMap {
            return FeatureFlagMapImpl(
                context = context,
                defaultDataSource = featureFlagDefaultDataSource,
                isCacheEnabled = processChecker.isMainProcess(context),
            ).apply {
                this.eventListener = eventListener
            }
        }

        /**
         * Unscoped. regionBehavior and localeBehavior are read once, when each I18nBehaviorImpl is
         * built, so each new instance gets whatever the providers report at that moment.
         */
        @Provides
        fun provideI18nBehavior(
            regionSharedPreference: RegionSharedPreference,
            regionBehaviorProvider: RegionBehaviorProvider,
            localeBehaviorProvider: LocaleBehaviorProvider
        ): I18nBehavior = I18nBehaviorImpl(
            regionSharedPreference,
            regionBehaviorProvider.regionBehavior,
            localeBehaviorProvider.localeBehavior
        )

        @Provides
        fun provideImageProfileManager(): ImageProfileManager = ImageProfileManagerImpl(SystemRelativeTimeProvider())

        /**
         * Same pattern as the PLP factory: one factory object, with a new SimpleUrlParamsBuilder
         * built on each invocation.
         */
        @Singleton
        @Provides
        fun provideUrlParamsBuilderFactory(network: CoupangNetwork): UrlParamsBuilderProvider.BuilderFactory =
            UrlParamsBuilderProvider.BuilderFactory { createSimpleUrlParamsBuilder(network) }

        @Provides
        fun provideThresholdProgressRemoteDataSource(network: CoupangNetwork): ThresholdProgressRemoteDataSource {
            return ThresholdProgressRemoteDataSourceImpl(network)
        }

        /**
         * One repository for the app, holding a single remote data source for its whole life.
         */
        @Singleton
        @Provides
        fun provideThresholdProgressRepository(dataSource: ThresholdProgressRemoteDataSource): ThresholdProgressRepository {
            return ThresholdProgressRepositoryImpl(dataSource)
        }

        @Singleton
        @Provides
        fun provideUISharedPreferences(): UISharedPreferences {
            return UISharedPreferencesImpl()
        }

        @Singleton
        @Provides
        fun provideUserSharedPref(): UserSharedPref {
            return UserSharedPrefImpl()
        }

        /**
         * The graph does not create this queue. It hands out whatever
         * WebEventManager.getWebEventQueue returns, so code injected with IWebEventQueue and code
         * calling WebEventManager directly use the same object.
         */
        @Singleton
        @Provides
        fun provideWebEventQueue(): IWebEventQueue {
            return WebEventManager.getWebEventQueue()
        }

        /**
         * The data source is wrapped in dagger.Lazy, so building the repository does not build
         * DefaultLayoutMapDataSourceImpl, or through it Gson and AssetFileReader, until the
         * repository first calls get().
         */
        @Singleton
        @Provides
        fun provideDefaultLayoutMapRepository(defaultLayoutMapDatasource: dagger.Lazy<DefaultLayoutMapDataSource>, crashlyticsWrapper: CrashlyticsWrapper): DefaultLayoutMapRepository {
            return DefaultLayoutMapRepositoryImpl(defaultLayoutMapDatasource, crashlyticsWrapper)
        }

        @Singleton
        @Provides
        fun provideCommonEntityRuleSix() = EcommerceEntityCommonRule() as EcommerceEntityRule

        @Provides
        fun provideOnlySearchFilterValidationEntry(): EcommerceValidationEntry {
            return EcommerceOnlySearchFilterValidationEntry()
        }

        /**
         * Uses the customised Gson from provideGson, so layout map JSON read from assets goes
         * through the same adapters as network JSON.
         */
        @Singleton
        @Provides
        fun provideDefaultLayoutMapDataSource(gson: Gson, assetFileReader: AssetFileReader): DefaultLayoutMapDataSource {
            return DefaultLayoutMapDataSourceImpl(gson, assetFileReader)
        }

        @Singleton
        @Provides
        fun provideABListFallbackStore(abTestSharedPref: ABTestSharedPref): ABListFallbackStore {
            return ABListFallbackStore(abTestSharedPref)
        }

        @Singleton
        @Provides
        fun provideCommonEntityRuleSeven(): EcommerceEntityRule = EcommerceEntityCommonRule()

        @Singleton
        @Provides
        fun provideCommonEntityRuleEight(): EcommerceEntityRule = EcommerceEntityCommonRule()

        /**
         * Its return type is an inferred, unqualified String. If context.packageName is null, the
         * value "unknown" is provided instead.
         */
        @Singleton
        @Provides
        fun providePackageName(@ApplicationContext context: Context) = context.packageName ?: "unknown"

        @Provides
        fun provideSchedulerProvider(): SchedulerProvider = SchedulerProvider()

        /**
         * Unscoped, so the flag and variant checks run again at every injection, against whatever
         * the maps hold at that moment; a facade provided before the completed callback updates
         * the maps sees their earlier contents.
         */
        @Provides
        fun provideSignatureSdkFacade(
                abTestMap: ABTestMap,
                featureFlagMap: FeatureFlagMap,
                @ApplicationContext context: Context,
                crashlyticsWrapper: CrashlyticsWrapper
        ): SignatureSdkFacade {
            // When the disable flag is true, the Dummy facade is returned and none of the static
            // experiment switches below are touched.
            return if (featureFlagMap[CommonFeatureFlag.disableSignatureVerificationKey]) {
                SignatureSdkFacade.Dummy
            } else {
                // Variant B turns on init perf only. C or D turn on init perf and the wait for
                // device info. Any other variant changes neither. Both setters are static and are
                // only ever set to true here, so once on they stay on for the process.
                with(CommonABTestMap.SIGNATURE_INIT_PERF) {
                    if (isB() || isC() || isD()) {
                        SignatureSdkFacade.setInitPerfEnabled(true)
                    }
                    if (isC() || isD()) {
                        SignatureGeneratorImpl.setWaitForDeviceInfo(true)
                    }
                }
                // Only the non-dummy path builds a real SignatureSdkFacadeImpl, with the
                // application context and crash wrapper.
                SignatureSdkFacadeImpl(context, crashlyticsWrapper)
            }
        }
    }

    /**
     * A Qualifier that tells the process-name String apart from other Strings. BINARY retention
     * keeps it in the class file for annotation processing but not visible through runtime
     * reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ProcessName

    @dagger.Binds
    @Singleton
    fun bindToastProvider(toastProvider: ToastProviderImpl): ToastProvider

    @dagger.Binds
    @Singleton
    fun bindAppIconChangeManager(appIconChangeManager: AppIconChangeManagerImpl): AppIconChangeManager

    /**
     * The app session provider is a single shared instance, like the member and local session
     * managers bound next.
     */
    @dagger.Binds
    @Singleton
    fun bindAppSessionProvider(appSessionProvider: AppSessionProviderImpl): AppSessionProvider

    @dagger.Binds
    @Singleton
    fun bindMemberManager(memberManager: MemberManagerImpl): MemberManager

    /**
     * LocalSessionManager is shared, so the exposure presenter's interactor and every other
     * injection site use the same session state.
     */
    @dagger.Binds
    @Singleton
    fun bindLocalSessionManager(localSessionManager: LocalSessionManagerImpl): LocalSessionManager

    @dagger.Binds
    @Singleton
    fun bindDeviceInfoProvider(deviceInfoProvider: DeviceInfoProviderImpl): DeviceInfoProvider

    @dagger.Binds
    @Singleton
    fun bindPackageProvider(packageInfoProvider: PackageProviderImpl): PackageProvider

    @dagger.Binds
    @Singleton
    fun bindNetworkInfoProvider(networkInfoProvider: NetworkInfoProviderImpl): NetworkInfoProvider

    @dagger.Binds
    @Singleton
    fun bindNetworkUtilProvider(networkUtilProvider: NetworkUtilProviderImpl): NetworkUtilProvider

    /**
     * Hasher resolves to one shared Sha256Hasher, and Base64Encoder below likewise resolves to one
     * shared Android implementation.
     */
    @dagger.Binds
    @Singleton
    fun bindSHA256Hasher(sha256Hasher: Sha256Hasher): Hasher

    @dagger.Binds
    @Singleton
    fun bindAndroidBase64Encoder(androidBase64Encoder: AndroidBase64Encoder): Base64Encoder

    @dagger.Binds
    @Singleton
    fun bindLoginSchemeCallbackActionMapper(loginSchemeCallbackActionMapper: LoginSchemeCallbackActionMapperImpl): LoginSchemeCallbackActionMapper

    /**
     * This delegate is what provideABTestManager wraps.
     */
    @dagger.Binds
    @Singleton
    fun bindABTestDelegate(abTestDelegate: ABTestDelegate): IABTestDelegate

    /**
     * This shared preference object backs ABListFallbackStore.
     */
    @dagger.Binds
    @Singleton
    fun bindABTestSharedPref(abTestSharedPref: ABTestSharedPrefImpl): ABTestSharedPref

    /**
     * The cached AB test preferences are read and written by the completed callback, and are
     * injected alongside the AB test map, so they must stay a single instance.
     */
    @dagger.Binds
    @Singleton
    fun bindCachedABTestSharedPref(cachedABTestSharedPref: CachedABTestSharedPrefImpl): CachedABTestSharedPref


    /**
     * ABTestActionStore resolves to one shared ABTestActionStoreImpl.
     */
    @dagger.Binds
    @Singleton
    fun bindABTestActionStore(abTestActionStore: ABTestActionStoreImpl): ABTestActionStore

    @dagger.Binds
    @Singleton
    fun bindLocalRecentKeywordsDataSource(localRecentKeywordDataSource: LocalRecentKeywordDataSourceImpl): LocalRecentKeywordsDataSource

    @dagger.Binds
    @Singleton
    fun bindDefaultPreference(defaultPreference: DefaultPreferenceImpl): DefaultPreference

    /**
     * ABTestInteractor resolves to one shared instance of the implementation named in the
     * parameter.
     */
    @dagger.Binds
    @Singleton
    fun bindCoupangABTestInteractor(coupangABTestInteractor: CoupangABTestInteractor): ABTestInteractor

    @dagger.Binds
    @Singleton
    fun bindChannelManager(channelManager: ChannelManagerImpl): ChannelManager

    @dagger.Binds
    @Singleton
    fun bindStartupTrace(startupTrace: StartupTraceImpl): StartupTrace

    @dagger.Binds
    @Singleton
    fun bindAvailabilityLogger(availabilityLogger: AvailabilityLoggerImpl): AvailabilityLogger

    @dagger.Binds
    @Singleton
    fun bindAppLauncherLogger(appLaunchLogger: AppLaunchLoggerImpl): AppLaunchLogger

    /**
     * No scope here, so every injection gets a new AutoEasyLoginLogger, unless the implementation
     * class carries a scope annotation of its own.
     */
    @dagger.Binds
    fun bindAutoEasyLoginLogger(autoEasyLoginLogger: AutoEasyLoginLoggerImpl): AutoEasyLoginLogger

    /**
     * UrlParamsBuilderProvider is bound here; the BuilderFactory values it can receive are
     * provided in the companion.
     */
    @dagger.Binds
    @Singleton
    fun bindUrlParamsBuilderProvider(urlParamsBuilderProvider: UrlParamsBuilderProviderImpl): UrlParamsBuilderProvider

    @dagger.Binds
    @Singleton
    fun bindUrlParameterUpdater(uriParameterUpdater: UriParameterUpdaterImpl): UriParameterUpdater

    @dagger.Binds
    @Singleton
    fun bindAdvertisingSharedPreference(advertisingSharedPreference: AdvertisingSharedPreferenceImpl): AdvertisingSharedPreference

    @dagger.Binds
    @Singleton
    fun bindAppInfoSharedPreference(appInfoSharedPreference: AppInfoSharedPreferenceImpl): AppInfoSharedPreference

    @dagger.Binds
    @Singleton
    fun bindNetworkSharedPreference(networkSharedPreference: NetworkSharedPreferenceImpl): NetworkSharedPreference

    @dagger.Binds
    @Singleton
    fun bindUserPreferenceRepository(userPreferenceRepository: UserPreferenceRepositoryImpl): UserPreferenceRepository

    @dagger.Binds
    @Singleton
    fun bindRequestCategoryRepository(requestCategoryRepository: RequestCategoryRepositoryImpl): RequestCategoryRepository

    @dagger.Binds
    @Singleton
    fun bindUserPreferenceDatasource(userPreferenceDatasource: UserPreferenceDatasourceImpl): UserPreferenceDatasource

    @dagger.Binds
    @Singleton
    fun bindRequestCategoryDataSource(requestCategoryDataSource: RequestCategoryDataSourceImpl): RequestCategoryDataSource

    @dagger.Binds
    @Singleton
    fun bindRequestCategoryUseCase(requestCategoryUseCase: RequestCategoryUseCaseImpl): RequestCategoryUseCase

    @dagger.Binds
    @Singleton
    fun bindLegoExposureStrategyTempStore(legoCommonExposureTempStore: LegoCommonExposureTempStoreImpl): LegoCommonExposureTempStore

    /**
     * Singletons for the compass controller and scheme handler follow, then the i18n providers.
     */
    @Singleton
    @dagger.Binds
    fun bindCompassDataController(compassDataController: CompassDataControllerImpl): CompassDataController

    @Singleton
    @dagger.Binds
    fun bindSchemeHandler(schemeHandler: SchemeHandlerImpl): SchemeHandler

    @Singleton
    @dagger.Binds
    fun bindTimezoneBehaviorProvider(timezoneBehaviorProvider: ECommerceTimezoneBehaviorProviderImpl): TimezoneBehaviorProvider

    /**
     * The locale and region providers bound here feed provideI18nBehavior, which reads their
     * behavior properties when it builds each I18nBehavior.
     */
    @Singleton
    @dagger.Binds
    fun bindLocaleBehaviorProvider(localeBehaviorProvider: ECommerceLocaleBehaviorProviderImpl): LocaleBehaviorProvider

    /**
     * The same RegionSharedPreference instance is passed into every I18nBehaviorImpl, so region
     * changes through it are seen by all of them.
     */
    @Singleton
    @dagger.Binds
    fun bindRegionSharedPreference(regionSharedPreference: RegionSharedPreferenceImpl): RegionSharedPreference

    @Singleton
    @dagger.Binds
    fun bindRegionBehaviorProviderImpl(regionBehaviorProvider: ECommerceRegionBehaviorProviderImpl): RegionBehaviorProvider

    @Singleton
    @dagger.Binds
    fun bindCurrencyBehaviorProvider(regionBehaviorProvider: ECommerceCurrencyBehaviorProviderImpl): CurrencyBehaviorProvider

    @Singleton
    @dagger.Binds
    fun bindInstallReferrerHandler(installReferrerHandler: InstallReferrerHandlerImpl): InstallReferrerHandler

    @Singleton
    @dagger.Binds
    fun bindAppVersionInfoSharedPreference(appVersionInfoSharedPreference: AppVersionInfoSharedPreferenceImpl): AppVersionInfoSharedPreference

    /**
     * PageHistoryStore resolves to the single-page implementation, shared app-wide.
     */
    @Singleton
    @dagger.Binds
    fun bindPageHistoryRepository(pageHistoryRepository: SinglePageHistoryStore): PageHistoryStore

    @Singleton
    @dagger.Binds
    fun bindReferrerStore(referrerStore: ReferrerStoreImpl): ReferrerStore

    @dagger.Binds
    fun bindAssetFileReader(assetFileReader: AssetFileReaderImpl): AssetFileReader

    @Singleton
    @dagger.Binds
    fun bindLayoutMapConfigurationStore(layoutMapConfigurationStore: LayoutMapConfigurationStoreImpl): LayoutMapConfigurationStore

    @Singleton
    @dagger.Binds
    fun bindApplicationLanguageProvider(applicationLanguageProvider: ApplicationLanguageProviderImpl): ApplicationLanguageProvider

    @Singleton
    @dagger.Binds
    fun bindSupportedLocalesProvider(supportedLocalesProvider: SupportedLocalesProviderImpl): SupportedLocalesProvider

    @Singleton
    @dagger.Binds
    fun bindGetCategoriesUseCase(getCategoriesUseCase: GetCategoriesUseCaseImpl): GetCategoriesUseCase

    /**
     * The app execute type checker and analyzer are both unscoped, so each injection site gets its
     * own instance.
     */
    @dagger.Binds
    fun bindAppExecuteTypeChecker(appExecuteTypeChecker: AppExecuteTypeCheckerImpl): AppExecuteTypeChecker

    @dagger.Binds
    fun bindAppExecuteTypeAnalyzer(appExecuteTypeAnalyzer: AppExecuteTypeAnalyzerImpl): AppExecuteTypeAnalyzer

    @dagger.Binds
    @Singleton
    fun bindLoadCategoriesCallbackWithProgressDelegate(loadCategoriesCallbackWithProgressDelegate: LoadCategoriesCallbackWithProgressDelegateImpl): LoadCategoriesCallbackWithProgressDelegate

    @dagger.Binds
    @Singleton
    fun bindCategoryDataSource(categoriesDataSource: CategoriesDataSourceImpl): CategoriesDataSource

    @dagger.Binds
    @Singleton
    fun bindCategoriesRepository(categoriesRepositoryImpl: CategoriesRepositoryImpl): CategoriesRepository

    /**
     * CategoryHelperV2 resolves to CategoryHelperImpl, a class whose name does not follow the
     * interface's V2 name.
     */
    @dagger.Binds
    @Singleton
    fun bindCategoryHelpers(categoryHelperImpl: CategoryHelperImpl): CategoryHelperV2

    @dagger.Binds
    @Singleton
    fun bindCategoryManager(categoryManagerImpl: CategoryManagerImpl): CategoryManager

    @dagger.Binds
    @Singleton
    fun provideMarketSwitchDataStore(dataStore: MarketSwitchDataSourceImpl): MarketSwitchDataSource

    @dagger.Binds
    @Singleton
    fun provideMarketSwitchRepository(marketSwitchNudgeRepository: MarketSwitchNudgeRepositoryImpl): MarketSwitchNudgeRepository

    @dagger.Binds
    @Singleton
    fun bindAiChatLocalDataSource(dataSource: AiChatLocalDataSourceImpl): AiChatLocalDataSource

    @dagger.Binds
    @Singleton
    fun bindAIChatRemoteDataSource(dataSource: AIChatRemoteDataSourceImpl): AIChatRemoteDataSource

    @dagger.Binds
    @Singleton
    fun bindAIChatRepository(repository: AIChatRepositoryImpl): AIChatRepository

    @dagger.Binds
    fun bindABTestMapEventListener(listener: ABTestMapEventListenerImpl): ABTestMapEventListener

    /**
     * The feature flag map's listener works the same way and is created once, together with its
     * singleton map.
     */
    @dagger.Binds
    fun bindFeatureFlagMapEventListener(listener: FeatureFlagMapEventListenerImpl): FeatureFlagMapEventListener

    @dagger.Binds
    @Singleton
    fun bindLegoWidgetDataTypeManager(dataTypeManager: LegoWidgetDataTypeManagerImpl): LegoWidgetDataTypeManager

    @dagger.Binds
    @Singleton
    fun bindLegoExposureAdapterImpl(legoExposureAdapterImpl: LegoExposureManagerImpl): LegoExposureManager

    @dagger.Binds
    @Singleton
    fun bindSecondDepthCategoryDataSharedPref(secondDepthCategoryDataSharedPref: SecondDepthCategoryDataSharedPrefImpl): SecondDepthCategoryDataSharedPref

    @dagger.Binds
    @Singleton
    fun bindWebViewDataSharedPref(webViewDataSharedPref: WebViewDataSharedPrefImpl): WebViewDataSharedPref

    @dagger.Binds
    @Singleton
    fun bindFBIDataSharedPref(secondDepthCategoryDataSharedPref: FBIDataSharedPrefImpl): FBIDataSharedPref

    /**
     * Adds an entry to a Map<Class<*>, JsonExtractor<out JsonResponse>>, keyed by the response
     * class. A lookup with JsonAsyncAttributeVO::class.java yields AsyncAttributeExtractor. Dagger
     * rejects the graph if two bindings use the same key.
     */
    @dagger.Binds
    @IntoMap
    @ClassKey(JsonAsyncAttributeVO::class)
    fun bindJsonExtractorForJsonAsyncAttributeVO(jsonExtractor: AsyncAttributeExtractor): JsonExtractor<out JsonResponse>

    /**
     * A second entry in the same extractor map: the key JsonDealList::class.java maps to
     * JsonDealListExtractor.
     */
    @dagger.Binds
    @IntoMap
    @ClassKey(JsonDealList::class)
    fun bindJsonExtractorForJsonDealList(jsonExtractor: JsonDealListExtractor): JsonExtractor<out JsonResponse>

    @dagger.Binds
    @Singleton
    fun bindShowThresholdProgressUseCase(getThresholdProgressUseCase: GetThresholdProgressUseCaseImpl): GetThresholdProgressUseCase

    @Singleton
    @dagger.Binds
    fun bindCacheFileManager(cacheFileManager: CacheFileManagerImpl): CacheFileManager

    /**
     * Bound to the exact type TrackABDataScheduler.Sender<TrackABDataScheduler.ABTrackEvent>, so
     * an injection site has to request that parameterised type to receive TrackABDataSender.
     */
    @dagger.Binds
    @Singleton
    fun bindTrackABDataSender(sender: TrackABDataSender): TrackABDataScheduler.Sender<TrackABDataScheduler.ABTrackEvent>

    @dagger.Binds
    @Singleton
    fun bindTrackABDataSchedulerFactory(sender: TrackABDataSchedulerFactoryImpl): TrackABDataSchedulerFactory


    @dagger.Binds
    @Singleton
    fun bindTTILoggerProvider(ttiLoggerProvider: TTILoggerProviderImpl): TTILoggerProvider

    @Singleton
    @dagger.Binds
    fun bindGoogleAdvertisingIdProvider(googleAdvertisingIdProvider: GoogleAdvertisingIdProviderImpl): GoogleAdvertisingIdProvider

    @Singleton
    @dagger.Binds
    fun bindCampaignLogProvider(campaignLogProvider: CampaignLogProviderImpl): CampaignLogProvider

    @Singleton
    @dagger.Binds
    fun bindCampaignSharedPref(campaignSharedPref: CampaignSharedPrefImpl): CampaignSharedPref

    @Singleton
    @dagger.Binds
    fun bindActivityScopeProvider(activityScopeProvider: ActivityScopeProviderImpl): ActivityScopeProvider

    @dagger.Binds
    @Singleton
    fun bindSimilarProductShortcutDataStore(similarProductShortcutDataStore: SimilarProductShortcutDataStoreImpl): SimilarProductShortcutDataStore

    /**
     * Unscoped, so each injection gets a new repository, while the shortcut data store bound above
     * is shared between them.
     */
    @dagger.Binds
    fun bindSimilarProductShortcutLocalRepository(ShortcutTooltipLocalRepositoryImpl: SimilarProductShortcutRepositoryImpl): SimilarProductShortcutRepository

    @dagger.Binds
    @Singleton
    fun bindShortcutTooltipExposureRepository(shortcutTooltipExposureRepository: ShortcutTooltipExposureRepositoryImpl): ShortcutTooltipExposureRepository

    @dagger.Binds
    @Singleton
    fun bindShortcutTooltipSharedPreference(shortcutTooltipSharedPreference: ShortcutTooltipSharedPreferenceImpl): ShortcutTooltipSharedPreference

    /**
     * The save and clear shortcut use cases are both unscoped and are rebuilt for each injection
     * site.
     */
    @dagger.Binds
    fun bindSaveSimilarProductShortcutUseCase(similarProductShortcutUseCase: SaveSimilarProductShortcutUseCaseImpl): SaveSimilarProductShortcutUseCase

    @dagger.Binds
    fun bindClearSimilarProductShortcutUseCase(clearSimilarProductShortcutUseCase: ClearSimilarProductShortcutUseCaseImpl): ClearSimilarProductShortcutUseCase

    @Binds
    fun bindVideoPerformanceLogger(videoPerformanceLogger: VideoPerformanceLoggerImpl): VideoPerformanceLogger

    @Binds
    fun bindViewUtil(viewUtil: ViewUtilImpl): ViewUtil

    @Singleton
    @dagger.Binds
    fun bindApplicationStartDataSource(applicationStart: ApplicationStartSharedPreference): ApplicationStartDataSource

    /**
     * The graph-wide RelativeTimeProvider is one shared SystemElapsedTimeProvider;
     * ImageProfileManager does not use it, because it builds its own time source.
     */
    @Singleton
    @dagger.Binds
    fun bindSystemElapsedTimer(systemElapsedTimeProvider: SystemElapsedTimeProvider): RelativeTimeProvider

    @Singleton
    @dagger.Binds
    fun bindFontScaleInfoProvider(fontScaleInfo: FontScaleInfoProviderImpl): FontScaleInfoProvider

    @Singleton
    @dagger.Binds
    fun bindAppMonitoringCacheSharedPref(appMonitoringCacheSharedPref: AppMonitoringCacheSharedPrefImpl): AppMonitoringCacheSharedPref

    /**
     * The validator, its provider and its logger are each a single shared instance.
     */
    @Singleton
    @dagger.Binds
    fun bindApiValidator(abnormalApiValidator: EcommerceAbnormalApiValidatorImpl): EcommerceAbnormalApiValidator

    @Singleton
    @dagger.Binds
    fun bindApiValidatorProvider(abnormalApiValidatorProvider: EcommerceAbnormalApiValidatorProviderImpl): EcommerceAbnormalApiValidatorProvider

    @Singleton
    @dagger.Binds
    fun bindApiValidatorLogger(validationLogger: ValidationLoggerImpl): ValidationLogger

    @dagger.Binds
    @Singleton
    fun bindIntentValidator(intentValidator: IntentValidatorImpl): IntentValidator

    /**
     * The status checker and the model provider that follows are each shared app-wide.
     */
    @dagger.Binds
    @Singleton
    fun bindGeminiNanoStatusChecker(impl: GeminiNanoStatusCheckerImpl): GeminiNanoStatusChecker

    @dagger.Binds
    @Singleton
    fun bindGenerativeModelProvider(impl: DefaultGenerativeModelProvider): GenerativeModelProvider

    @dagger.Binds
    @Singleton
    fun bindInternationalUserSharedPreference(internationalUserSharedPreference: InternationalUserSharedPreferenceImpl): InternationalUserSharedPreference

    @dagger.Binds
    @Singleton
    fun bindSelectedLanguageSharedPreference(selectedLanguageSharedPreference: SelectedLanguageSharedPreferenceImpl): SelectedLanguageSharedPreference

    /**
     * Every CrashlyticsWrapper in the graph, including those used by PcidVerification, the error
     * collector, the layout map classes, the RxJava handler and the signature facade, is this one
     * instance.
     */
    @Singleton
    @Binds
    fun bindCrashlyticsWrapper(crashlyticsWrapper: CrashlyticsWrapperImpl): CrashlyticsWrapper

    @Binds
    @Singleton
    fun bindStaticPolicySharedPreference(impl: StaticPolicySharedPreferenceImpl): StaticPolicySharedPreference

    /**
     * The auto-translate review repository, shared preference and data source are all singletons,
     * so one chain of objects serves the whole app.
     */
    @Binds
    @Singleton
    fun bindAutoTranslateToggleRepository(autoTranslateReviewRepositoryImpl: AutoTranslateReviewRepositoryImpl): AutoTranslateReviewRepository

    @Binds
    @Singleton
    fun bindAutoTranslateToggleSharedPref(autoTranslateReviewSharedPrefImpl: AutoTranslateReviewSharedPrefImpl): AutoTranslateReviewSharedPref

    @Binds
    @Singleton
    fun bindAutoTranslateToggleDataSource(autoTranslateReviewDataSourceImpl: AutoTranslateReviewDataSourceImpl): AutoTranslateReviewDataSource

    /**
     * PcidProvider resolves to one shared PcidProviderImpl.
     */
    @Binds
    @Singleton
    fun bindPcidProvider(pcidProvider: PcidProviderImpl): PcidProvider

    @Binds
    @Singleton
    fun bindWebLocalDataSource(webLocalDataSource: WebLocalDataSourceImpl): WebLocalDataSource

}
