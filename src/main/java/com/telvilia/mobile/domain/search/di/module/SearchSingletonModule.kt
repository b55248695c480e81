/*
 * Registers the search feature's application-wide Dagger bindings in Hilt's singleton component.
 * The interface's @Binds methods map interfaces to implementation classes that Dagger constructs
 * itself, and some of them add entries to multibound maps that other code looks up by key: scheme
 * handlers by a string and JSON extractors by response class. The companion object's @Provides
 * methods build the objects that need arguments or logic Dagger cannot infer. For example, the
 * search API validation interceptor built there is also handed to the similar-products interactor.
 * Bindings marked @Singleton share one instance across the application, while unmarked ones follow
 * only their implementation class's own scope.
 */
package com.telvilia.mobile.domain.search.di.module

import android.content.Context
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.malfunction.AvailabilityValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.HorizontalChipFilterWrapper
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.domain.search.abtest.SearchABTest
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import com.telvilia.mobile.domain.search.common.deeplink.ImageSearchIntentBuilder
import com.telvilia.mobile.domain.search.common.deeplink.MapFragmentRemoteIntentBuilder
import com.telvilia.mobile.domain.search.common.deeplink.PupListRemoteIntentBuilder
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentLinkInfo
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder
import com.telvilia.mobile.domain.search.data.datasource.filter.FilterCache
import com.telvilia.mobile.domain.search.data.datasource.filter.InMemoryFilterCache
import com.telvilia.mobile.domain.search.data.datasource.fsp.FindSimilarProductsInteractor
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.JsonPickUpWhereYouLeftResponse
import com.telvilia.mobile.domain.search.data.datasource.search.ExtendedSearchDataSource
import com.telvilia.mobile.domain.search.data.datasource.search.ExtendedSearchDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.search.SearchDataSource
import com.telvilia.mobile.domain.search.data.datasource.search.SearchDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.search.SearchResponseParserImpl
import com.telvilia.mobile.domain.search.data.extractor.PickUpWhereYouLeftExtractor
import com.telvilia.mobile.domain.search.data.extractor.searchhome.SearchHomeBannerExtractor
import com.telvilia.mobile.domain.search.data.extractor.searchhome.SearchHomeExtractor
import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeConfiguration
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository
import com.telvilia.mobile.domain.search.data.repository.impl.bottomnudge.BottomNudgeConfigurationImpl
import com.telvilia.mobile.domain.search.data.repository.impl.comparison.ComparisonStateRepositoryImpl
import com.telvilia.mobile.domain.search.di.qualifier.SearchResponseParser
import com.telvilia.mobile.domain.search.dto.JsonSearchHomeBannerVO
import com.telvilia.mobile.domain.search.dto.JsonSearchHomeVO
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAvailabilityValidatorImpl
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearch
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearchImpl
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.IxidProvider
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.IxidProviderImpl
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyTrackerInteractor
import com.telvilia.mobile.domain.search.presentation.navigation.deeplink.MapFragmentRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.search.presentation.navigation.deeplink.PupListRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.search.presentation.navigation.deeplink.SearchRenewRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.search.presentation.navigation.landing.PupListSchemeHandler
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchSchemeHandler
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResourcesImpl
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.HorizontalChipFilterManager
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageSearchIntentBuilderImpl
import com.telvilia.mobile.domain.search.presentation.view.search.SearchBottomSheetWebViewDialogFactory
import com.telvilia.mobile.domain.search.presentation.view.search.SearchBottomSheetWebViewDialogFactoryImpl
import com.telvilia.mobile.domain.search.presentation.view.widget.SearchCommonViewHolderFactorySet
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchTagTypeValidator
import com.telvilia.mobile.domain.search.util.BannerEntityParser
import com.telvilia.mobile.domain.search.util.BannerEntityParserImpl
import com.telvilia.mobile.domain.search.util.BuildVersionUtil
import com.telvilia.mobile.domain.search.util.BuildVersionUtilImpl
import com.telvilia.mobile.domain.search.util.url.SearchRedesignUrlParamsBuilder
import com.telvilia.mobile.network.core.parser.ResponseParser
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface SearchSingletonModule {

    /**
     * Adds SearchSchemeHandler to the map of SchemeAction entries under the key "search"; a second
     * entry with the same key in this component fails the Dagger build, because map keys must be
     * unique.
     */
    @SchemeHandler.SchemeHandlerClassKey("search")
    @Binds
    @IntoMap
    fun bindSearchSchemeHandler(
        schemeHandler: SearchSchemeHandler
    ): SchemeAction

    /**
     * Same map as above, keyed "pupList", so each of the two keys resolves to its own handler
     * class.
     */
    @SchemeHandler.SchemeHandlerClassKey("pupList")
    @Binds
    @IntoMap
    fun bindPupListSchemeHandler(
        schemeHandler: PupListSchemeHandler
    ): SchemeAction

    /**
     * These four intent builder bindings carry no scope here, so Dagger only aliases each
     * interface to its implementation class, and whether instances are reused depends on that
     * class.
     */
    @Binds
    fun bindSearchRenewRemoteIntentBuilder(
        builder: SearchRenewRemoteIntentBuilderImpl
    ): SearchRenewRemoteIntentBuilder

    @Binds
    fun bindPupListRemoteIntentBuilder(
        builder: PupListRemoteIntentBuilderImpl
    ): PupListRemoteIntentBuilder

    @Binds
    fun bindImageSearchIntentBuilder(
        builder: ImageSearchIntentBuilderImpl
    ): ImageSearchIntentBuilder

    @Binds
    fun bindMapFragmentRemoteIntentBuilder(
        builder: MapFragmentRemoteIntentBuilderImpl
    ): MapFragmentRemoteIntentBuilder

    @Binds
    @Singleton
    fun bindSearchDataSource(searchDataSourceImpl: SearchDataSourceImpl): SearchDataSource

    /**
     * This singleton is a separate object from the SearchDataSource one, because it binds a
     * different implementation class.
     */
    @Binds
    @Singleton
    fun bindExtendedSearchDataSource(
        extendsSearchDataSarcImpl: ExtendedSearchDataSourceImpl,
    ): ExtendedSearchDataSource

    /**
     * A single HorizontalChipFilterManager serves every injection point that asks for
     * HorizontalChipFilterWrapper, across all screens.
     */
    @Binds
    @Singleton
    fun bindHorizontalChipFilterWrapper(
        horizontalChipFilterManager: HorizontalChipFilterManager
    ): HorizontalChipFilterWrapper

    /**
     * Adds SearchHomeExtractor to the map of JSON extractors keyed by response class, so a lookup
     * by JsonSearchHomeVO::class finds it. The out projection lets extractors for different
     * JsonResponse subtypes share one map value type.
     */
    @Binds
    @ClassKey(JsonSearchHomeVO::class)
    @IntoMap
    fun bindJsonExtractorForJsonSearchHomeVO(
        searchHomeExtractor: SearchHomeExtractor
    ): JsonExtractor<out JsonResponse>

    /**
     * Map entry for JsonSearchHomeBannerVO. A class key already used in this component would be
     * rejected as a duplicate.
     */
    @Binds
    @ClassKey(JsonSearchHomeBannerVO::class)
    @IntoMap
    fun bindJsonExtractorForJsonSearchHomeBannerVO(
        searchHomeExtractor: SearchHomeBannerExtractor
    ): JsonExtractor<out JsonResponse>

    /**
     * Map entry for JsonPickUpWhereYouLeftResponse, in the same extractor map.
     */
    @Binds
    @ClassKey(JsonPickUpWhereYouLeftResponse::class)
    @IntoMap
    fun bindJsonExtractorForPickUpWhereYouLeft(
        searchHomeExtractor: PickUpWhereYouLeftExtractor
    ): JsonExtractor<out JsonResponse>

    @Binds
    fun bindIxidProvider(
        ixidProvider: IxidProviderImpl
    ): IxidProvider

    /**
     * The search validator becomes the application's only unqualified AvailabilityValidator
     * binding; another binding of that type in this component would be a duplicate-binding error.
     */
    @Binds
    @Singleton
    fun bindSearchAvailabilityValidator(
        searchAvailabilityValidator: SearchAvailabilityValidatorImpl
    ): AvailabilityValidator

    @Binds
    @Singleton
    fun bindBottomNudgeConfiguration(
        implementation: BottomNudgeConfigurationImpl
    ): BottomNudgeConfiguration

    @Binds
    @Singleton
    fun bindBannerEntityParser(
        impl: BannerEntityParserImpl
    ): BannerEntityParser

    @Binds
    @Singleton
    fun buildBuildVersionUtil(
        buildVersionUtilImpl: BuildVersionUtilImpl
    ): BuildVersionUtil

    /**
     * The cache is a singleton, so OnlySearchFilterVO entries survive across screens for as long
     * as the process lives, unless InMemoryFilterCache removes them itself.
     */
    @Binds
    @Singleton
    fun provideFilterCache(
        implementation: InMemoryFilterCache
    ): FilterCache<OnlySearchFilterVO>

    @Binds
    @Singleton
    fun bindSearchBottomSheetWebViewDialogFactory(
        factory: SearchBottomSheetWebViewDialogFactoryImpl,
    ): SearchBottomSheetWebViewDialogFactory

    /**
     * One comparison state is shared by every screen that injects ComparisonStateRepository.
     */
    @Binds
    @Singleton
    fun bindComparisonStateRepository(
        impl: ComparisonStateRepositoryImpl
    ): ComparisonStateRepository

    @Binds
    @Singleton
    @SearchResponseParser
    fun provideSearchResponseParser(
        impl: SearchResponseParserImpl
    ): ResponseParser<JsonDealList>

    companion object {
        @Provides
        fun provideAbTestKeys(): Set<String> {
            // Takes each SearchABTest.Info entry's value string; toSet drops repeats.
            val searchAbTestKeys = SearchABTest.Info.values().map { it.value }.toSet()
            val args = SearchABTestMap.entries.toKeySet()
            // The set union keeps each key once. For example, {a, b} + {b, c} gives {a, b, c}.
            return searchAbTestKeys + args
        }

        @Provides
        fun provideUrlParamsBuilderFactory(): UrlParamsBuilderProvider.BuilderFactory {
            // The lambda delays construction, so each call to the factory yields a new
            // SearchRedesignUrlParamsBuilder and callers never share one builder instance.
            return UrlParamsBuilderProvider.BuilderFactory {
                createUrlParamsBuilder()
            }
        }

        private fun createUrlParamsBuilder(): UrlParamsBuilder {
            return SearchRedesignUrlParamsBuilder()
        }

        @Provides
        fun provideIntentLinks(): Set<String> {
            // mapTo collects each SearchIntentLinkInfo entry's intentLink into a new mutable set,
            // where equal links collapse to one.
            return SearchIntentLinkInfo.values().mapTo(mutableSetOf()) {
                it.intentLink
            }
        }

        // The result is whatever create() returns, not SearchCommonViewHolderFactorySet itself.
        // The return type is inferred from create(), and legoDOMConfig comes from
        // provideLegoDOMConfig below.
        @Provides
        fun provideViewHolderFactorySet(
            layoutMapConfigurationStore: LayoutMapConfigurationStore,
            defaultLayoutMapRepository: DefaultLayoutMapRepository,
            crashlyticsWrapper: CrashlyticsWrapper,
            legoDOMConfig: LegoDOMConfig
        ) = SearchCommonViewHolderFactorySet(
            legoDOMConfig = legoDOMConfig,
            layoutMapConfigurationStore = layoutMapConfigurationStore,
            layoutMapRepository = defaultLayoutMapRepository,
            exceptionLogger = crashlyticsWrapper,
        ).create()

        @Provides
        fun provideLegoDOMConfig(): LegoDOMConfig {
            // A new ViewHolderTypeManagerImpl is made for every config this method provides.
            return LegoDOMConfig(ViewHolderTypeManagerImpl())
        }

        @Provides
        fun createFindSimilarProductsInteractor(
            network: CoupangNetwork,
            apiValidatorInterceptor: EcommerceAbnormalApiValidationInterceptor
        ): IFindSimilarProductsInteractor {
            // The interceptor from provideApiValidationInterceptor, with its "search" string, is
            // the list's only element.
            return FindSimilarProductsInteractor(
                apiValidationInterceptors = listOf(apiValidatorInterceptor),
                network = network,
            )
        }

        @Provides
        fun provideMarketingSupportLogger(
            facebookLogger: FacebookLogger
        ): MarketingSupportLoggerForSearch {
            return MarketingSupportLoggerForSearchImpl(
                ioScheduler = Schedulers.d(),
                facebookLogger = facebookLogger)
        }

        @Provides
        fun provideSearchLatencyAddImageLoadTracker(
            ttiLoggerProvider: TTILoggerProvider
        ): SearchLatencyAddImageLoadTrackerInteractor {
            return SearchLatencyAddImageLoadTrackerInteractor(ttiLoggerProvider)
        }

        @Provides
        fun provideSearchLatencyTracker(
            ttiLoggerProvider: TTILoggerProvider,
            gson: Gson,
        ): SearchLatencyTrackerInteractor {
            // The injected Gson instance is passed in as the tracker's JSON parser.
            return SearchLatencyTrackerInteractor(
                ttiProvider = ttiLoggerProvider,
                jsonParser = gson,
            )
        }

        @Provides
        fun provideSearchStringResources(
            @ApplicationContext context: Context
        ): SearchStringResources {
            // Uses the application context's resources rather than an activity's, so strings
            // resolve against the application configuration and the object can outlive any
            // activity.
            return SearchStringResourcesImpl(context.resources)
        }

        @Provides
        fun provideSearchTagTypeValidator(): SearchTagTypeValidator {
            return object : SearchTagTypeValidator {
                /**
                 * Returns true only when filter, its searchOption and that option's type are all
                 * non-null and the type is SERVICE_TAG. If filter is null, the safe-call chain
                 * gives null, null != SERVICE_TAG, and the result is false.
                 */
                override fun isSearchTagType(filter: PreSelectedFilter?): Boolean {
                    val tagType = SearchOption.BeforeSearchType.SERVICE_TAG
                    return tagType == filter?.searchOption?.type
                }
            }
        }

        @Provides
        fun provideApiValidationInterceptor(
            apiValidatorProvider: EcommerceAbnormalApiValidatorProvider
        ): EcommerceAbnormalApiValidationInterceptor {
            // The same "search" string is also passed to ProductFilterInteractor below.
            return EcommerceAbnormalApiValidationInterceptor(
                "search",
                apiValidatorProvider
            )
        }

        @Provides
        fun provideProductFilterInteractor(
            apiValidatorProvider: EcommerceAbnormalApiValidatorProvider,
            network: CoupangNetwork,
            commonGsonProvider: CommonGsonProvider
        ): ProductFilterInteractor {
            // The arguments are positional, so their order must match the ProductFilterInteractor
            // constructor.
            return ProductFilterInteractor(
                apiValidatorProvider, "search", network, commonGsonProvider
            )
        }
    }
}
