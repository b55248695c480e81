/*
 * Dagger Hilt module that supplies the home screen's view model graph. Companion functions build
 * the objects that need runtime input: they read "latency_key", "section_info" and "startType"
 * from the view model's SavedStateHandle, choose a LatencyTrackerInteractor constructor, and take
 * the cart use-case provider out of an RdsMVVMProvider. The abstract functions bind each home
 * interface to its implementation class. Every binding carries @ViewModelScoped, so within one
 * view model each type resolves to one cached instance. For example, the HomeSectionVO read by
 * getSectionInfo is read once and then handed to both loggers and to MainSectionIntentData.
 */
package com.telvilia.mobile.domain.home.di.module

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.account.UserCertificateRepository
import com.telvilia.mobile.common.di.qualifier.DomainQualifier
import com.telvilia.mobile.common.di.qualifier.QualifierDomainType
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase
import com.telvilia.mobile.common.domain.ObserveCommonListUseCaseImpl
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCartUseCaseProvider
import com.telvilia.mobile.domain.home.common.data.repository.SplashScreenRepository
import com.telvilia.mobile.domain.home.common.domain.usecase.LoadSplashScreenUseCase
import com.telvilia.mobile.domain.home.common.domain.usecase.RequestCartCountUseCase
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.IHomeLogger
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCase
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCaseV2
import com.telvilia.mobile.domain.home.common.splash.usecase.UpdatePromotionNudgeUseCase
import com.telvilia.mobile.domain.home.data.datasource.HeaderDropdownToolTipLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.HeaderDropdownToolTipLocalDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.HomeListRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.HomeListRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.QuickCategoryToolTipLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.QuickCategoryToolTipLocalDataSourceImpl
import com.telvilia.mobile.domain.home.data.datasource.UpdateTabContentDataSource
import com.telvilia.mobile.domain.home.data.datasource.UpdateTabContentDataSourceImpl
import com.telvilia.mobile.domain.home.data.repository.HeaderDropdownToolTipRepository
import com.telvilia.mobile.domain.home.data.repository.HeaderDropdownToolTipRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.HomeListRepository
import com.telvilia.mobile.domain.home.data.repository.HomeListRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository
import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepository
import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository
import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.SplashScreenRepositoryImpl
import com.telvilia.mobile.domain.home.data.repository.UpdateTabContentRepository
import com.telvilia.mobile.domain.home.data.repository.UpdateTabContentRepositoryImpl
import com.telvilia.mobile.domain.home.di.provider.QuickCategoryUseCaseProvider
import com.telvilia.mobile.domain.home.di.provider.QuickCategoryUseCaseProviderImpl
import com.telvilia.mobile.domain.home.di.provider.SplashNudgeUseCaseProvider
import com.telvilia.mobile.domain.home.di.provider.SplashNudgeUseCaseProviderImpl
import com.telvilia.mobile.domain.home.domain.usecase.AddToCartUseCaseProvider
import com.telvilia.mobile.domain.home.domain.usecase.AddToCartUseCaseProviderImpl
import com.telvilia.mobile.domain.home.domain.usecase.AsyncLoadProductUseCase
import com.telvilia.mobile.domain.home.domain.usecase.AsyncLoadProductUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.CancelAutoEasyLoginUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CancelAutoEasyLoginUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.CheckIfSubscribeNotificationUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CheckIfSubscribeNotificationUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.CheckReloadHomeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CheckReloadHomeUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.CloseMessageBoxNudgingUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CloseMessageBoxNudgingUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.CloseNoticePopupUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CloseNoticePopupUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.DelayTimeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.DelayTimeUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.DisplayM1BannerUseCase
import com.telvilia.mobile.domain.home.domain.usecase.DisplayM1BannerUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.GetUnfinishedIntentQueryUseCase
import com.telvilia.mobile.domain.home.domain.usecase.GetUnfinishedIntentQueryUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.LoadSplashScreenUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.ManageMainStateUseCase
import com.telvilia.mobile.domain.home.domain.usecase.ManageMainStateUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.MarketSelectionUseCase
import com.telvilia.mobile.domain.home.domain.usecase.MarketSelectionUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.MoreViewNudgingEvaluateUseCase
import com.telvilia.mobile.domain.home.domain.usecase.MoreViewNudgingEvaluateUseCaseImp
import com.telvilia.mobile.domain.home.domain.usecase.ObserveHomeListStateUseCase
import com.telvilia.mobile.domain.home.domain.usecase.ObserveHomeListStateUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.ObserveNextRequestInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.ObserveNextRequestInfoUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.PreLiteConfigurationUseCase
import com.telvilia.mobile.domain.home.domain.usecase.PreLiteConfigurationUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.PreloadM1BannerUseCase
import com.telvilia.mobile.domain.home.domain.usecase.PreloadM1BannerUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.RequestCartCountUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.RequestHomeListUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestHomeListUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.RequestIntentUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestIntentUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.RequestLiteConfigurationUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.RequestLiteConfigurationUseCaseImplV2
import com.telvilia.mobile.domain.home.domain.usecase.RequestMessageBoxNudgingUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestMessageBoxNudgingUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.RequestNoticePopupUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestNoticePopupUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.ShowHeaderDropdownToolTipUseCase
import com.telvilia.mobile.domain.home.domain.usecase.ShowHeaderDropdownToolTipUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.SubscribeIntentUseCase
import com.telvilia.mobile.domain.home.domain.usecase.SubscribeIntentUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.UpRankProductUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpRankProductUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAdvertisementUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAdvertisementUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAtcWidgetUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAtcWidgetUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.UpdateFeedListUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateFeedListUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.UpdateHomeListStateUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateHomeListStateUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.UpdateNoticePopupImpressionCountUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateNoticePopupImpressionCountUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.UpdateTabContentsUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateTabContentsUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.RequestToolTipUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.RequestToolTipUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipEnableUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipEnableUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShowingInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShowingInfoUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShownInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShownInfoUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetTooltipInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetTooltipInfoUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.GetRefreshTimeExpiredUseCase
import com.telvilia.mobile.domain.home.domain.usecase.splash.GetRefreshTimeExpiredUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.RemoveDisplayedNudgeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.splash.RemoveDisplayedNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestFirstReviewNudgeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestFirstReviewNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.UpdatePromotionNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.dto.source.MainSectionIntentData
import com.telvilia.mobile.domain.home.monitoring.logger.HomeScrollInfoLogger
import com.telvilia.mobile.domain.home.monitoring.logger.HomeScrollInfoLoggerImpl
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.util.DeviceInfoProvider
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.i18n.timezone.TimezoneBehaviorProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installing into ViewModelComponent makes these bindings visible only to Hilt view models and
 * their dependencies. The same component supplies the SavedStateHandle that the companion
 * functions read.
 */
