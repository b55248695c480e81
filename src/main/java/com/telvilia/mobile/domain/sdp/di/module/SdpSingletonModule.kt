/*
 * Registers the product-detail feature's objects in the app-wide Hilt graph, so code elsewhere can
 * inject them by interface. The abstract @Binds methods map each interface to its implementation,
 * and many add entries to shared multibound maps instead: scheme strings select a SchemeAction,
 * and DTO classes select a JsonExtractor or an EcommerceValidationEntry. Code that reads these
 * maps looks up the behaviour it needs by key. The companion's @Provides methods build the objects
 * that need code: one shared URL refiner, the install-referrer action, fragment and popup
 * builders, and sets of A/B test keys, view holder factories and intent links. Only bindings
 * marked @Singleton keep one instance; every other binding here builds a new object for each
 * injection unless the implementation class declares a scope itself.
 */
package com.telvilia.mobile.domain.sdp.di.module

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.common.module.provider.ActivityScopeProvider
import com.telvilia.mobile.common.mornitoring.referrer.InstallReferrerHandler
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListPopup
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util.CouponBarBuilder
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util.CouponBarFragmentBuilder
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util.OptionTablePopupBuilder
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util.OptionTablePopupFragmentBuilder
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.deeplink.HandleBarImpl
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.navigation.deeplink.OfferListRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepositoryImpl
import com.telvilia.mobile.domain.sdp.commonlist.register.SdpAutoCommonViewHolderFactorySet
import com.telvilia.mobile.domain.sdp.data.datasource.CancelActionRemoteDataSource
import com.telvilia.mobile.domain.sdp.data.datasource.CancelActionRemoteDataSourceImpl
import com.telvilia.mobile.domain.sdp.data.datasource.InternationalPhonePrefixDataSource
import com.telvilia.mobile.domain.sdp.data.datasource.InternationalPhonePrefixDataSourceImpl
import com.telvilia.mobile.domain.sdp.data.extractor.AddCartExtractor
import com.telvilia.mobile.domain.sdp.data.extractor.AlternativesCarouselExtractor
import com.telvilia.mobile.domain.sdp.data.extractor.ProductDetailExtractor
import com.telvilia.mobile.domain.sdp.data.extractor.ProductDetailExtractorPreloaderImpl
import com.telvilia.mobile.domain.sdp.data.repository.CancelActionRepository
import com.telvilia.mobile.domain.sdp.data.repository.CancelActionRepositoryImpl
import com.telvilia.mobile.domain.sdp.data.repository.InternationalPhonePrefixRepository
import com.telvilia.mobile.domain.sdp.data.repository.InternationalPhonePrefixRepositoryImpl
import com.telvilia.mobile.domain.sdp.di.exporter.SdpCommonViewHolderFactorySet
import com.telvilia.mobile.domain.sdp.domain.ExecutePurchaseCancelActionUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.GetOptionTablePopupUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.PrefetchInternationalPhonePrefixUseCase
import com.telvilia.mobile.domain.sdp.domain.PrefetchInternationalPhonePrefixUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.QuickViewUseCase
import com.telvilia.mobile.domain.sdp.domain.QuickViewUseCaseImpl
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.dto.JsonAdd2Cart
import com.telvilia.mobile.domain.sdp.dto.JsonCarouselWidgetVO
import com.telvilia.mobile.domain.sdp.dto.JsonPopupVO
import com.telvilia.mobile.domain.sdp.dto.JsonSwitchRocketMarketWithPdd
import com.telvilia.mobile.domain.sdp.dto.JsonTradeInOptionWidgetVO
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.QuickViewRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpIntentLinkInfo
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractorImpl
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonSimilarItemsVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonWarehouseVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.module.CountDownBottomSheetProvider
import com.telvilia.mobile.domain.sdp.interfaces.module.ProductDetailExtractorPreloader
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ExecutePurchaseCancelActionUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetOptionTablePopupUseCase
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentCallback
import com.telvilia.mobile.domain.sdp.monitoring.log.SdpLogWrapperImpl
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.intent.IntentLogger
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.intent.IntentLoggerImpl
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpAdd2CartRule
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpProductDetailPageRule
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpProductDetailRule
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpUrlRefiner
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpValidationEntry
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpCampaignInstall
import com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink.ProductDetailPageDispatcherImpl
import com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink.QuickViewRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink.SdpRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink.SdpVideoRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.CommonListPopupSchemeHandler
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.CouponSchemeHandler
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.OfferListSchemeHandler
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.OptionTableSchemeHandler
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.ProductSchemeHandler
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.QuickViewSchemeHandler
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpVideoSchemeHandler
import com.telvilia.mobile.domain.sdp.presentation.view.WowCompleteLoadingPageFragment
import com.telvilia.mobile.domain.sdp.presentation.view.util.CountDownBottomSheetProviderImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewProviderImpl
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.SimilarItemsJsonExtractor
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.WarehouseJsonExtractor
import com.telvilia.mobile.domain.sdp.util.SdpModelProviderImpl
import com.telvilia.mobile.domain.sdp.util.url.EGiftCheckOutUrlParamsBuilderImpl
import com.telvilia.mobile.foundation.util.StringUtil
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
interface SdpSingletonModule {

