/*
 * Registers web view bindings in the Hilt singleton component. Ten SchemeAction implementations go
 * into one Dagger map, each keyed by the string in its SchemeHandlerClassKey, so a handler can be
 * looked up by a scheme name such as "productdetail". Four plain bindings map
 * EcommerceWebViewUrlProvider and the product summary feedback data source, repository and use
 * case to their implementations. The companion object holds concrete functions that build a
 * WorkManager, collect AB test values and intent link strings, and create URL params builder
 * factories.
 */
package com.telvilia.mobile.domain.webview.common

import android.content.Context

import androidx.work.WorkManager

import com.telvilia.mobile.common.data.datasource.ProductSummaryFeedbackDataSource
import com.telvilia.mobile.common.data.datasource.ProductSummaryFeedbackDataSourceImpl
import com.telvilia.mobile.common.data.repository.ProductSummaryFeedbackRepository
import com.telvilia.mobile.common.data.repository.ProductSummaryFeedbackRepositoryImpl
import com.telvilia.mobile.common.domain.SubmitProductSummaryFeedbackUseCase
import com.telvilia.mobile.common.domain.SubmitProductSummaryFeedbackUseCaseImpl
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.webview.common.deeplink.WebViewIntentLinkInfo
import com.telvilia.mobile.domain.webview.common.landing.BottomSheetWebViewSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.CompassSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.EventSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.LandingWebViewSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.PopupWebViewSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.ProductDetailSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.ProductExchangeSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.ProductQnaSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.VendorDetailSchemeHandler
import com.telvilia.mobile.domain.webview.common.landing.WebViewSchemeHandler
import com.telvilia.mobile.domain.webview.common.rebuild.data.EcommerceWebViewUrlProvider
import com.telvilia.mobile.domain.webview.common.rebuild.data.EcommerceWebViewUrlProviderImpl
import com.telvilia.mobile.domain.webview.common.url.ReviewUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
interface WebViewSingletonModule {

    /**
     * Map keys must be unique across every module that adds to this map, because Dagger rejects
     * duplicate keys at build time. Keys are exact strings with mixed casing ("webview",
     * "landingWebview", "popupWebView"), so a lookup must match them exactly.
     */
    @SchemeHandler.SchemeHandlerClassKey("webview")
    @Binds
    @IntoMap
    fun bindWebViewSchemeHandler(action: WebViewSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("landingWebview")
    @Binds
    @IntoMap
    fun bindLandingWebViewSchemeHandler(action: LandingWebViewSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("popupWebView")
    @Binds
    @IntoMap
    fun bindPopupWebViewSchemeHandler(action: PopupWebViewSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("bottomSheetWebView")
    @Binds
    @IntoMap
    fun bindBottomSheetWebViewSchemeHandler(action: BottomSheetWebViewSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("productdetail")
    @Binds
    @IntoMap
    fun bindProductDetailSchemeHandler(action: ProductDetailSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("vendordetail")
    @Binds
    @IntoMap
    fun bindVendorDetailSchemeHandler(action: VendorDetailSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("event")
    @Binds
    @IntoMap
    fun bindEventSchemeHandler(action: EventSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("productqna")
    @Binds
    @IntoMap
    fun bindProductQnaSchemeHandler(action: ProductQnaSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("compass")
    @Binds
    @IntoMap
    fun bindCompassSchemeHandler(action: CompassSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("productexchange")
    @Binds
    @IntoMap
    fun bindProductExchangeSchemeHandler(action: ProductExchangeSchemeHandler): SchemeAction

    @Binds
    fun bindEcommerceWebViewUrlProvider(provider: EcommerceWebViewUrlProviderImpl): EcommerceWebViewUrlProvider

    /**
     * This binding and the next two let each layer of product summary feedback be injected through
     * its interface, and each implementation must be injectable.
     */
    @Binds
    fun bindProductSummaryFeedbackDataSource(dataSource: ProductSummaryFeedbackDataSourceImpl): ProductSummaryFeedbackDataSource

    @Binds
    fun bindProductSummaryFeedbackRepository(repository: ProductSummaryFeedbackRepositoryImpl): ProductSummaryFeedbackRepository

    @Binds
    fun bindSubmitProductSummaryFeedbackUseCase(useCase: SubmitProductSummaryFeedbackUseCaseImpl): SubmitProductSummaryFeedbackUseCase

    companion object {
        /**
         * WorkManager.getInstance returns the process-wide instance, so repeated calls give the
         * same object.
         */
        fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

        /**
         * Each WebViewABTest.Info entry is reduced to its value; entries that share a value
         * collapse into one element, and the set may hold null.
         */
        fun abTestValues(): Set<Any?> = WebViewABTest.Info.values().map { it.value }.toSet()

        /**
         * The lambda captures the network object and builds a new WebAuthUrlParamsBuilder each
         * time the factory is invoked.
         */
        fun bindWebAuthBuilderFactory(coupangNetwork: CoupangNetwork): UrlParamsBuilderProvider.BuilderFactory =
            UrlParamsBuilderProvider.BuilderFactory { WebAuthUrlParamsBuilder(coupangNetwork) }

        /**
         * No dependencies are captured; every invocation returns a fresh TargetUrlParamsBuilder.
         */
        fun targetBuilderFactory(): UrlParamsBuilderProvider.BuilderFactory =
            UrlParamsBuilderProvider.BuilderFactory { TargetUrlParamsBuilder() }

        /**
         * Like the target factory, every invocation returns a fresh ReviewUrlParamsBuilder.
         */
        fun reviewBuilderFactory(): UrlParamsBuilderProvider.BuilderFactory =
            UrlParamsBuilderProvider.BuilderFactory { ReviewUrlParamsBuilder() }

        /**
         * Gathers the intentLink of every WebViewIntentLinkInfo entry, so duplicate links appear
         * once; the set is mutable underneath but returned as a read-only Set.
         */
        fun getIntentLinks(): Set<String> = mutableSetOf<String>().apply {
            WebViewIntentLinkInfo.values().forEach {
                add(it.intentLink)
            }
        }
    }
}
