/*
 * Wires the cart feature into the application-wide Hilt graph. Abstract @Binds methods map
 * implementation classes to the interfaces the rest of the app injects. Those marked @Singleton
 * yield one shared instance for the app's lifetime. Others add entries to multibound maps keyed by
 * response class, result class or scheme string, which shared consumers look up at runtime, or add
 * to multibound sets. The companion object holds @Provides methods for objects that need
 * construction logic or come from other bindings, such as the URL parameter builder factory and
 * the cart data store. Dagger resolves all of this at compile time, so a duplicate binding or map
 * key fails the build rather than misbehaving at runtime.
 */
package com.telvilia.mobile.domain.cart.di.module

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartServiceAdapterForSdui
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.business.interstitial.data.datasource.WowCardIssuanceDataSource
import com.telvilia.mobile.domain.cart.business.interstitial.data.datasource.WowCardIssuanceDataSourceImpl
import com.telvilia.mobile.domain.cart.business.interstitial.data.extractor.CartReminderExtractor
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.WowCardIssuanceRepository
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.WowCardIssuanceRepositoryImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.SaveWowCardIssuanceExposeTimeUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.SaveWowCardIssuanceExposeTimeUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderSubstituteResp
import com.telvilia.mobile.domain.cart.business.interstitial.util.InterstitialLandingHelperImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishListLocalRepositoryImpl
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.EndPoints
import com.telvilia.mobile.domain.cart.common.TabPolicyMgr
import com.telvilia.mobile.domain.cart.common.datasource.CartRemoteDataSource
import com.telvilia.mobile.domain.cart.common.datasource.KeepAddingRemoteDataSource
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.deeplink.CartIntentLinkInfo
import com.telvilia.mobile.domain.cart.common.deeplink.CartReminderActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartEndpointsProvider
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.MiveLioAlternativeDialogProvider
import com.telvilia.mobile.domain.cart.common.module.CartPageExtractorPreloader
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.cart.common.repository.KeepAddingRepository
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.common.service.CartDeleteService
import com.telvilia.mobile.domain.cart.common.service.CartServiceImpl
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.common.service.KeepAddingUseCase
import com.telvilia.mobile.domain.cart.data.datasource.CartBundleItemRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartBundleItemRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CartRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CartServiceAdapterForSduiImpl
import com.telvilia.mobile.domain.cart.data.datasource.KeepAddingRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.ProductUnitCartDataSourceCommonImpl
import com.telvilia.mobile.domain.cart.data.extractor.CartEntityListExtractor
import com.telvilia.mobile.domain.cart.data.extractor.CartPageExtractor
import com.telvilia.mobile.domain.cart.data.extractor.CartPageExtractorPreloaderImpl
import com.telvilia.mobile.domain.cart.data.extractor.CartSimilarFashionItemsExtractor
import com.telvilia.mobile.domain.cart.data.legacy.CartDeleteServiceImpl
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.KeepAddingRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.MobileWebRedirectionStoreImpl
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPrefInterfaceImpl
import com.telvilia.mobile.domain.cart.di.provider.CartModelProviderImpl
import com.telvilia.mobile.domain.cart.di.provider.MiveLioAlternativeDialogProviderImpl
import com.telvilia.mobile.domain.cart.domain.impl.KeepAddingUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.addtocart.AddToCartStringProviderImpl
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalLandingInfoDTO
import com.telvilia.mobile.domain.cart.dto.JsonBenefitDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartBottomSheetPageDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartDeleteItemDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectItemDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartSimilarFashionItemsDTO
import com.telvilia.mobile.domain.cart.dto.JsonSimilarItemRecommendationsDTO
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectItemDTO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartPageRule
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartTotalSummaryRule
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartUrlRefiner
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartValidationEntry
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.ValidateCartRule
import com.telvilia.mobile.domain.cart.presentation.navigation.deeplink.CartActivityRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.cart.presentation.navigation.deeplink.CartReminderActivityRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartFromMobileWebSchemeHandler
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetcher
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetcherImpl
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLimitExplanationSchemeHandler
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartReminderSchemeHandler
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartSchemeHandler
import com.telvilia.mobile.domain.cart.presentation.view.util.CartTooltipManager
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.register.CartCommonViewHolderFactorySet
import com.telvilia.mobile.domain.cart.util.AppInfoUtilProvider
import com.telvilia.mobile.domain.cart.util.AppInfoUtilProviderImpl
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.domain.cart.util.CartLoggerHelperImpl
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.domain.cart.util.CartNetworkHelperImpl
import com.telvilia.mobile.domain.cart.util.CartUrlMigrateUtilImpl
import com.telvilia.mobile.domain.cart.util.CartUrlParamsBuilderImpl
import com.telvilia.mobile.domain.cart.util.CompositeDisposableHelperImpl
import com.telvilia.mobile.domain.cart.util.CoupangCartEndPoints
import com.telvilia.mobile.domain.cart.util.TabPolicyMgrImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface CartSingletonModule {

    /**
     * Scoped, so every injection of CartTooltipWrapper receives the same CartTooltipManager
     * instance, and any state it keeps is shared by every screen that injects it.
     */
    @Singleton
    @Binds
    fun bindCartTooltipWrapper(impl: CartTooltipManager): CartTooltipWrapper

    @Singleton
    @Binds
    fun bindCartRemoteDataSource(impl: CartRemoteDataSourceImpl): CartRemoteDataSource

    @Binds
    fun bindCartDeleteService(impl: CartDeleteServiceImpl): CartDeleteService

    @Singleton
    @Binds
    fun bindCartNetworkHelper(impl: CartNetworkHelperImpl): CartNetworkHelper

    /**
     * One shared CartModelProvider; provideCartDataStore in the companion object reads the data
     * store from this same instance.
     */
    @Singleton
    @Binds
    fun bindCartModelProvider(impl: CartModelProviderImpl): CartModelProvider

    @Singleton
    @Binds
    fun bindCartLoggerHelper(impl: CartLoggerHelperImpl): CartLoggerHelper

    /**
     * Starts a map multibinding from response class to JSON extractor; a consumer of the
     * Class-keyed map picks the extractor for the class it wants parsed. Here the generic
     * CartPageExtractor, typed with the key's own class, serves JsonCartPageDTO. Thirteen of the
     * sixteen extractor entries in this module follow that pattern. A key may appear only once in
     * the whole map, counting every module, or the build fails.
     */
    @ClassKey(JsonCartPageDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartPageDTO(impl: CartPageExtractor<JsonCartPageDTO>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonAdditionalLandingInfoDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonAdditionalLandingInfoDTO(impl: CartPageExtractor<JsonAdditionalLandingInfoDTO>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonCartDeleteItemDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartDeleteItemDTO(impl: CartPageExtractor<JsonCartDeleteItemDTO>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonCartSelectItemDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartSelectItemDTO(impl: CartPageExtractor<JsonCartSelectItemDTO>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonCartSelectAllV3DTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartSelectAllV3DTO(impl: CartPageExtractor<JsonCartSelectAllV3DTO>): JsonExtractor<out JsonResponse>

    /**
     * One of three entries that use a dedicated extractor instead of the generic
     * CartPageExtractor; add-cart responses keyed by JsonAddCartVO are parsed by
     * CartEntityListExtractor.
     */
    @ClassKey(JsonAddCartVO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonAddCartVO(impl: CartEntityListExtractor): JsonExtractor<out JsonResponse>

    @ClassKey(JsonBenefitDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonBenefitDTO(impl: CartPageExtractor<JsonBenefitDTO>): JsonExtractor<out JsonResponse>

    /**
     * The map's value type is the wildcard JsonExtractor<out JsonResponse>, so the compiler does
     * not tie the extractor's type argument to the key. Writing CartReminderSubstituteResp in both
     * places is what makes a lookup by that class return an extractor for that class.
     */
    @ClassKey(CartReminderSubstituteResp::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForCartReminderSubstituteResp(impl: CartPageExtractor<CartReminderSubstituteResp>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonCartBuyLaterDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartBuyLaterDTO(impl: CartPageExtractor<JsonCartBuyLaterDTO>): JsonExtractor<out JsonResponse>

    /**
     * Second dedicated extractor: reminder page responses go to CartReminderExtractor rather than
     * a CartPageExtractor instance.
     */
    @ClassKey(JsonCartReminderPageDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartReminderPageDTO(impl: CartReminderExtractor): JsonExtractor<out JsonResponse>

    @ClassKey(JsonCartBottomSheetPageDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartBottomSheetPageDTO(impl: CartPageExtractor<JsonCartBottomSheetPageDTO>): JsonExtractor<out JsonResponse>

    /**
     * Third dedicated extractor, CartSimilarFashionItemsExtractor, for similar fashion item
     * responses.
     */
    @ClassKey(JsonCartSimilarFashionItemsDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartSimilarFashionItemsDTO(impl: CartSimilarFashionItemsExtractor): JsonExtractor<out JsonResponse>

    @ClassKey(JsonCartMergeQuantityDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonCartMergeQuantityDTO(impl: CartPageExtractor<JsonCartMergeQuantityDTO>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonSimilarItemRecommendationsDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonSimilarItemRecommendationsDTO(impl: CartPageExtractor<JsonSimilarItemRecommendationsDTO>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonValidateCartDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonValidateCartDTO(impl: CartPageExtractor<JsonValidateCartDTO>): JsonExtractor<out JsonResponse>

    @ClassKey(JsonTotalSummaryDTO::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForJsonTotalSummaryDTO(impl: CartPageExtractor<JsonTotalSummaryDTO>): JsonExtractor<out JsonResponse>

    /**
     * Second map multibinding, from result class to validation entry. All six keys in this group
     * bind the same CartValidationEntry class. Validation for a cart page, total summary, item
     * selection, select-all, quantity merge or cart validation result is therefore routed to one
     * implementation, which receives each of these types.
     */
    @ClassKey(CartPageVO::class)
    @IntoMap
    @Binds
    fun bindCartValidationEntryForCartPage(impl: CartValidationEntry): EcommerceValidationEntry

    @ClassKey(CartTotalSummary::class)
    @IntoMap
    @Binds
    fun bindCartValidationEntryForTotalSummary(impl: CartValidationEntry): EcommerceValidationEntry

    @ClassKey(CartSelectItemDTO::class)
    @IntoMap
    @Binds
    fun bindCartValidationEntryForSelectItem(impl: CartValidationEntry): EcommerceValidationEntry

    @ClassKey(CartSelectAllV3DTO::class)
    @IntoMap
    @Binds
    fun bindCartValidationEntryForSelectAll(impl: CartValidationEntry): EcommerceValidationEntry

    @ClassKey(CartMergeQuantityDTO::class)
    @IntoMap
    @Binds
    fun bindCartValidationEntryForMergeQuantity(impl: CartValidationEntry): EcommerceValidationEntry

    /**
     * Keys in this map are the non-JSON classes such as CartPageVO and ValidateCartVO. They differ
     * from the Json-prefixed keys of the extractor map, so an entry added to one map never
     * collides with the other.
     */
    @ClassKey(ValidateCartVO::class)
    @IntoMap
    @Binds
    fun bindCartValidationEntryForValidateCart(impl: CartValidationEntry): EcommerceValidationEntry

    /**
     * This and the next several bindings are unscoped. Each injection site gets whatever the
     * implementation's own binding yields, which is a new instance unless that class carries a
     * scope.
     */
    @Binds
    fun bindCartUrlMigrateUtil(impl: CartUrlMigrateUtilImpl): CartUrlMigrateUtil

    @Binds
    fun bindCompositeDisposableHelper(impl: CompositeDisposableHelperImpl): CompositeDisposableHelper

    @Binds
    fun bindKeepAddingUseCase(impl: KeepAddingUseCaseImpl): KeepAddingUseCase

    @Binds
    fun bindKeepAddingRemoteDataSource(impl: KeepAddingRemoteDataSourceImpl): KeepAddingRemoteDataSource

    @Binds
    fun bindKeepAddingRepository(impl: KeepAddingRepositoryImpl): KeepAddingRepository

    /**
     * Singleton; provideUrlParamsBuilderFactory receives this same instance and passes it into
     * every URL parameter builder it creates.
     */
    @Singleton
    @Binds
    fun bindAppInfoUtilProvider(impl: AppInfoUtilProviderImpl): AppInfoUtilProvider

    @Singleton
    @Binds
    fun bindCartService(impl: CartServiceImpl): ICartService

    /**
     * Binds an interface declared in the shared commonui layer to this module's implementation.
     * Common UI code reaches cart data through ProductUnitCartDataSource without referring to cart
     * classes.
     */
    @Singleton
    @Binds
    fun bindProductUnitCartDataSource(impl: ProductUnitCartDataSourceCommonImpl): ProductUnitCartDataSource

    /**
     * The interstitial bindings from here through the wish-list repository are unscoped. Their
     * lifetime follows each implementation class's own annotations.
     */
    @Binds
    fun bindSaveWowCardIssuanceExposeTimeUseCase(impl: SaveWowCardIssuanceExposeTimeUseCaseImpl): SaveWowCardIssuanceExposeTimeUseCase

    @Binds
    fun bindInterstitialLandingHelperInterface(impl: InterstitialLandingHelperImpl): InterstitialLandingHelper

    @Binds
    fun bindWowCardIssuanceDataSource(impl: WowCardIssuanceDataSourceImpl): WowCardIssuanceDataSource

    @Binds
    fun bindWowCardIssuanceRepository(impl: WowCardIssuanceRepositoryImpl): WowCardIssuanceRepository

    @Binds
    fun bindCartWishListLocalRepository(impl: CartWishListLocalRepositoryImpl): CartWishListLocalRepository

    @Singleton
    @Binds
    fun bindCartPageExtractorPreloader(impl: CartPageExtractorPreloaderImpl): CartPageExtractorPreloader

    @Binds
    fun bindCartSharedPrefInterface(impl: CartSharedPrefInterfaceImpl): CartSharedPrefInterface

    @Binds
    fun bindTabPolicyMgr(impl: TabPolicyMgrImpl): TabPolicyMgr

    /**
     * The bundle-item data source and its repository are both singletons, so each exists once for
     * the app's lifetime.
     */
    @Singleton
    @Binds
    fun bindCartBundleItemRemoteDataSource(impl: CartBundleItemRemoteDataSourceImpl): CartBundleItemRemoteDataSource

    @Singleton
    @Binds
    fun bindCartBundleItemRepository(impl: CartBundleItemRepositoryImpl): CartBundleItemRepository

    @Singleton
    @Binds
    fun bindCartLandingApiPrefetch(impl: CartLandingApiPrefetcherImpl): CartLandingApiPrefetcher

    @Singleton
    @Binds
    fun bindMiveLioAlternativeDialogProvider(impl: MiveLioAlternativeDialogProviderImpl): MiveLioAlternativeDialogProvider

    /**
     * The two remote intent builders are unscoped and are resolved again at each injection.
     */
    @Binds
    fun bindCartActivityRemoteIntentBuilder(impl: CartActivityRemoteIntentBuilderImpl): CartActivityRemoteIntentBuilder

    @Binds
    fun bindCartReminderActivityRemoteIntentBuilder(impl: CartReminderActivityRemoteIntentBuilderImpl): CartReminderActivityRemoteIntentBuilder

    @Singleton
    @Binds
    fun bindMobileWebSessionIdRepository(impl: MobileWebRedirectionStoreImpl): MobileWebRedirectionStore

    /**
     * Another commonui interface filled by the cart module: code in that layer gets the cart
     * service through the CartServiceAdapterForSdui it declares.
     */
    @Singleton
    @Binds
    fun bindCartServiceAdapterForSdui(impl: CartServiceAdapterForSduiImpl): CartServiceAdapterForSdui

    /**
     * Claims the unqualified StringResourceProvider type for the whole SingletonComponent. Any
     * other module binding that type without a qualifier in this component would cause a
     * duplicate-binding build error.
     */
    @Singleton
    @Binds
    fun bindStringResourceProvider(impl: AddToCartStringProviderImpl): StringResourceProvider

    @SchemeHandler.SchemeHandlerClassKey("cartReminder")
    @IntoMap
    @Binds
    fun bindCartReminderSchemeHandler(impl: CartReminderSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("cart")
    @IntoMap
    @Binds
    fun bindCartSchemeHandler(impl: CartSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("cart_from_mweb")
    @IntoMap
    @Binds
    fun bindCartFromMobileWebSchemeHandler(impl: CartFromMobileWebSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("cart_limit_explanation")
    @IntoMap
    @Binds
    fun bindCartLimitExplanationSchemeHandler(impl: CartLimitExplanationSchemeHandler): SchemeAction

    companion object {

        @Provides
        @IntoSet
        fun provideIntentLinks() = buildSet {
            // Every CartIntentLinkInfo constant contributes its intentLink. Two constants with
            // equal links collapse into one entry because the result is a set.
            CartIntentLinkInfo.values().forEach { add(it.intentLink) }
        }

        /**
         * Unscoped, so each injection gets its own factory object. All factories share the three
         * injected dependencies, and campaignLogProvider and network come from bindings outside
         * this module.
         */
        @Provides
        fun provideUrlParamsBuilderFactory(
            campaignLogProvider: CampaignLogProvider,
            appInfoUtilProvider: AppInfoUtilProvider,
            network: CoupangNetwork,
        ): UrlParamsBuilderProvider.BuilderFactory {
            // The lambda implements BuilderFactory's single abstract method and captures the three
            // dependencies. Each time the factory is invoked it builds a new
            // CartUrlParamsBuilderImpl, so no builder instance is reused between calls.
            return UrlParamsBuilderProvider.BuilderFactory {
                createUrlParamsBuilder(campaignLogProvider, appInfoUtilProvider, network)
            }
        }

        /**
         * The refiner and the three rule providers below are plain constructor calls with no
         * scope, so every injection receives a new instance.
         */
        @Provides
        fun provideUrlRefiner(): ValidationLogger.UrlRefiner {
            return CartUrlRefiner()
        }

        @Provides
        fun provideValidateCartRule(): ValidateCartRule {
            return ValidateCartRule()
        }

        @Provides
        fun provideCartPageRule(): CartPageRule {
            return CartPageRule()
        }

        @Provides
        fun provideCartTotalSummaryRule(): CartTotalSummaryRule {
            return CartTotalSummaryRule()
        }

        @Provides
        fun provideCartEndpointsProvider(): CartEndpointsProvider {
            // The anonymous provider builds a new endpoints object on each getCartEndpoints call
            // rather than keeping one.
            return object : CartEndpointsProvider {
                override fun getCartEndpoints(): EndPoints {
                    return CoupangCartEndPoints()
                }
            }
        }

        /**
         * Unscoped and delegating: every injection of CartDataStore calls getCartDataStore on the
         * singleton CartModelProvider. Whether injectors share a store is decided by that method,
         * not by Dagger.
         */
        @Provides
        fun provideCartDataStore(cartModelProvider: CartModelProvider): CartDataStore {
            return cartModelProvider.getCartDataStore()
        }

        /**
         * Joins A/B test keys from two sources into one set: the value of every CartABTest.Info
         * entry, plus the key set that toKeySet derives from CartABTestMap entries. For example,
         * values {"x","y"} and map keys {"y","z"} give {"x","y","z"}, with a key found in both
         * kept once. Like the intent links, the union enters the outer multibound set as a single
         * element.
         */
        @Provides
        @IntoSet
        fun provideAbTestKeys(): Set<@JvmSuppressWildcards String> {
            val cartABTestKeys = CartABTest.Info.entries.map { it.value }.toSet()
            val cartABTestMapKeys = CartABTestMap.entries.toKeySet()
            return cartABTestKeys + cartABTestMapKeys
        }

        /**
         * Contributes the factories from a new CartCommonViewHolderFactorySet as one element of
         * the multibound set; only its factories property is kept.
         */
        @Provides
        @IntoSet
        fun provideCommonViewHolderFactories() = CartCommonViewHolderFactorySet().factories

        /**
         * Called only from the factory lambda in provideUrlParamsBuilderFactory. It passes its
         * arguments through unchanged, in the same order, to the CartUrlParamsBuilderImpl
         * constructor.
         */
        private fun createUrlParamsBuilder(
            campaignLogProvider: CampaignLogProvider,
            appInfoUtilProvider: AppInfoUtilProvider,
            coupangNetwork: CoupangNetwork,
        ): UrlParamsBuilder {
            return CartUrlParamsBuilderImpl(
                campaignLogProvider,
                appInfoUtilProvider,
                coupangNetwork
            )
        }
    }
}
