/*
 * Hilt module in the singleton component that wires the mlp feature into the app. It binds
 * interfaces to their implementations, registers a page parser in the JSON extractor map, and adds
 * SchemeAction entries keyed by scheme name, so landing code can find a handler from the name in a
 * link. Most scheme names share MlpSchemeRootHandler, while mlpAction, marketingPopup and
 * mlpWebInner each get their own handler. The companion object holds plain functions that return
 * A/B test keys, view holder factories and two title bar factories.
 */
package com.telvilia.mobile.domain.mlp

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleSearchHomeCartType
import com.telvilia.mobile.domain.mlp.common.MlpABTestMap
import com.telvilia.mobile.domain.mlp.common.MlpModelProviderImpl
import com.telvilia.mobile.domain.mlp.di.exporter.MlpCommonViewHolderFactorySet
import com.telvilia.mobile.domain.mlp.dto.MlpPageResponse
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpAppOpenRedirector
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpGoldBoxTrafficInterceptor
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpModelProvider
import com.telvilia.mobile.domain.mlp.interfaces.pushoptin.PushOptInWidgetFactory
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository
import com.telvilia.mobile.domain.mlp.landing.MarketingPopupSchemeHandler
import com.telvilia.mobile.domain.mlp.landing.MlpActionSchemeHandler
import com.telvilia.mobile.domain.mlp.landing.MlpInnerWebSchemeHandler
import com.telvilia.mobile.domain.mlp.landing.handler.MlpSchemeRootHandler
import com.telvilia.mobile.domain.mlp.landing.interceptor.MlpAppOpenRedirectorImpl
import com.telvilia.mobile.domain.mlp.landing.interceptor.MlpGoldBoxTrafficInterceptorImpl
import com.telvilia.mobile.domain.mlp.main.model.MlpMarketConverter
import com.telvilia.mobile.domain.mlp.main.model.MlpMarketConverterImpl
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFlexibleTitleBar
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupManager
import com.telvilia.mobile.domain.mlp.mktpopup.impl.MarketingPopupManagerImpl
import com.telvilia.mobile.domain.mlp.parser.LegacyMlpPageParser
import com.telvilia.mobile.domain.mlp.simplelogin.SimpleLoginRepositoryImpl
import com.telvilia.mobile.domain.mlp.widgetplatform.PushOptInWidgetFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface MlpModule {

    companion object {
        /**
         * Turns the MlpABTestMap entries into their set of key strings through toKeySet.
         */
        fun abTestKeys(): Set<String> {
            return MlpABTestMap.entries.toKeySet()
        }

        fun viewHolderFactories(): Set<*> {
            return MlpCommonViewHolderFactorySet().result()
        }

        fun whiteGnbTitleBarFactory(): TitleBarBuilder.Factory {
            // The returned factory makes a new WhiteGnbBackTitleSearchHomeCartType for each
            // context it is given.
            return TitleBarBuilder.Factory {
                makeWhiteGnbTitleBar(it)
            }
        }

        private fun makeWhiteGnbTitleBar(context: Context): BaseTitleBar {
            return WhiteGnbBackTitleSearchHomeCartType(context)
        }

        fun flexibleTitleBarFactory(): TitleBarBuilder.Factory {
            // Like the white GNB factory, except that each call builds an MlpFlexibleTitleBar.
            return TitleBarBuilder.Factory {
                makeFlexibleTitleBar(it)
            }
        }

        private fun makeFlexibleTitleBar(context: Context): BaseTitleBar {
            return MlpFlexibleTitleBar(context)
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MlpPageResponse::class)
    @Singleton
    fun bindJsonExtractorForWidgetListPageResponse(parser: LegacyMlpPageParser): JsonExtractor<out JsonResponse>

    /**
     * This entry and those for mlsdp, mlp, mlpWeb, mlp_web, mlgw, mlpPopup, goldbox and
     * mlpBottomSheet all resolve to MlpSchemeRootHandler. Dagger rejects the same map key bound
     * twice in one component.
     */
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlpRoute")
    fun bindMlpRouteSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlsdp")
    fun bindMlsdpSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlp")
    fun bindNewMlpSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlpWeb")
    fun bindMlpWebSchemeV2Handler(handler: MlpSchemeRootHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlp_web")
    fun bindMlpWebSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlgw")
    fun bindMlgwSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlpPopup")
    fun bindMlpPopupSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    /**
     * mlpAction is the one mlp-prefixed key here handled by MlpActionSchemeHandler and not by the
     * root handler.
     */
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlpAction")
    fun bindMlpActionSchemeHandler(handler: MlpActionSchemeHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("goldbox")
    fun bindGoldBoxSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlpBottomSheet")
    fun bindMlpBottomSheetSchemeHandler(handler: MlpSchemeRootHandler): SchemeAction

    /**
     * This binding has no scope here, so whether one instance is shared depends on
     * MarketingPopupManagerImpl's own annotations.
     */
    @Binds
    fun bindMarketingPopupManager(impl: MarketingPopupManagerImpl): MarketingPopupManager

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("marketingPopup")
    fun bindMarketingPopupSchemeHandler(impl: MarketingPopupSchemeHandler): SchemeAction

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("mlpWebInner")
    fun bindMlpInnerWebSchemeHandler(handler: MlpInnerWebSchemeHandler): SchemeAction

    @Binds
    @Singleton
    fun bindPushOptInWidgetFactory(impl: PushOptInWidgetFactoryImpl): PushOptInWidgetFactory

    @Binds
    @Singleton
    fun bindSimpleLoginRepository(impl: SimpleLoginRepositoryImpl): SimpleLoginRepository

    @Binds
    fun bindMlpMarketConverter(impl: MlpMarketConverterImpl): MlpMarketConverter

    @Binds
    @Singleton
    fun bindMlpGoldBoxInterceptor(impl: MlpGoldBoxTrafficInterceptorImpl): MlpGoldBoxTrafficInterceptor

    @Binds
    @Singleton
    fun bindMlpAppOpenRedirector(impl: MlpAppOpenRedirectorImpl): MlpAppOpenRedirector

    @Binds
    @Singleton
    fun bindMlpModelProvider(impl: MlpModelProviderImpl): MlpModelProvider
}
