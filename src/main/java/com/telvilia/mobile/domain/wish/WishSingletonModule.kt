/*
 * Registers the wish feature's app-wide bindings in Hilt's singleton component. Companion
 * @Provides functions build concrete values: the set of AB-test values and intent links,
 * view-holder factories, a model provider whose brand store topic is initialized before return, a
 * page configuration that reads a feature flag, and a URL refiner. The abstract @Binds functions
 * map use-case, repository and data-source interfaces to their Impl classes. Other bindings add
 * entries to shared multibound maps: JSON extractors keyed by DTO class, and a scheme action keyed
 * by "wish".
 */
package com.telvilia.mobile.domain.wish

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.event.channel.ChannelManager
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.malfunction.ProductListApiValidatorUrlRefiner
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.wish.common.WishABTest
import com.telvilia.mobile.domain.wish.common.WishFeatureFlag
import com.telvilia.mobile.domain.wish.common.deeplink.WishIntentLinkInfo
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider
import com.telvilia.mobile.domain.wish.common.view.INewlyDiscountedWishItemBannerView
import com.telvilia.mobile.domain.wish.data.datasource.AddToWishDataSource
import com.telvilia.mobile.domain.wish.data.datasource.AddToWishDataSourceImpl
import com.telvilia.mobile.domain.wish.data.datasource.DeleteWishItemRemoteDataSource
import com.telvilia.mobile.domain.wish.data.datasource.DeleteWishItemRemoteDataSourceImpl
import com.telvilia.mobile.domain.wish.data.datasource.MarketingShareDataSource
import com.telvilia.mobile.domain.wish.data.datasource.MarketingShareDataSourceImpl
import com.telvilia.mobile.domain.wish.data.repository.DeleteWithItemRepository
import com.telvilia.mobile.domain.wish.data.repository.DeleteWithItemRepositoryImpl
import com.telvilia.mobile.domain.wish.data.repository.MarketingShareRepository
import com.telvilia.mobile.domain.wish.data.repository.MarketingShareRepositoryImpl
import com.telvilia.mobile.domain.wish.deeplink.WishPagerRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.wish.domain.DeleteWishItemUseCase
import com.telvilia.mobile.domain.wish.domain.DeleteWishItemUseCaseImpl
import com.telvilia.mobile.domain.wish.domain.OpenShareUseCase
import com.telvilia.mobile.domain.wish.domain.OpenShareUseCaseImpl
import com.telvilia.mobile.domain.wish.domain.OpenShareWithOptionUseCase
import com.telvilia.mobile.domain.wish.domain.OpenShareWithOptionUseCaseImpl
import com.telvilia.mobile.domain.wish.domain.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.wish.domain.RequestMarketingShareUseCaseImpl
import com.telvilia.mobile.domain.wish.exporter.WishCommonViewHolderFactorySet
import com.telvilia.mobile.domain.wish.extractor.WishSimilarExtractor
import com.telvilia.mobile.domain.wish.extractor.WishStoreExtractor
import com.telvilia.mobile.domain.wish.module.WishModelProviderImpl
import com.telvilia.mobile.domain.wish.presenter.natigation.landing.WishSchemeHandler
import com.telvilia.mobile.domain.wish.ui.WishPageConfiguration
import com.telvilia.mobile.domain.wish.view.NewlyDiscountedWishItemBannerView
import com.telvilia.mobile.domain.wish.vo.JsonWishSimilarDTO
import com.telvilia.mobile.domain.wish.vo.StoreFollowListDTO

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface WishSingletonModule {

    companion object {
        /**
         * Enum entries sharing the same value collapse into one element of the resulting set.
         */
        @Provides
        fun provideWishAbTestValues() = WishABTest.Info.values().map { it.value }.toSet()

        /**
         * The same Factory object is returned on every call, so all injection sites share one
         * instance.
         */
        @Provides
        fun provideBannerViewFactory(): INewlyDiscountedWishItemBannerView.Factory =
            NewlyDiscountedWishItemBannerView.Factory

        /**
         * mapTo fills a new mutable set with the intentLink of every WishIntentLinkInfo entry, so
         * duplicate links appear once.
         */
        @Provides
        fun provideIntentLinks() = WishIntentLinkInfo.values().mapTo(mutableSetOf()) {
            it.intentLink
        }

        /**
         * The second pair of parentheses calls the set's invoke operator, so the value bound here
         * is whatever invoke returns, not the WishCommonViewHolderFactorySet object.
         */
        @Provides
        fun provideViewHolderFactorySet() = WishCommonViewHolderFactorySet()()

        /**
         * Without a scope, each injection builds a new WishModelProviderImpl and runs the topic
         * initialization again.
         */
        @Provides
        fun provideWishModelProvider(
            deviceUser: DeviceUser,
            globalDispatcher: GlobalDispatcher,
            crashlyticsWrapper: CrashlyticsWrapper,
            channelManager: ChannelManager,
            network: CoupangNetwork,
            networkUtilProvider: NetworkUtilProvider,
            memberManager: MemberManager,
            schedulersProvider: SchedulersProvider,
        ): WishModelProvider {
            // Named arguments guard against swapping the several constructor parameters that are
            // passed side by side.
            return WishModelProviderImpl(
                deviceUser = deviceUser,
                globalDispatcher = globalDispatcher,
                crashlyticsWrapper = crashlyticsWrapper,
                channelManager = channelManager,
                coupangNetwork = network,
                networkUtilProvider = networkUtilProvider,
                memberManager = memberManager,
                schedulersProvider = schedulersProvider,
            ).also {
                // The call sits in also, so every consumer receives a provider whose
                // brandWishStore topic is already initialized. The argument passed is false.
                it.brandWishStore.initTopic(false)
            }
        }

        /**
         * The returned anonymous object is typed as WishPageConfiguration, so its concrete class
         * stays hidden.
         */
        @Provides
        fun provideWishPageConfiguration(
            featureFlagMap: FeatureFlagMap,
        ) = object : WishPageConfiguration {
            // The getter reads featureFlagMap on every access rather than once at injection, so a
            // holder sees the flag's current value each time it asks.
            override val isSinglePage: Boolean
                get() = featureFlagMap.get(WishFeatureFlag.singlePageFlag())
        }

        /**
         * This binds the ValidationLogger.UrlRefiner interface to a new
         * ProductListApiValidatorUrlRefiner on each request.
         */
        @Provides
        fun provideUrlRefiner(): ValidationLogger.UrlRefiner {
            return ProductListApiValidatorUrlRefiner()
        }
    }

    @Binds
    fun bindWishPagerRemoteIntentBuilder(impl: WishPagerRemoteIntentBuilderImpl): WishPagerRemoteIntentBuilder

    // Domains

    @Binds
    fun bindDeleteWishItemUseCase(impl: DeleteWishItemUseCaseImpl): DeleteWishItemUseCase

    /**
     * The Impl parameter type tells Dagger which constructor to use, and the return type is the
     * only key consumers can request.
     */
    @Binds
    fun bindMarketingShareRepository(impl: MarketingShareRepositoryImpl): MarketingShareRepository

    /**
     * This binding, like its neighbors, carries no scope, so each consumer receives its own
     * instance.
     */
    @Binds
    fun bindRequestMarketingShareUseCase(impl: RequestMarketingShareUseCaseImpl): RequestMarketingShareUseCase

    /**
     * Because OpenShareUseCase and OpenShareWithOptionUseCase are bound separately, they can be
     * injected independently.
     */
    @Binds
    fun bindOpenShareUseCase(impl: OpenShareUseCaseImpl): OpenShareUseCase

    /**
     * This maps the option-taking share use case to its implementation.
     */
    @Binds
    fun bindOpenShareWithOptionUseCase(impl: OpenShareWithOptionUseCaseImpl): OpenShareWithOptionUseCase

    /**
     * This repository interface is bound under the name DeleteWithItemRepository, exactly as
     * declared.
     */
    @Binds
    fun bindDeleteWithItemRepository(impl: DeleteWithItemRepositoryImpl): DeleteWithItemRepository

    // DataSources

    @Singleton
    @Binds
    fun bindAddToWishDataSource(impl: AddToWishDataSourceImpl): AddToWishDataSource

    /**
     * Each injection of MarketingShareDataSource gets a new instance, unlike the singleton
     * AddToWishDataSource above.
     */
    @Binds
    fun bindMarketingShareDataSource(impl: MarketingShareDataSourceImpl): MarketingShareDataSource

    /**
     * This binds the remote data source for deleting wish items.
     */
    @Binds
    fun bindDeleteWishItemRemoteDataSource(impl: DeleteWishItemRemoteDataSourceImpl): DeleteWishItemRemoteDataSource

    @Binds
    @IntoMap
    @ClassKey(StoreFollowListDTO::class)
    fun bindJsonExtractorForStoreFollowListDTO(impl: WishStoreExtractor): JsonExtractor<out JsonResponse>

    /**
     * This adds the WishSimilarExtractor entry under JsonWishSimilarDTO::class. The scheme binding
     * below follows the same pattern, contributing WishSchemeHandler under the string key "wish".
     */
    @Binds
    @IntoMap
    @ClassKey(JsonWishSimilarDTO::class)
    fun bindJsonExtractorForJsonWishSimilarDTO(impl: WishSimilarExtractor): JsonExtractor<out JsonResponse>

    // SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("wish")
    fun bindWishSchemeHandler(impl: WishSchemeHandler): SchemeAction
}