@InstallIn(ViewModelComponent::class)
@Module
interface HomeViewModelModule {

    companion object {
        @ViewModelScoped
        @Provides
        @JvmStatic
        fun createCheckReloadHomeUseCase(
            userCertificateRepository: UserCertificateRepository,
            promotionHeaderRepository: PromotionHeaderRepository,
        ): CheckReloadHomeUseCase {
            return CheckReloadHomeUseCaseImpl(userCertificateRepository, promotionHeaderRepository)
        }

        /**
         * The annotation order here differs from the other functions but has no effect. The result
         * is still one interactor per view model, tagged "home".
         */
        @JvmStatic
        @ViewModelScoped
        @Provides
        fun createLatencyInteractor(
            savedStateHandle: SavedStateHandle,
            ttiLoggerProvider: TTILoggerProvider,
        ): LatencyInteractor {
            // Returns null when the screen was opened without a "latency_key" entry.
            val key = savedStateHandle.get<String>("latency_key")

            // A missing key and an empty key both take the two-argument constructor. A key such as
            // "abc" takes the three-argument overload instead, as LatencyTrackerInteractor("home",
            // "abc", ttiLoggerProvider).
            return if (key.isNullOrEmpty()) {
                LatencyTrackerInteractor("home", ttiLoggerProvider)
            } else {
                LatencyTrackerInteractor("home", key, ttiLoggerProvider)
            }
        }

        /**
         * Serves requests for IHomeLogger. It builds its own HomeSectionLogger with the same
         * arguments as createHomeSectionLogger below. Both are scoped separately, so a class that
         * injects IHomeLogger and one that injects HomeSectionLogger get two distinct logger
         * objects, even though they share the same injected dependencies.
         */
        @ViewModelScoped
        @Provides
        @JvmStatic
        fun createHomeLogger(
            vo: HomeSectionVO?,
            referrerStore: ReferrerStore,
            homeDataStore: HomeDataStore,
            horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler,
            deviceInfoProvider: DeviceInfoProvider,
            timezoneBehaviorProvider: TimezoneBehaviorProvider,
            homeScrollInfoLogger: HomeScrollInfoLogger,
            fontScaleInfoProvider: FontScaleInfoProvider
        ): IHomeLogger = HomeSectionLogger(
            vo,
            referrerStore,
            homeDataStore,
            horizontalWidgetImpressionHandler,
            deviceInfoProvider,
            timezoneBehaviorProvider,
            homeScrollInfoLogger,
            fontScaleInfoProvider
        )

        /**
         * Source of the nullable HomeSectionVO that both loggers and createMainSectionIntentData
         * take. When the "section_info" entry is absent, null flows into all three. Because this
         * binding is scoped, the handle is read once per view model.
         */
        @ViewModelScoped
        @Provides
        @JvmStatic
        fun getSectionInfo(savedStateHandle: SavedStateHandle): HomeSectionVO? {
            return savedStateHandle.get<HomeSectionVO>("section_info")
        }

        /**
         * Serves requests for the concrete HomeSectionLogger type. This is a separate scoped
         * instance from the one behind IHomeLogger.
         */
        @ViewModelScoped
        @Provides
        @JvmStatic
        fun createHomeSectionLogger(
            vo: HomeSectionVO?,
            referrerStore: ReferrerStore,
            homeDataStore: HomeDataStore,
            horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler,
            deviceInfoProvider: DeviceInfoProvider,
            timezoneBehaviorProvider: TimezoneBehaviorProvider,
            homeScrollInfoLogger: HomeScrollInfoLogger,
            fontScaleInfoProvider: FontScaleInfoProvider
        ): HomeSectionLogger {
            // The argument order must match HomeSectionLogger's constructor. It is the same order
            // used in createHomeLogger, so a change to that constructor must be made in both
            // places.
            return HomeSectionLogger(
                vo,
                referrerStore,
                homeDataStore,
                horizontalWidgetImpressionHandler,
                deviceInfoProvider,
                timezoneBehaviorProvider,
                homeScrollInfoLogger,
                fontScaleInfoProvider
            )
        }

        /**
         * Combines the section value and the start type into one object for the home intent flow.
         * Either input may be null, because both come from optional SavedStateHandle entries.
         */
        @ViewModelScoped
        @Provides
        @JvmStatic
        fun createMainSectionIntentData(
            savedStateHandle: SavedStateHandle,
            vo: HomeSectionVO?
        ): MainSectionIntentData {
            // Null when no "startType" entry was saved. The builder receives it as is.
            val startType = savedStateHandle.get<StartType>("startType")
            // The builder is fed the section first and then the start type. build() produces the
            // single instance cached for this view model.
            return MainSectionIntentData.Builder()
                .withSection(vo)
                .withStartType(startType)
                .build()
        }

        /**
         * Exposes the cart use-case provider held inside RdsMVVMProvider as its own injectable
         * type. The RdsMVVMProvider is scoped, so this provider comes from the same instance that
         * any other consumer of RdsMVVMProvider in this view model receives.
         */
        @ViewModelScoped
        @Provides
        @JvmStatic
        fun getProductUnitCartUseCaseProvider(
            rdsMVVMProvider: RdsMVVMProvider
        ): ProductUnitCartUseCaseProvider {
            // Reads the provider through getUseCasesModule() on each call of this function.
            // Scoping ensures Dagger calls it at most once per view model.
            return rdsMVVMProvider.getUseCasesModule().productUnitCartUseCaseProvider
        }

        /**
         * Builds the default RdsMVVMProvider from whatever Context, network and cart data source
         * the graph supplies. getProductUnitCartUseCaseProvider depends on this binding.
         */
        @ViewModelScoped
        @Provides
        @JvmStatic
        fun createRdsMVVMProvider(
            context: Context,
            network: CoupangNetwork,
            productUnitCartDataSource: ProductUnitCartDataSource
        ): RdsMVVMProvider {
            // The safe casts pass null for any interface the Context does not implement, instead
            // of throwing. A Context that is neither a PageViewName nor a LifecycleOwner yields
            // DefaultRdsMVVMProvider(null, null, network, productUnitCartDataSource).
            return DefaultRdsMVVMProvider(
                (context as? PageViewName),
                (context as? LifecycleOwner),
                network,
                productUnitCartDataSource
            )

        }
    }

