/*
 * Hilt module installed in the singleton component that wires the wish feature: @Binds entries map
 * each interface to its implementation, @IntoMap entries add JSON extractors and a scheme handler
 * to maps that other modules can also contribute to, and the companion's @Provides methods build
 * values that need code. Only the add-to-wish data source binding and the model provider are
 * scoped @Singleton here; every other binding in this module adds no scope, so Dagger supplies a
 * new value on each injection unless the implementation class carries a scope of its own.
 */
package com.telvilia.mobile.domain.wish.di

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

@InstallIn(SingletonComponent::class)
@Module
interface WishSingletonModule {
    @Binds
    @Singleton
    fun bindAddToWishDataSource(impl: AddToWishDataSourceImpl): AddToWishDataSource

    @Binds
    fun bindDeleteWishItemRemoteDataSource(impl: DeleteWishItemRemoteDataSourceImpl): DeleteWishItemRemoteDataSource

    /**
     * DeleteWishItemUseCaseImpl takes a DeleteWithItemRepository in its constructor, which Dagger
     * resolves through the repository binding below.
     */
    @Binds
    fun bindDeleteWishItemUseCase(impl: DeleteWishItemUseCaseImpl): DeleteWishItemUseCase

    @Binds
    fun bindDeleteWithItemRepository(impl: DeleteWithItemRepositoryImpl): DeleteWithItemRepository

    /**
     * Contributes to a Map<Class<*>, JsonExtractor<out JsonResponse>> under the JsonWishSimilarDTO
     * key, so a consumer looks up the extractor by the DTO class it wants parsed; a second binding
     * with the same key anywhere in the component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(JsonWishSimilarDTO::class)
    fun bindJsonExtractorForJsonWishSimilarDTO(impl: WishSimilarExtractor): JsonExtractor<out JsonResponse>

    /**
     * Same map as above, keyed by StoreFollowListDTO, so that DTO is parsed by WishStoreExtractor.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreFollowListDTO::class)
    fun bindJsonExtractorForStoreFollowListDTO(impl: WishStoreExtractor): JsonExtractor<out JsonResponse>

    @Binds
    fun bindMarketingShareDataSource(impl: MarketingShareDataSourceImpl): MarketingShareDataSource

    @Binds
    fun bindMarketingShareRepository(impl: MarketingShareRepositoryImpl): MarketingShareRepository

    @Binds
    fun bindOpenShareUseCase(impl: OpenShareUseCaseImpl): OpenShareUseCase

    @Binds
    fun bindOpenShareWithOptionUseCase(impl: OpenShareWithOptionUseCaseImpl): OpenShareWithOptionUseCase

    @Binds
    fun bindRequestMarketingShareUseCase(impl: RequestMarketingShareUseCaseImpl): RequestMarketingShareUseCase

    @Binds
    fun bindWishPagerRemoteIntentBuilder(impl: WishPagerRemoteIntentBuilderImpl): WishPagerRemoteIntentBuilder

    /**
     * Adds WishSchemeHandler to the map of SchemeAction entries under the string key "wish", so
     * code injecting that map finds this handler by that key.
     */
    @Binds
    @SchemeHandler.SchemeHandlerClassKey("wish")
    @IntoMap
    fun bindWishSchemeHandler(impl: WishSchemeHandler): SchemeAction

    companion object {
        /**
         * Maps every WishABTest.Info entry to its value and collects them into a set, so entries
         * sharing a value collapse into one element.
         */
        @Provides
        fun provideWishAbTestValues(): Set<Any> {
            return WishABTest.Info.values().map { it.value }.toSet()
        }

        /**
         * NewlyDiscountedWishItemBannerView.Factory is referenced as an object, so each injection
         * receives the same factory instance.
         */
        @Provides
        fun provideBannerViewFactory(): INewlyDiscountedWishItemBannerView.Factory {
            return NewlyDiscountedWishItemBannerView.Factory
        }

        /**
         * Gathers the intentLink of each WishIntentLinkInfo entry; mutableSetOf keeps insertion
         * order and drops repeats, so three entries with two distinct links yield a two-element
         * set.
         */
        @Provides
        fun provideIntentLinks(): Set<Any> {
            val set = mutableSetOf<Any>()
            WishIntentLinkInfo.values().forEach {
                set.add(it.intentLink)
            }
            return set
        }

        /**
         * Builds a new WishCommonViewHolderFactorySet on every call and returns only its
         * factories; the return type is inferred from that property.
         */
        @Provides
        fun provideViewHolderFactorySet() = WishCommonViewHolderFactorySet().factories

        @Singleton
        @Provides
        fun provideWishModelProvider(
            deviceUser: DeviceUser,
            globalDispatcher: GlobalDispatcher,
            crashlyticsWrapper: CrashlyticsWrapper,
            channelManager: ChannelManager,
            network: CoupangNetwork,
            networkUtilProvider: NetworkUtilProvider,
            memberManager: MemberManager,
            schedulersProvider: SchedulersProvider
        ): WishModelProvider {
            return WishModelProviderImpl(
                deviceUser,
                globalDispatcher,
                crashlyticsWrapper,
                channelManager,
                network,
                networkUtilProvider,
                memberManager,
                schedulersProvider
            ).apply {
                // Initialize topic
                brandWishStore.initTopic(false)
            }
        }

        /**
         * isSinglePage is a getter, not a stored value, so it reads the feature flag on every
         * access and follows flag changes made after injection.
         */
        @Provides
        fun providePageConfiguration(featureFlagMap: FeatureFlagMap): WishPageConfiguration {
            return object : WishPageConfiguration {
                override val isSinglePage: Boolean
                    get() = featureFlagMap.get(WishFeatureFlag.wishPagerFeatureFlag)
            }
        }

        /**
         * Unscoped, so each ValidationLogger.UrlRefiner injection creates a new
         * ProductListApiValidatorUrlRefiner.
         */
        @Provides
        fun provideUrlRefiner(): ValidationLogger.UrlRefiner {
            return ProductListApiValidatorUrlRefiner()
        }
    }
}
