/*
 * Wires the search fragment's collaborators: impression collectors and loggers, pagination and
 * image-search logging, view preloading, wish handling and navigation. Each @Binds maps an
 * implementation to the type consumers inject, and every binding here is FragmentScoped, so one
 * instance exists per fragment and all injection sites in that fragment share it. The companion's
 * @Provides methods construct objects that need explicit arguments: the router receives a newly
 * created event handler, the wish bottom-sheet handler reuses that same scoped router, and the
 * impression builder takes a configuration chosen from the host fragment.
 */
package com.telvilia.mobile.domain.search.di.module

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.WishBottomSheetFragmentActionHandler
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger
import com.telvilia.mobile.commonui.widget.commonlist.ViewHolderBuildingTimeTracker
import com.telvilia.mobile.commonui.widget.commonlist.ViewHolderBuildingTimeTrackerImpl
import com.telvilia.mobile.domain.search.data.datasource.wish.SearchWishInteractor
import com.telvilia.mobile.domain.search.di.qualifier.SearchFragmentDependency
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger
import com.telvilia.mobile.domain.search.monitoring.logger.imagesearch.ImageSearchLogger
import com.telvilia.mobile.domain.search.monitoring.logger.imagesearch.ImageSearchLoggerImpl
import com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger.IPaginationLogger
import com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger.SearchPaginationLogger
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.LoggingConfigurationFactory
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ProductUnitLoggingConfiguration
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ProductUnitLoggingConfigurationImpl
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.SrpProductUnitImpressionProviderImpl
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.SrpProductUnitImpressionsProvider
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder.DynamicProductUnitImpressionBuilder
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder.SrpProductUnitImpressionBuilder
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.LegoProductImpressionCollector
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ProductImpressionCollector
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ProductImpressionCollectorProxy
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ProductImpressionCollectorProxyImpl
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.TitleImpressionCollector
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.TitleImpressionCollectorImpl
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.UWidgetProductImpressionCollector
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ViewPropertyProvider
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ViewTagHelper
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.ProductUnitImpressionLoggerImpl
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLogger
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLoggerImpl
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTrackerImpl
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouterEventHandlerImpl
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouterImpl
import com.telvilia.mobile.domain.search.presentation.preload.SearchViewPreloader
import com.telvilia.mobile.domain.search.presentation.preload.SearchViewPreloaderImpl
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchWishBottomSheetFragmentActionHandlerImpl
import com.telvilia.mobile.domain.search.presentation.view.util.ViewPropertyProviderImpl
import com.telvilia.mobile.domain.search.presentation.view.util.ViewTagHelperImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Provider

/**
 * Search 관련 Fragment Module
 */
@Module
@InstallIn(FragmentComponent::class)
interface SearchFragmentModule {

    /**
     * Title impressions are collected through the TitleImpressionCollector interface; scoping
     * keeps a single collector per fragment, so every title view reports into the same instance.
     */
    @Binds
    @FragmentScoped
    fun provideTitleImpressionCollector(impl: TitleImpressionCollectorImpl): TitleImpressionCollector


    /**
     * Consumers inject the proxy interface, never the implementation; as a scoped binding, the
     * same proxy object is handed to every class in the fragment that asks for it.
     */
    @Binds
    @FragmentScoped
    fun provideProductImpressionCollectorProxy(impl: ProductImpressionCollectorProxyImpl): ProductImpressionCollectorProxy


    /**
     * The implementation type is SrpProductUnitImpressionProviderImpl, but callers must inject the
     * plural-named SrpProductUnitImpressionsProvider interface to get it.
     */
    @Binds
    @FragmentScoped
    fun provideSrpProductUnitImpressionProvider(impl: SrpProductUnitImpressionProviderImpl): SrpProductUnitImpressionsProvider


    /**
     * The same preloader instance is returned to every injection within one fragment, and a new
     * fragment gets a new one.
     */
    @Binds
    @FragmentScoped
    fun bindSearchViewPreloader(impl: SearchViewPreloaderImpl): SearchViewPreloader


    /**
     * Pagination logging is requested as IPaginationLogger and backed by SearchPaginationLogger.
     */
    @Binds
    @FragmentScoped
    fun providePaginationLogger(impl: SearchPaginationLogger): IPaginationLogger

    @Binds
    @FragmentScoped
    fun bindSearchWishInteractor(interactor: SearchWishInteractor): SearchWishInteractor

    /**
     * ViewTagHelper and ViewPropertyProvider are declared in the impression-collector package but
     * implemented by view utility classes, bound here per fragment.
     */
    @Binds
    @FragmentScoped
    fun provideViewTagHelper(impl: ViewTagHelperImpl): ViewTagHelper

    @Binds
    @FragmentScoped
    fun provideViewPropertyProvider(impl: ViewPropertyProviderImpl): ViewPropertyProvider