    /**
     * The qualifier is part of the binding key. Consumers must annotate their
     * ObserveCommonListUseCase parameter with the same HOME domain qualifier to receive this
     * implementation; an unqualified request does not match it.
     */
    @DomainQualifier(domain = QualifierDomainType.HOME)
    @ViewModelScoped
    @Binds
    fun bindObserveCommonListUseCase(useCaseImpl: ObserveCommonListUseCaseImpl): ObserveCommonListUseCase


    @ViewModelScoped
    @Binds
    fun bindHomeScrollInfoLogger(impl: HomeScrollInfoLoggerImpl): HomeScrollInfoLogger

    /**
     * Any implementation here that takes HomeSectionRepository receives the one shared instance
     * for the view model.
     */
    @ViewModelScoped
    @Binds
    fun bindHomeSectionRepository(impl: HomeSectionRepositoryImpl): HomeSectionRepository

    /**
     * The request use case, repository and remote data source for the home list are bound as three
     * separate keys. Each is shared within the view model, so implementations that depend on one
     * another receive the same objects.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestHomeListUseCase(impl: RequestHomeListUseCaseImpl): RequestHomeListUseCase

    @ViewModelScoped
    @Binds
    fun bindHomeListRepository(impl: HomeListRepositoryImpl): HomeListRepository

    @ViewModelScoped
    @Binds
    fun bindHomeListRemoteDataSource(impl: HomeListRemoteDataSourceImpl): HomeListRemoteDataSource

    /**
     * The observe, next-request-info and update use cases below are separate bindings. Each
     * resolves to its own scoped instance.
     */
    @ViewModelScoped
    @Binds
    fun bindObserveHomeListStateUseCase(useCaseImpl: ObserveHomeListStateUseCaseImpl): ObserveHomeListStateUseCase