    /**
     * Each SchemeHandlerClassKey binding adds one entry to the map of SchemeAction values, with
     * the annotation string as its key; Dagger rejects the build if another module uses the same
     * key for the same map.
     */
    @Binds
    @SchemeHandler.SchemeHandlerClassKey("couponList")
    @IntoMap
    fun bindCouponSchemeHandler(impl: CouponSchemeHandler): SchemeAction

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("product")
    @IntoMap
    fun bindProductSchemeHandler(impl: ProductSchemeHandler): SchemeAction

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("optionTable")
    @IntoMap
    fun bindOptiontableSchemeHandler(impl: OptionTableSchemeHandler): SchemeAction

    /**
     * Binding with no scope, so each injection gets a new ProductDetailPageDispatcherImpl unless
     * that class has its own scope.
     */
    @Binds
    fun bindProductDetailPageDispatcher(impl: ProductDetailPageDispatcherImpl): ProductDetailPageDispatcher

    @Binds
    fun bindSdpRemoteIntentBuilder(impl: SdpRemoteIntentBuilderImpl): SdpRemoteIntentBuilder

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("offerList")
    @IntoMap
    fun bindOfferListSchemeHandler(impl: OfferListSchemeHandler): SchemeAction

    @Binds
    fun bindQuickViewRemoteIntentBuilder(impl: QuickViewRemoteIntentBuilderImpl): QuickViewRemoteIntentBuilder

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("quickView")
    @IntoMap
    fun bindQuickViewSchemeHandler(impl: QuickViewSchemeHandler): SchemeAction

    /**
     * Map lookups match this key exactly, so callers must use the all-lowercase "videolist"
     * spelling, unlike the camel-case keys used elsewhere.
     */
    @Binds
    @SchemeHandler.SchemeHandlerClassKey("videolist")
    @IntoMap
    fun bindSdpVideoSchemeHandler(impl: SdpVideoSchemeHandler): SchemeAction

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("commonListPopup")
    @IntoMap
    fun bindCommonListPopupSchemeHandler(impl: CommonListPopupSchemeHandler): SchemeAction

    @Binds
    @Singleton
    fun bindSdpModelProvider(impl: SdpModelProviderImpl): SdpModelProvider

    /**
     * ClassKey entries fill a map from a DTO class to the extractor for that response type; the
     * value type uses "out JsonResponse" so extractors for different DTOs can sit in one map.
     */
    @Binds
    @ClassKey(JsonProductDetail::class)
    @IntoMap
    fun bindJsonExtractorForJsonProductDetail(extractor: ProductDetailExtractor<JsonProductDetail>): JsonExtractor<out JsonResponse>

    @Binds
    @ClassKey(JsonCarouselWidgetVO::class)
    @IntoMap
    fun bindJsonExtractorForJsonCarouselWidgetVO(extractor: AlternativesCarouselExtractor<JsonCarouselWidgetVO>): JsonExtractor<out JsonResponse>

    @Binds
    @ClassKey(JsonAdd2Cart::class)
    @IntoMap
    fun bindJsonExtractorForJsonAdd2Cart(extractor: AddCartExtractor<JsonAdd2Cart>): JsonExtractor<out JsonResponse>

    /**
     * ProductDetailExtractor is reused with a different type argument, and Dagger treats
     * ProductDetailExtractor<JsonPopupVO> and ProductDetailExtractor<JsonProductDetail> as
     * separate bindings, so each key gets its own instance.
     */
    @Binds
    @ClassKey(JsonPopupVO::class)
    @IntoMap
    fun bindJsonExtractorForJsonPopupVO(extractor: ProductDetailExtractor<JsonPopupVO>): JsonExtractor<out JsonResponse>

