/*
 * Registers application-wide singletons for the product list screens: title bar factories, a URL
 * parameter builder factory, a shared preferences wrapper, data stores, validators and loggers,
 * plus sets of link and test values. Every provider lives in the companion object and is marked
 * @Singleton, so Hilt calls each one at most once per application component and caches the result.
 * Most title bar bindings follow one pattern: a private helper builds a concrete BaseTitleBar for
 * a Context, and a public provider wraps that helper in a TitleBarBuilder.Factory lambda. The
 * factories capture no Context, so a singleton never holds a screen's context.
 */
package com.telvilia.mobile.domain.plp.di.module

import android.content.Context

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterExtractor
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.malfunction.ProductListApiValidatorUrlRefiner
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.header.RluxCenterLogoWithLoginType
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.RluxSharedPref
import com.telvilia.mobile.domain.plp.common.RluxSharedPrefImpl
import com.telvilia.mobile.domain.plp.common.deeplink.PlpIntentLinkInfo
import com.telvilia.mobile.domain.plp.common.util.OptInRequestUriAdapter
import com.telvilia.mobile.domain.plp.common.util.RequestUriAdapter
import com.telvilia.mobile.domain.plp.data.datasource.CategoryShortcutDataStore
import com.telvilia.mobile.domain.plp.data.datasource.RetainFilterObject
import com.telvilia.mobile.domain.plp.di.exporter.PlpCommonViewHolderFactorySet
import com.telvilia.mobile.domain.plp.monitoring.logger.FeedWidgetImpressionManipulator
import com.telvilia.mobile.domain.plp.presentation.view.widget.AddressWithDeliveryTimeType
import com.telvilia.mobile.domain.plp.presentation.view.widget.BackFreshPremiumDividerCategoryButtonType
import com.telvilia.mobile.domain.plp.presentation.view.widget.BackGnbFreshLogoType
import com.telvilia.mobile.domain.plp.presentation.view.widget.BackGnbFreshLogoWithBlueButtonType
import com.telvilia.mobile.domain.plp.presentation.view.widget.BackGnbFreshLogoWithTextButtonType
import com.telvilia.mobile.domain.plp.presentation.view.widget.BestSellerTransparentCenterTitleType
import com.telvilia.mobile.domain.plp.presentation.view.widget.FarAwayState
import com.telvilia.mobile.domain.plp.presentation.view.widget.FarAwayStateImpl
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.GraduatedHeaderType
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxBackButtonWithCenterLogoType
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxBackButtonWithTitleType
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxBackTabSearchType
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxFamilyTabSearchType
import com.telvilia.mobile.domain.plp.util.url.CategoryTabUrlParamsBuilder
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PlpSingletonModule {

    @Module
    companion object {
        private fun createBackFreshPremiumDividerTitleBar(context: Context) : BaseTitleBar = BackFreshPremiumDividerCategoryButtonType(context)

        /**
         * The lambda runs on every factory call, so each call returns a fresh title bar for the
         * Context passed in. Only the factory object itself is shared.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createBackFreshPremiumDividerTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createBackFreshPremiumDividerTitleBar(it) }

        private fun createGraduatedHeaderTitleBar(context: Context) : BaseTitleBar = GraduatedHeaderType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createGraduatedHeaderTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createGraduatedHeaderTitleBar(it) }

        @JvmStatic
        @Singleton
        @IntoSet
        @Provides
        fun createPlpIntentLinkSet() = PlpIntentLinkInfo.values().mapTo(mutableSetOf()) { it.intentLink }

        /**
         * One shared RluxSharedPrefImpl exists for the application. The fragment module's home
         * list logger receives this same instance, because the fragment component sees the
         * singleton bindings.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createRluxSharedPref() : RluxSharedPref = RluxSharedPrefImpl()

        /**
         * WebEventManager.getWebEventStore is called only once, when this binding is first
         * requested. Later injections reuse the store it returned then.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createWebEventStore(): IWebEventStore = WebEventManager.getWebEventStore()

        private fun createRluxBackButtonWithCenterLogoTitleBar(context: Context) : BaseTitleBar = RluxBackButtonWithCenterLogoType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createRluxBackButtonWithCenterLogoTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createRluxBackButtonWithCenterLogoTitleBar(it) }

        private fun createRluxBackButtonWithTitleTitleBar(context: Context) : BaseTitleBar = RluxBackButtonWithTitleType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createRluxBackButtonWithTitleTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createRluxBackButtonWithTitleTitleBar(it) }

        private fun createRluxBackTabSearchTitleBar(context: Context) : BaseTitleBar = RluxBackTabSearchType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createRluxBackTabSearchTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createRluxBackTabSearchTitleBar(it) }

        /**
         * Unlike the other title bar helpers, this one also takes the MemberManager and passes it
         * to the constructor after the context.
         */
        private fun createRluxCenterLogoWithLoginTitleBar(memberManager: MemberManager, context: Context) : BaseTitleBar = RluxCenterLogoWithLoginType(context, memberManager)

        /**
         * The factory lambda captures the injected MemberManager, so every title bar it builds
         * shares that one manager.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createRluxCenterLogoWithLoginTitleBarFactory(memberManager: MemberManager) : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createRluxCenterLogoWithLoginTitleBar(memberManager, it) }

        private fun createRluxFamilyTabSearchTitleBar(context: Context) : BaseTitleBar = RluxFamilyTabSearchType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createRluxFamilyTabSearchTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createRluxFamilyTabSearchTitleBar(it) }

        private fun createBestSellerTransparentCenterTitleBar(context: Context) : BaseTitleBar = BestSellerTransparentCenterTitleType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createBestSellerTransparentCenterTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createBestSellerTransparentCenterTitleBar(it) }

        /**
         * Collects the value of each PlpABTest.Info entry into a read-only Set. Entries that share
         * a value collapse into one element.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createPlpAbTestValueSet() : Set<String> = PlpABTest.Info.values().map { it.value }.toSet()

        /**
         * A new PlpCommonViewHolderFactorySet is created only to call getFactories. The holder is
         * then dropped, and the graph exposes the returned factories, with the binding type
         * inferred from getFactories.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createPlpCommonViewHolderFactorySet() = PlpCommonViewHolderFactorySet().getFactories()

        private fun createAddressWithDeliveryTimeTitleBar(context: Context) : BaseTitleBar = AddressWithDeliveryTimeType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createAddressWithDeliveryTimeTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createAddressWithDeliveryTimeTitleBar(it) }

        private fun createBackGnbFreshLogoTitleBar(context: Context) : BaseTitleBar = BackGnbFreshLogoType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createBackGnbFreshLogoTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createBackGnbFreshLogoTitleBar(it) }

        private fun createBackGnbFreshLogoWithBlueButtonTitleBar(context: Context) : BaseTitleBar = BackGnbFreshLogoWithBlueButtonType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createBackGnbFreshLogoWithBlueButtonTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createBackGnbFreshLogoWithBlueButtonTitleBar(it) }

        private fun createCategoryTabUrlParamsBuilder() : UrlParamsBuilder = CategoryTabUrlParamsBuilder()

        /**
         * Each call of the builder factory creates a new CategoryTabUrlParamsBuilder, typed as the
         * general UrlParamsBuilder. Builders are therefore never shared between calls.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createBuilderFactory() = UrlParamsBuilderProvider.BuilderFactory { createCategoryTabUrlParamsBuilder() }

        private fun createBackGnbFreshLogoWithTextButtonTitleBar(context: Context) : BaseTitleBar = BackGnbFreshLogoWithTextButtonType(context)

        @JvmStatic
        @Singleton
        @Provides
        fun createBackGnbFreshLogoWithTextButtonTitleBarFactory() : TitleBarBuilder.Factory = TitleBarBuilder.Factory { createBackGnbFreshLogoWithTextButtonTitleBar(it) }

        @JvmStatic
        @Singleton
        @Provides
        fun createCategoryShortcutDataStore() : CategoryShortcutDataStore = CategoryShortcutDataStore()

        @JvmStatic
        @Singleton
        @Provides
        fun createProductListApiValidatorUrlRefiner() : ValidationLogger.UrlRefiner = ProductListApiValidatorUrlRefiner()

        /**
         * getOptInData is called only once, when the singleton adapter is first created, and that
         * result goes into the adapter's constructor.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createOptInRequestUriAdapter(optInDataProvider: OptInDataProvider) : RequestUriAdapter = OptInRequestUriAdapter(optInDataProvider.getOptInData())

        /**
         * The impression manipulator gets its time from the injected CurrentTimeProvider and is
         * exposed as the general RdsLoggingManipulator type.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createFeedWidgetImpressionManipulator(currentTimeProvider: CurrentTimeProvider) : RdsLoggingManipulator = FeedWidgetImpressionManipulator(currentTimeProvider)

        /**
         * Refers to RetainFilterObject without calling a constructor, so no new instance is
         * created here. The binding's type is inferred from that expression.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createRetainFilterObject() = RetainFilterObject

        /**
         * The extractor receives the shared CommonGsonProvider. The binding uses a star-projected
         * type, so injection sites must request ProductFilterExtractor<*>.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createProductFilterExtractor(
                commonGsonProvider: CommonGsonProvider
        ) : ProductFilterExtractor<*> = ProductFilterExtractor(commonGsonProvider)

        /**
         * FarAwayStateImpl is used without a constructor call, so one existing instance is bound
         * under the FarAwayState interface.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun createFarAwayState() : FarAwayState = FarAwayStateImpl
    }
}