    /**
     * Dagger ignores function names. This binds ObserveNextRequestInfoUseCase even though the
     * function mentions next-page info.
     */
    @ViewModelScoped
    @Binds
    fun bindObserveHomeListNextPageInfoUseCase(useCaseImpl: ObserveNextRequestInfoUseCaseImpl): ObserveNextRequestInfoUseCase

    @ViewModelScoped
    @Binds
    fun bindUpdateHomeListStateUseCase(useCaseImpl: UpdateHomeListStateUseCaseImpl): UpdateHomeListStateUseCase

    /**
     * Feed list updates are bound separately from the home list state use cases above.
     */
    @ViewModelScoped
    @Binds
    fun bindUpdateFeedListUseCase(useCaseImpl: UpdateFeedListUseCaseImpl): UpdateFeedListUseCase

    /**
     * The delay and up-rank use cases are ordinary interface-to-implementation aliases, scoped
     * like the rest.
     */
    @ViewModelScoped
    @Binds
    fun bindDelayTimeUseCase(useCaseImpl: DelayTimeUseCaseImpl): DelayTimeUseCase

    @ViewModelScoped
    @Binds
    fun bindUpRankProductUseCase(useCaseImpl: UpRankProductUseCaseImpl): UpRankProductUseCase

    /**
     * The tab contents use case and its data source and repository are bound in the next few
     * functions.
     */
    @ViewModelScoped
    @Binds
    fun bindUpdateTabContentsUseCase(useCaseImpl: UpdateTabContentsUseCaseImpl): UpdateTabContentsUseCase