    @Binds
    @ClassKey(JsonTradeInOptionWidgetVO::class)
    @IntoMap
    fun bindJsonExtractorForJsonTradeInOptionWidgetVO(extractor: ProductDetailExtractor<JsonTradeInOptionWidgetVO>): JsonExtractor<out JsonResponse>

    @Binds
    @ClassKey(JsonSwitchRocketMarketWithPdd::class)
    @IntoMap
    fun bindJsonSwitchRocketMarketWithPddWidget(extractor: ProductDetailExtractor<JsonSwitchRocketMarketWithPdd>): JsonExtractor<out JsonResponse>

    @Binds
    @ClassKey(JsonSimilarItemsVO::class)
    @IntoMap
    fun bindJsonSimilarItemsWidgetVO(extractor: SimilarItemsJsonExtractor<JsonSimilarItemsVO>): JsonExtractor<out JsonResponse>

    @Binds
    @ClassKey(JsonWarehouseVO::class)
    @IntoMap
    fun bindJsonWarehouseVO(extractor: WarehouseJsonExtractor<JsonWarehouseVO>): JsonExtractor<out JsonResponse>

    /**
     * The same SdpValidationEntry implementation is registered under both ProductDetail and
     * Add2CartResponse, and these bindings add no scope, so validation for either class goes
     * through that one class.
     */
    @Binds
    @ClassKey(ProductDetail::class)
    @IntoMap
    fun bindSdpValidationEntryForProductDetail(impl: SdpValidationEntry): EcommerceValidationEntry

    @Binds
    @ClassKey(Add2CartResponse::class)
    @IntoMap
    fun bindSdpValidationEntryForAdd2Cart(impl: SdpValidationEntry): EcommerceValidationEntry

    /**
     * Scoped to the app, so the phone-prefix repository's state lasts across screens, while the
     * data source and use case bound below are created again for each injection.
     */
    @Binds
    @Singleton
    fun bindInternationalPhonePrefixRepository(impl: InternationalPhonePrefixRepositoryImpl): InternationalPhonePrefixRepository

    @Binds
    @Singleton
    fun bindProductDetailExtractorPreloader(impl: ProductDetailExtractorPreloaderImpl,): ProductDetailExtractorPreloader

    /**
     * These builder bindings have no scope, so each injecting class gets its own fragment builder
     * instance.
     */
    @Binds
    fun bindsGetOptionTablePopupUseCase(impl: GetOptionTablePopupUseCaseImpl): GetOptionTablePopupUseCase

    @Binds
    fun bindOptionTablePopupBuilder(impl: OptionTablePopupFragmentBuilder): OptionTablePopupBuilder

    @Binds
    fun bindCouponBarBuilder(impl: CouponBarFragmentBuilder): CouponBarBuilder

    @Binds
    @Singleton
    fun bindCountDownBottomSheetProvider(impl: CountDownBottomSheetProviderImpl,): CountDownBottomSheetProvider

    /**
     * The cancel-action repository, remote data source and use case are all unscoped, so none of
     * them keeps state between the objects that inject them.
     */
    @Binds
    fun bindCancelActionRepository(impl: CancelActionRepositoryImpl): CancelActionRepository

    @Binds
    fun bindCancelActionRemoteDataSource(impl: CancelActionRemoteDataSourceImpl,): CancelActionRemoteDataSource

    @Binds
    fun bindExecutePurchaseCancelActionUseCase(impl: ExecutePurchaseCancelActionUseCaseImpl,): ExecutePurchaseCancelActionUseCase

    @Binds
    fun bindInternationalPhonePrefixDataSource(impl: InternationalPhonePrefixDataSourceImpl,): InternationalPhonePrefixDataSource

    @Binds
    fun bindPrefetchInternationalPhonePrefixUseCase(impl: PrefetchInternationalPhonePrefixUseCaseImpl): PrefetchInternationalPhonePrefixUseCase

    /**
     * Unscoped, so each injection point gets its own IntentLoggerImpl.
     */
    @Binds
    fun bindProductDetailIntentLogger(impl: IntentLoggerImpl): IntentLogger

    /**
     * Single shared log wrapper for the whole app graph.
     */
    @Binds
    @Singleton
    fun bindSdpLogWrapper(impl: SdpLogWrapperImpl): SdpLogWrapper

    /**
     * New HandleBarImpl for each injection.
     */
    @Binds
    fun bindHandleBar(impl: HandleBarImpl): HandleBar