    /**
     * The logger interface lives in the shared commonui module; this binding supplies the
     * search-specific implementation for the fragment.
     */
    @Binds
    @FragmentScoped
    fun provideProductUniImpressionLogger(impl: ProductUnitImpressionLoggerImpl): ProductUnitImpressionLogger

    /**
     * The tracker interface comes from the common list widget; injection sites in this fragment
     * share one tracker instance.
     */
    @Binds
    @FragmentScoped
    fun bindViewBuildingTimeTracker(impl: ViewHolderBuildingTimeTrackerImpl): ViewHolderBuildingTimeTracker

    /**
     * One browse-duration logger per fragment, so durations recorded from different injection
     * sites accumulate in the same object.
     */
    @Binds
    @FragmentScoped
    fun bindsProductUnitBrowseDurationLogger(impl: ProductUnitBrowseDurationLoggerImpl): ProductUnitBrowseDurationLogger

    /**
     * Qualified with SearchFragmentDependency: injection sites must carry the same qualifier to
     * receive this configuration, and an unqualified ProductUnitLoggingConfiguration request does
     * not match this binding.
     */
    @Binds
    @SearchFragmentDependency
    @FragmentScoped
    fun provideProductUnitLoggingConfiguration(impl: ProductUnitLoggingConfigurationImpl): ProductUnitLoggingConfiguration

    /**
     * The generic collector is bound once per type argument, with UWidgetEntity here and
     * LegoProductEntity below; the two keys differ, so they do not conflict, and
     * ProductImpressionCollector<UWidgetEntity> resolves to the UWidget collector.
     */
    @Binds
    @FragmentScoped
    fun bindUWidgetProductImpressionCollector(impl: UWidgetProductImpressionCollector): ProductImpressionCollector<UWidgetEntity>

    @Binds
    @FragmentScoped
    fun provideLegoProductImpressionCollector(impl: LegoProductImpressionCollector): ProductImpressionCollector<LegoProductEntity>

    /**
     * Image search logging is exposed through the ImageSearchLogger interface, one instance per
     * fragment.
     */
    @Binds
    @FragmentScoped
    fun bindImageSearchLogger(impl: ImageSearchLoggerImpl): ImageSearchLogger

    companion object {
        /**
         * Builds SearchRouterImpl from the host fragment and the given services, plus a
         * SearchRouterEventHandlerImpl created inside this method; that event handler is not
         * injectable and belongs only to this router.
         */
        @Provides
        @FragmentScoped
        fun createSearchRouter(
            fragment: Fragment,
            globalDispatcher: GlobalDispatcher,
            schemeHandler: SchemeHandler,
            urlParamsBuilderProvider: UrlParamsBuilderProvider,
            crashlyticsWrapper: CrashlyticsWrapper,
            memberManager: MemberManager,
            searchRenewRemoteIntentBuilderProvider: Provider<SearchRenewRemoteIntentBuilderImpl>
        ): SearchRouter {
            return SearchRouterImpl(fragment, globalDispatcher, schemeHandler, urlParamsBuilderProvider, SearchRouterEventHandlerImpl(), crashlyticsWrapper, memberManager)
        }

        /**
         * Takes the scoped SearchRouter, so actions from the wish bottom sheet navigate through
         * the same router instance the fragment uses, and logs them through the carousel logger.
         */
        @Provides
        @FragmentScoped
        fun createWishBottomSheetFragmentActionHandler(
            productCarouselLogger: ProductCarouselLogger,
            searchRouter: SearchRouter
        ): WishBottomSheetFragmentActionHandler {
            return SearchWishBottomSheetFragmentActionHandlerImpl(productCarouselLogger, searchRouter)
        }

        /**
         * [SearchExitMethodTracker]를 생성
         */
        @Provides
        @FragmentScoped
        fun createSearchExitMethodTracker(): SearchExitMethodTracker {
            // The tracker has no dependencies; scoping makes each fragment hold one tracker that
            // all its injection sites share.
            return SearchExitMethodTrackerImpl()
        }

        /**
         * The concrete builder is always DynamicProductUnitImpressionBuilder; only its
         * configuration varies, chosen by selectConfiguration for the host fragment once, when
         * this scoped builder is first created, and never re-selected for that fragment.
         */
        @Provides
        @FragmentScoped
        fun createSrpProductUnitImpressionBuilder(
            fragment: Fragment,
            crashlyticsWrapper: CrashlyticsWrapper,
            loggingConfigurationFactory: LoggingConfigurationFactory
        ): SrpProductUnitImpressionBuilder {
            return DynamicProductUnitImpressionBuilder(
                loggingConfigurationFactory.selectConfiguration(fragment),
                crashlyticsWrapper
            )
        }
    }
}