    @ViewModelScoped
    @Binds
    fun bindAsyncLoadProductUseCase(useCaseImpl: AsyncLoadProductUseCaseImpl): AsyncLoadProductUseCase

    /**
     * Despite the "Request" in the function name, the key bound here is
     * UpdateTabContentDataSource.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestTabContentDataSource(dataSource: UpdateTabContentDataSourceImpl): UpdateTabContentDataSource

    @ViewModelScoped
    @Binds
    fun bindUpdateTabContentRepository(repository: UpdateTabContentRepositoryImpl): UpdateTabContentRepository

    /**
     * Main state management and the splash screen use case and repository follow.
     * LoadSplashScreenUseCase and SplashScreenRepository are declared in the common home package,
     * while their implementations are in this domain.
     */
    @ViewModelScoped
    @Binds
    fun bindManageMainStateUseCase(useCaseImpl: ManageMainStateUseCaseImpl): ManageMainStateUseCase

    @ViewModelScoped
    @Binds
    fun bindLoadSplashScreenUseCase(useCaseImpl: LoadSplashScreenUseCaseImpl): LoadSplashScreenUseCase

    @ViewModelScoped
    @Binds
    fun bindSplashScreenRepository(repository: SplashScreenRepositoryImpl): SplashScreenRepository

    /**
     * The cart widget update use case has its own binding, separate from the add-to-cart provider
     * further down.
     */
    @ViewModelScoped
    @Binds
    fun bindUpdateAtcWidgetUseCase(useCaseImpl: UpdateAtcWidgetUseCaseImpl): UpdateAtcWidgetUseCase

    /**
     * The tooltip use cases for the quick category come next: showing, shown, enable, info and
     * request. Each is its own key.
     */
    @ViewModelScoped
    @Binds
    fun bindSetToolTipShowingInfoUseCase(useCaseImpl: SetToolTipShowingInfoUseCaseImpl): SetToolTipShowingInfoUseCase

    @ViewModelScoped
    @Binds
    fun bindSetToolTipShownInfoUseCase(useCaseImpl: SetToolTipShownInfoUseCaseImpl): SetToolTipShownInfoUseCase

    /**
     * The unfinished intent query use case sits between the tooltip bindings. Binding order
     * carries no meaning to Dagger.
     */
    @ViewModelScoped
    @Binds
    fun bindGetUnfinishedIntentQueryUseCase(useCaseImpl: GetUnfinishedIntentQueryUseCaseImpl): GetUnfinishedIntentQueryUseCase

    @ViewModelScoped
    @Binds
    fun bindSetToolTipEnableUseCase(useCaseImpl: SetToolTipEnableUseCaseImpl): SetToolTipEnableUseCase

    @ViewModelScoped
    @Binds
    fun bindSetTooltipInfoUseCase(useCaseImpl: SetTooltipInfoUseCaseImpl): SetTooltipInfoUseCase

    @ViewModelScoped
    @Binds
    fun bindRequestToolTipUseCase(useCaseImpl: RequestToolTipUseCaseImpl): RequestToolTipUseCase