    /**
     * QuickViewProvider is app-scoped, but the use case and interactor bound after it are not, so
     * each consumer gets its own of those.
     */
    @Binds
    @Singleton
    fun bindQuickViewProvider(impl: QuickViewProviderImpl): QuickViewProvider

    @Binds
    fun bindQuickViewUseCase(impl: QuickViewUseCaseImpl): QuickViewUseCase

    @Binds
    fun bindQuickViewInteractor(impl: QuickViewInteractorImpl): QuickViewInteractor

    /**
     * App-scoped, so one exposure-condition repository instance serves every consumer.
     */
    @Binds
    @Singleton
    fun bindUTNudgeExposureConditionRepository(impl: UTNudgeExposureConditionRepositoryImpl): UTNudgeExposureConditionRepository

    companion object {
        /**
         * Built once when the companion is first loaded; both provider methods below return this
         * same object, so the validation logger and SDP code share one refiner even though neither
         * binding is scoped.
         */
        private val urlRefiner = SdpUrlRefiner()

        /**
         * Compiles only because SdpUrlRefiner is a ValidationLogger.UrlRefiner, which lets the
         * same instance serve both injection types.
         */
        @Provides
        fun validationUrlRefiner(): ValidationLogger.UrlRefiner = urlRefiner

        @Provides
        fun sdpUrlRefiner(): SdpUrlRefiner = urlRefiner

        @Provides
        fun provideWowCompleteLoadingFragmentBuilder(): WowCompleteLoadingFragmentBuilder {
            // A new anonymous builder is returned on each injection; it holds no state, so the
            // instances all behave the same.
            return object : WowCompleteLoadingFragmentBuilder {
                override fun createFragment(params: Map<String, String>?, callback: WowCompleteLoadingFragmentCallback?): Fragment {
                    // A null params map is passed on to newInstance unchanged, and every call
                    // creates a new fragment.
                    val fragment = WowCompleteLoadingPageFragment.newInstance(params)

                    // A callback is attached only when one is given; with null the fragment is
                    // returned without one.
                    callback?.let {
                        fragment.setCallback(callback)
                    }

                    return fragment
                }
            }
        }

        @Provides
        fun referrerReceivedAction(): InstallReferrerHandler.ReferrerReceivedAction {
            // The lambda receives the referrer values as a keyed map and returns without logging
            // anything when that map is null or empty.
            return InstallReferrerHandler.ReferrerReceivedAction { reference ->
                if (reference.isNullOrEmpty()) {
                    return@ReferrerReceivedAction
                }

                // Read as non-null from here on.
                val wRef = reference["wRef"]!!

                // Logs a campaign install only for referrers coming from the mobile web domain
                if (StringUtil.isNotEmpty(wRef) && "m.shop.example" == wRef) {
                    // Example: with wRef "m.shop.example" and content_id "123", a campaign install
                    // with product id "123" is sent; any other wRef value sends nothing.
                    val wPid = reference["content_id"]
                    // A missing content_id goes through StringUtil.nullToEmpty before it reaches
                    // the builder's product id.
                    val install = SdpCampaignInstall.newBuilder().setProductId(StringUtil.nullToEmpty(wPid)).build()
                    // Sent at once through FluentLogger with the built SdpCampaignInstall as its
                    // model.
                    FluentLogger.createEventBuilder().withModel(install).send()
                }
            }
        }

        @Provides
        fun provideReferrerReceivedFactory(): ActivityScopeProvider.Factory<BundleAttributePageSnapshot> {
            // Despite the method's name, this factory creates a BundleAttributePageSnapshot for
            // each Activity it is given, by way of createForActivity.
            return object : ActivityScopeProvider.Factory<BundleAttributePageSnapshot> {
                override fun newInstance(activity: Activity): BundleAttributePageSnapshot {
                    return BundleAttributePageSnapshot.createForActivity(activity)
                }
            }
        }

        @IntoSet
        @Provides
        fun abTestKeys(): Set<Any> {
            // Collects the value of every SdpABTest.Info constant, and converting to a set drops
            // duplicate values.
            val keys = SdpABTest.Info.values().map {
                it.value
            }.toSet()
            // The union with the keys of SdpABTestMap entries is one Set<Any>, and @IntoSet adds
            // that whole set as one element of the multibound Set<Set<Any>>; it does not add each
            // key on its own.
            return keys + SdpABTestMap.entries.toKeySet()
        }

        @IntoSet
        @Provides
        fun abnormalApiValidationInterceptor(apiValidatorProvider: EcommerceAbnormalApiValidatorProvider): EcommerceAbnormalApiValidationInterceptor {
            // Adds one interceptor, tagged "sdp", to the shared interceptor set, using the
            // validator provider that Dagger injects.
            return EcommerceAbnormalApiValidationInterceptor(
                "sdp", apiValidatorProvider,
            )
        }

        @Singleton
        @Provides
        fun provideCommonListPopupBuilder(): CommonListPopupBuilder {
            // App-scoped, so a single anonymous builder serves all callers; it only forwards each
            // call to CommonListPopup.
            return object : CommonListPopupBuilder {
                override fun requestApiAndShowAfter(
                    context: Context,
                    requestUrl: String?,
                    commonListName: String?,
                    urlParamsBuilder: Bundle?,
                    showLoading: Boolean,
                    isPopupShownCallback: (Boolean) -> Unit,
                ) {
                    // Forwards every argument unchanged, including the Bundle passed as
                    // urlParamsBuilder and the callback that reports whether the popup was shown.
                    CommonListPopup.showPopupWithProgressFetchDefaults(context, requestUrl, commonListName, urlParamsBuilder, showLoading, isPopupShownCallback)
                }

                /**
                 * Variant that also carries a request body; it forwards to a different
                 * CommonListPopup entry point.
                 */
                override fun requestApiAndShowAfterOfPost(
                    context: Context,
                    requestUrl: String?,
                    commonListName: String?,
                    requestBody: Any?,
                    urlParamsBuilder: Bundle?,
                    showLoading: Boolean,
                    isPopupShownCallback: (Boolean) -> Unit,
                ) {
                    CommonListPopup.showPopupWithFreshCheckDefaults(context, requestUrl, commonListName, requestBody, urlParamsBuilder, showLoading, isPopupShownCallback)
                }
            }
        }

        /**
         * Each call returns a new builder, so no URL parameters carry over between uses.
         */
        private fun createEGiftUrlParamsBuilder(): UrlParamsBuilder {
            return EGiftCheckOutUrlParamsBuilderImpl()
        }

        @Provides
        fun urlParamsBuilderFactory(): UrlParamsBuilderProvider.BuilderFactory {
            // The SAM lambda defers construction: each time the factory is invoked, it calls
            // createEGiftUrlParamsBuilder for a new EGiftCheckOutUrlParamsBuilderImpl.
            return UrlParamsBuilderProvider.BuilderFactory { createEGiftUrlParamsBuilder() }
        }

        /**
         * Whatever create() returns goes into the multibound set as one element, and a new factory
         * set is built each time the set is provided.
         */
        @IntoSet
        @Provides
        fun autoCommonViewHolderFactories() = SdpAutoCommonViewHolderFactorySet().create()

        /**
         * Same pattern as the auto set above, contributing the SDP common view holder factories as
         * one element.
         */
        @IntoSet
        @Provides
        fun commonViewHolderFactories() = SdpCommonViewHolderFactorySet().create()

        /**
         * Maps each SdpIntentLinkInfo constant to its intentLink, so equal links collapse to one
         * entry, and adds the resulting set as one element.
         */
        @IntoSet
        @Provides
        fun intentLinks() = SdpIntentLinkInfo.values().mapTo(mutableSetOf()) { it.intentLink }

        /**
         * Unscoped, so each injection point gets a new rule object.
         */
        @Provides
        fun productDetailPageRule(): SdpProductDetailPageRule {
            return SdpProductDetailPageRule()
        }

        @Provides
        fun productDetailRule(): SdpProductDetailRule {
            return SdpProductDetailRule()
        }

        /**
         * New SdpAdd2CartRule per injection, as with the two product-detail rules above.
         */
        @Provides
        fun add2CartRule(): SdpAdd2CartRule {
            return SdpAdd2CartRule()
        }

        /**
         * Obtained from the static intentBuilder() factory on OfferListRemoteIntentBuilder.
         */
        @Provides
        fun offerListIntentBuilder(): OfferListRemoteIntentBuilder.IntentBuilder {
            return OfferListRemoteIntentBuilder.intentBuilder()
        }

        /**
         * Unlike the offer-list builder above, this one is made by calling the nested
         * IntentBuilder constructor directly.
         */
        @Provides
        fun videoIntentBuilder(): SdpVideoRemoteIntentBuilder.IntentBuilder {
            return SdpVideoRemoteIntentBuilder.IntentBuilder()
        }
    }
}
