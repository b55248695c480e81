/*
 * Wires the checkout feature into the application-wide Hilt graph: each abstract @Binds method
 * tells Dagger to supply the given implementation wherever the matching interface is requested.
 * The @IntoMap bindings add entries to shared maps that other code looks up either by a scheme
 * string or by a Class. Bindings marked @Singleton share one instance for the life of the
 * singleton component, while unmarked bindings add no scope of their own. Dagger checks and
 * generates this wiring at compile time. The companion object holds plain functions that build
 * sets, URL builder factories and validation helpers, creating new objects on every call.
 */
package com.telvilia.mobile.domain.checkout.di.module

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTestMap
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutLimitExplanationActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.GiftWrappingRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.PickupInfoRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.RepaymentRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.network.CheckoutPageExtractorPreloader
import com.telvilia.mobile.domain.checkout.common.url.AccessUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.data.datasource.CheckoutTokenRemoteDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.CheckoutTokenRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.InternationalPhonePrefixRemoteDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.InternationalPhonePrefixRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.directpurchase.DirectPurchaseRemoteDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.directpurchase.DirectPurchaseRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.extractor.CheckoutPageExtractor
import com.telvilia.mobile.domain.checkout.data.extractor.CheckoutPageExtractorPreloaderImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutTokenRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutTokenRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository
import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.directPurchase.DirectPurchaseRepository
import com.telvilia.mobile.domain.checkout.data.repository.directPurchase.DirectPurchaseRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreferenceImpl
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreferenceImpl
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreferenceImpl
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreferenceImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.DirectPurchaseUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.IsInternationalPhoneUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.IsInternationalPhoneUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.PrefetchInternationalPhonePrefixUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.PrefetchInternationalPhonePrefixUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestCheckoutTokenUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestCheckoutTokenUseCaseImpl
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO
import com.telvilia.mobile.domain.checkout.dto.JsonOneTouchPurchasePaymentResponseDTO
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.JsonGiftWrappingDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseDTO
import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutOrderRule
import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutPageRule
import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutUrlRefiner
import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutValidationEntry
import com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink.CheckoutLimitExplanationActivityRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink.CheckoutRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink.GiftWrappingRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink.OneClickPurchaseRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink.PickupInfoRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink.PurchaseRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink.RepaymentRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetchAgent
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetchAgentImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetcher
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetcherImpl
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLimitExplanationSchemaHandler
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutPopupWebViewHandler
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutSchemaHandler
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.ImagePageSchemeHandler
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.RepaymentSchemaHandler
import com.telvilia.mobile.domain.checkout.presentation.view.util.PurchaseIntentHelper
import com.telvilia.mobile.domain.checkout.presentation.view.util.PurchaseIntentHelperImpl
import com.telvilia.mobile.domain.checkout.util.CheckoutH5Helper
import com.telvilia.mobile.domain.checkout.util.CheckoutH5HelperImpl
import com.telvilia.mobile.domain.checkout.util.url.CheckOutUrlParamsBuilderImpl
import com.telvilia.mobile.domain.checkout.util.url.FindPasswordUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.util.url.PurchaseUrlParamsBuilderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface CheckoutSingletonModule {

    @Binds
    @Singleton
    fun bindCheckoutSharedPreference(impl: CheckoutSharedPreferenceImpl): CheckoutSharedPreference

    @Binds
    @Singleton
    fun bindPaymentSharedPreference(impl: PaymentSharedPreferenceImpl): PaymentSharedPreference

    /**
     * Both international-phone use cases are scoped, so any state one of them keeps, such as
     * prefetched prefixes, is shared by all callers.
     */
    @Binds
    @Singleton
    fun bindIsInternationalPhoneUseCase(impl: IsInternationalPhoneUseCaseImpl): IsInternationalPhoneUseCase

    @Binds
    @Singleton
    fun bindPrefetchInternationalPhonePrefixesUseCase(impl: PrefetchInternationalPhonePrefixUseCaseImpl): PrefetchInternationalPhonePrefixUseCase

    @Binds
    @Singleton
    fun bindCheckoutWowCardSharedPreference(impl: CheckoutWowCardSharedPreferenceImpl): CheckoutWowCardSharedPreference

    @Binds
    @Singleton
    fun bindCheckoutWowCardFixedAmountSharedPreference(impl: CheckoutWowCardFixedAmountSharedPreferenceImpl): CheckoutWowCardFixedAmountSharedPreference

    /**
     * This binding carries no scope, so whether a CheckoutH5HelperImpl instance is reused depends
     * only on any scope declared on that class itself.
     */
    @Binds
    fun bindCheckoutH5Helper(impl: CheckoutH5HelperImpl): CheckoutH5Helper

    @Binds
    @Singleton
    fun bindPurchaseIntentHelper(impl: PurchaseIntentHelperImpl): PurchaseIntentHelper

    /**
     * The repository is a singleton while the remote data source bound just below is unscoped, so
     * only the repository is guaranteed to be one shared instance.
     */
    @Binds
    @Singleton
    fun bindInternationalPhonePrefixRepository(impl: InternationalPhonePrefixRepositoryImpl): InternationalPhonePrefixRepository

    @Binds
    fun bindInternationalPhonePrefixRemoteDataSource(impl: InternationalPhonePrefixRemoteDataSourceImpl): InternationalPhonePrefixRemoteDataSource

    /**
     * Contributes to a SchemeAction map keyed by the string in SchemeHandlerClassKey, so a lookup
     * for "checkout" yields CheckoutSchemaHandler. If any other module contributes the same key to
     * the same map, Dagger fails the build with a duplicate-key error.
     */
    @SchemeHandler.SchemeHandlerClassKey("checkout")
    @Binds
    @IntoMap
    fun bindCheckoutSchemaHandler(impl: CheckoutSchemaHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("repayment")
    @Binds
    @IntoMap
    fun bindRepaymentSchemaHandler(impl: RepaymentSchemaHandler): SchemeAction

    /**
     * The key "imagePage" differs from the class name ImagePageSchemeHandler; lookups must use the
     * key string, not the class name.
     */
    @SchemeHandler.SchemeHandlerClassKey("imagePage")
    @Binds
    @IntoMap
    fun bindImagePageSchemaHandler(impl: ImagePageSchemeHandler): SchemeAction

    /**
     * Registered under "popupFullWebView", so that scheme name, not "checkout", routes to
     * CheckoutPopupWebViewHandler.
     */
    @SchemeHandler.SchemeHandlerClassKey("popupFullWebView")
    @Binds
    @IntoMap
    fun bindCheckoutPopupWebViewHandler(impl: CheckoutPopupWebViewHandler): SchemeAction

    /**
     * Keys are matched exactly, so "checkout_limit_explanation" uses underscores and will not
     * match a camel-case lookup.
     */
    @SchemeHandler.SchemeHandlerClassKey("checkout_limit_explanation")
    @Binds
    @IntoMap
    fun bindCheckoutLimitExplanationSchemaHandler(impl: CheckoutLimitExplanationSchemaHandler): SchemeAction

    /**
     * The one generic CheckoutPageExtractor is injected once per DTO type and stored under that
     * DTO's Class, so a lookup with JsonCheckoutPageDTO::class.java returns the extractor typed
     * for that DTO. The out projection lets extractors for different response types share one map
     * value type.
     */
    @Binds
    @ClassKey(JsonCheckoutPageDTO::class)
    @IntoMap
    fun bindJsonExtractorForJsonCheckoutPageDTO(impl: CheckoutPageExtractor<JsonCheckoutPageDTO>): JsonExtractor<out JsonResponse>

    /**
     * Same pattern as above: the JsonGiftWrappingDTO class key must name the same type as the
     * extractor's type argument, or lookups return an extractor for the wrong DTO.
     */
    @Binds
    @ClassKey(JsonGiftWrappingDTO::class)
    @IntoMap
    fun bindJsonExtractorForJsonGiftWrappingDTO(impl: CheckoutPageExtractor<JsonGiftWrappingDTO>): JsonExtractor<out JsonResponse>

    @Binds
    @ClassKey(JsonOneTouchPurchaseDTO::class)
    @IntoMap
    fun bindJsonExtractorForJsonOneTouchPurchaseDTO(impl: CheckoutPageExtractor<JsonOneTouchPurchaseDTO>): JsonExtractor<out JsonResponse>

    /**
     * Every DTO that needs JSON extraction needs its own entry like these; a Class with no entry
     * is simply absent from the map.
     */
    @Binds
    @ClassKey(JsonOneTouchPurchasePaymentResponseDTO::class)
    @IntoMap
    fun bindJsonExtractorForJsonOneTouchPurchasePaymentResponseDTO(impl: CheckoutPageExtractor<JsonOneTouchPurchasePaymentResponseDTO>): JsonExtractor<out JsonResponse>

    /**
     * The token and direct-purchase bindings from here on are unscoped, so each injection gets a
     * new implementation unless that class declares its own scope.
     */
    @Binds
    fun bindCheckoutTokenRepository(impl: CheckoutTokenRepositoryImpl): CheckoutTokenRepository

    @Binds
    fun bindCheckoutTokenRemoteDataSource(impl: CheckoutTokenRemoteDataSourceImpl): CheckoutTokenRemoteDataSource

    @Binds
    fun bindRequestCheckoutTokenUseCase(impl: RequestCheckoutTokenUseCaseImpl): RequestCheckoutTokenUseCase

    @Binds
    fun bindDirectPurchaseUseCase(impl: DirectPurchaseUseCaseImpl): DirectPurchaseUseCase

    @Binds
    fun bindDirectPurchaseRepository(impl: DirectPurchaseRepositoryImpl): DirectPurchaseRepository

    @Binds
    fun bindDirectPurchaseRemoteDataSource(impl: DirectPurchaseRemoteDataSourceImpl): DirectPurchaseRemoteDataSource

    @Binds
    fun bindOneClickPurchaseRemoteIntentBuilder(impl: OneClickPurchaseRemoteIntentBuilderImpl): OneClickPurchaseRemoteIntentBuilder

    @Binds
    fun bindGiftWrappingRemoteIntentBuilder(impl: GiftWrappingRemoteIntentBuilderImpl): GiftWrappingRemoteIntentBuilder

    @Binds
    fun bindCheckoutRemoteIntentBuilder(impl: CheckoutRemoteIntentBuilderImpl): CheckoutRemoteIntentBuilder

    @Binds
    fun bindPurchaseRemoteIntentBuilder(impl: PurchaseRemoteIntentBuilderImpl): PurchaseRemoteIntentBuilder

    @Binds
    fun bindCheckoutLimitExplanationActivityRemoteIntentBuilder(impl: CheckoutLimitExplanationActivityRemoteIntentBuilderImpl): CheckoutLimitExplanationActivityRemoteIntentBuilder

    @Binds
    fun bnidRepaymentRemoteIntentBuilder(impl: RepaymentRemoteIntentBuilderImpl): RepaymentRemoteIntentBuilder

    @Binds
    fun bindPickupInfoRemoteIntentBuilder(impl: PickupInfoRemoteIntentBuilderImpl): PickupInfoRemoteIntentBuilder

    /**
     * The agent is unscoped but the prefetcher below is a singleton, so any prefetched data held
     * by the prefetcher is shared across all agents.
     */
    @Binds
    fun bindCheckoutLandingAPiPrefetchAgent(impl: CheckoutLandingApiPrefetchAgentImpl): CheckoutLandingApiPrefetchAgent

    @Binds
    @Singleton
    fun bindCheckoutLandingApiPrefetcher(impl: CheckoutLandingApiPrefetcherImpl): CheckoutLandingApiPrefetcher

    /**
     * Scoped so that one preloader instance is shared, keeping whatever it has preloaded available
     * to every later user.
     */
    @Binds
    @Singleton
    fun bindDCheckoutPageExtractorPreloader(impl: CheckoutPageExtractorPreloaderImpl): CheckoutPageExtractorPreloader

    /**
     * Registers CheckoutValidationEntry in the EcommerceValidationEntry map under CheckoutPageVO's
     * class, so validation lookups keyed by that value type find this entry.
     */
    @Binds
    @ClassKey(CheckoutPageVO::class)
    @IntoMap
    fun bindCheckoutValidationEntry(impl: CheckoutValidationEntry): EcommerceValidationEntry

    companion object {
        // Values of all checkout A/B tests together with the keys of the checkout A/B test map
        fun abTestMapEntrySet(): Set<Any> =
            CheckoutABTest.Info.entries.map { it.value }.toSet() + CheckoutABTestMap.entries.toKeySet()

        /**
         * Builds a fresh one-element set from PurchaseRemoteIntentBuilder.create() on each call,
         * so no two callers share the same set instance.
         */
        fun intentSchemeSet(): Set<Any> =
            mutableSetOf<Any>(PurchaseRemoteIntentBuilder.create())

        /**
         * Converts the lambda into the BuilderFactory interface; each time the factory is asked
         * for a builder it creates a new PurchaseUrlParamsBuilderImpl, and every one of them
         * shares the captured campaignLogProvider.
         */
        fun purchaseBuilderFactory(campaignLogProvider: CampaignLogProvider) = UrlParamsBuilderProvider.BuilderFactory {
            PurchaseUrlParamsBuilderImpl(campaignLogProvider)
        }

        /**
         * Takes no arguments, unlike the purchase and checkout factories, so every
         * FindPasswordUrlParamsBuilder it yields is built independently.
         */
        fun findPasswordBuilderFactory() = UrlParamsBuilderProvider.BuilderFactory {
            FindPasswordUrlParamsBuilder()
        }

        /**
         * Follows the purchase factory: a new CheckOutUrlParamsBuilderImpl per request, all
         * sharing the campaignLogProvider passed in here.
         */
        fun checkOutBuilderFactory(campaignLogProvider: CampaignLogProvider) = UrlParamsBuilderProvider.BuilderFactory {
            CheckOutUrlParamsBuilderImpl(campaignLogProvider)
        }

        /**
         * Like the find-password factory, it captures nothing and returns a new
         * AccessUrlParamsBuilder each time.
         */
        fun accessBuilderFactory() = UrlParamsBuilderProvider.BuilderFactory {
            AccessUrlParamsBuilder()
        }

        /**
         * Each call constructs a separate CheckoutPageRule, so no state is shared between the
         * rules returned.
         */
        fun providePageRule(): CheckoutPageRule {
            return CheckoutPageRule()
        }

        /**
         * Like providePageRule, every call yields a distinct CheckoutOrderRule instance.
         */
        fun provideOrderRule(): CheckoutOrderRule {
            return CheckoutOrderRule()
        }

        /**
         * The return type widens CheckoutUrlRefiner to ValidationLogger.UrlRefiner, so callers see
         * only that interface and a new refiner is made per call.
         */
        fun provideUrlRefiner(): ValidationLogger.UrlRefiner {
            return CheckoutUrlRefiner()
        }
    }
}