    /**
     * The quick category tooltip repository and its local data source are bound here, and the
     * header dropdown tooltip has a parallel set below.
     */
    @ViewModelScoped
    @Binds
    fun bindQuickCategoryToolTipRepository(repositoryImpl: QuickCategoryToolTipRepositoryImpl): QuickCategoryToolTipRepository

    @ViewModelScoped
    @Binds
    fun bindQuickCategoryToolTipLocalDataSource(dataSourceImpl: QuickCategoryToolTipLocalDataSourceImpl): QuickCategoryToolTipLocalDataSource

    /**
     * The header dropdown tooltip is bound as a use case, a repository and a local data source.
     * These are distinct types from the quick category tooltip ones.
     */
    @ViewModelScoped
    @Binds
    fun bindShowHeaderDropdownToolTipUseCase(useCaseImpl: ShowHeaderDropdownToolTipUseCaseImpl): ShowHeaderDropdownToolTipUseCase

    @ViewModelScoped
    @Binds
    fun bindHeaderDropdownToolTipRepository(repositoryImpl: HeaderDropdownToolTipRepositoryImpl): HeaderDropdownToolTipRepository

    @ViewModelScoped
    @Binds
    fun bindHeaderDropdownToolTipLocalDataSource(dataSourceImpl: HeaderDropdownToolTipLocalDataSourceImpl): HeaderDropdownToolTipLocalDataSource

    /**
     * The request and subscribe intent use cases are separate bindings, each a single instance per
     * view model.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestIntentUseCase(useCaseImpl: RequestIntentUseCaseImpl): RequestIntentUseCase

    @ViewModelScoped
    @Binds
    fun bindSubscribeIntentUseCase(useCaseImpl: SubscribeIntentUseCaseImpl): SubscribeIntentUseCase

    /**
     * The interface comes from the common home package, and the implementation lives in this
     * domain's use case package.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestCartCountUseCase(useCaseImpl: RequestCartCountUseCaseImpl): RequestCartCountUseCase

    /**
     * The add-to-cart provider is bound as a whole object, as are the quick category and splash
     * nudge providers further down.
     */
    @ViewModelScoped
    @Binds
    fun bindAddToCartUseCaseProvider(useCaseProviderImpl: AddToCartUseCaseProviderImpl): AddToCartUseCaseProvider

    /**
     * The implementation class name ends in "Imp" and must be referenced exactly as declared.
     */
    @ViewModelScoped
    @Binds
    fun bindMoreViewNudgingEvaluateUseCase(useCaseImpl: MoreViewNudgingEvaluateUseCaseImp): MoreViewNudgingEvaluateUseCase

    /**
     * The refresh-time and nudge use cases in the splash package start here.
     */
    @ViewModelScoped
    @Binds
    fun bindGetRefreshTimeExpiredUseCase(useCaseImpl: GetRefreshTimeExpiredUseCaseImpl): GetRefreshTimeExpiredUseCase

    @ViewModelScoped
    @Binds
    fun bindPreLiteConfigurationUseCase(useCaseImpl: PreLiteConfigurationUseCaseImpl): PreLiteConfigurationUseCase

    /**
     * Version one and version two of the lite configuration use case have distinct interface
     * types. Both can therefore be injected side by side, each from its own implementation.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestLiteConfigurationUseCase(useCaseImpl: RequestLiteConfigurationUseCaseImpl): RequestLiteConfigurationUseCase

    @ViewModelScoped
    @Binds
    fun bindRequestLiteConfigurationUseCaseV2(useCaseImpl: RequestLiteConfigurationUseCaseImplV2): RequestLiteConfigurationUseCaseV2

    /**
     * The advertisement update and the two M1 banner use cases, display and preload, are bound
     * independently.
     */
    @ViewModelScoped
    @Binds
    fun bindUpdateAdvertisementUseCase(useCaseImpl: UpdateAdvertisementUseCaseImpl): UpdateAdvertisementUseCase

    @ViewModelScoped
    @Binds
    fun bindDisplayM1BannerUseCase(useCaseImpl: DisplayM1BannerUseCaseImpl): DisplayM1BannerUseCase

    @ViewModelScoped
    @Binds
    fun bindPreloadM1BannerUseCase(useCaseImpl: PreloadM1BannerUseCaseImpl): PreloadM1BannerUseCase

    /**
     * The first-review nudge and removal of displayed nudges both use implementations from the
     * splash use case package.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestFirstReviewNudgeUseCase(useCaseImpl: RequestFirstReviewNudgeUseCaseImpl): RequestFirstReviewNudgeUseCase

    @ViewModelScoped
    @Binds
    fun bindRemoveDisplayedNudgeUseCase(useCaseImpl: RemoveDisplayedNudgeUseCaseImpl): RemoveDisplayedNudgeUseCase

    /**
     * The interface comes from the common splash package, and the implementation from this
     * domain's splash use case package.
     */
    @ViewModelScoped
    @Binds
    fun bindUpdatePromotionNudgeUseCase(useCaseImpl: UpdatePromotionNudgeUseCaseImpl): UpdatePromotionNudgeUseCase

    /**
     * The impression count update for the notice popup is bound apart from the request and close
     * popup use cases below.
     */
    @ViewModelScoped
    @Binds
    fun bindUpdateNoticePopupImpressionCountUseCase(useCaseImpl: UpdateNoticePopupImpressionCountUseCaseImpl): UpdateNoticePopupImpressionCountUseCase

    /**
     * The cancel auto easy login use case is a single shared instance within the view model.
     */
    @ViewModelScoped
    @Binds
    fun bindCancelAutoEasyLoginUseCase(useCaseImpl: CancelAutoEasyLoginUseCaseImpl): CancelAutoEasyLoginUseCase

    /**
     * The quick category and splash nudge providers are bound as provider interfaces, scoped per
     * view model like the use cases.
     */
    @ViewModelScoped
    @Binds
    fun bindQuickCategoryUseCaseProvider(useCaseProviderImpl: QuickCategoryUseCaseProviderImpl): QuickCategoryUseCaseProvider

    @ViewModelScoped
    @Binds
    fun bindSplashNudgeUseCaseProvider(useCaseProviderImpl: SplashNudgeUseCaseProviderImpl): SplashNudgeUseCaseProvider

    /**
     * The message box nudging request use case, its repository and its close use case are three
     * separate keys.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestMessageBoxNudgingUseCase(useCaseImp: RequestMessageBoxNudgingUseCaseImpl): RequestMessageBoxNudgingUseCase

    @ViewModelScoped
    @Binds
    fun bindMessageBoxNudgingRepository(repository: MessageBoxNudgingRepositoryImpl): MessageBoxNudgingRepository

    @ViewModelScoped
    @Binds
    fun bindCloseMessageBoxNudgingUseCase(useCaseImp: CloseMessageBoxNudgingUseCaseImpl): CloseMessageBoxNudgingUseCase

    /**
     * The notice popup request and close use cases are bound separately, and each is cached per
     * view model.
     */
    @ViewModelScoped
    @Binds
    fun bindRequestNoticePopupUseCase(useCaseImp: RequestNoticePopupUseCaseImpl): RequestNoticePopupUseCase

    @ViewModelScoped
    @Binds
    fun bindCloseNoticePopupUseCase(useCaseImp: CloseNoticePopupUseCaseImpl): CloseNoticePopupUseCase

    /**
     * The notification subscription check and market selection close out the bindings, following
     * the same per-view-model scoping.
     */
    @ViewModelScoped
    @Binds
    fun bindCheckIfSubscribeNotificationUseCase(useCaseImpl: CheckIfSubscribeNotificationUseCaseImpl): CheckIfSubscribeNotificationUseCase

    /**
     * Market selection resolves to MarketSelectionUseCaseImpl, shared within a single view model.
     */
    @ViewModelScoped
    @Binds
    fun bindMarketSelectionUseCase(impl: MarketSelectionUseCaseImpl): MarketSelectionUseCase

}
