/*
 * A Hilt module in the singleton component that binds the feature's interfaces to their
 * implementations. It also adds four scheme handlers to a map of SchemeAction keyed by scheme
 * name. The @Binds methods are only declarations that Dagger reads. The companion holds plain
 * helpers outside the graph: three factories returning UrlParamsBuilderProvider.BuilderFactory
 * lambdas that build a new UrlParamsBuilder on each call, and two functions that collect A/B test
 * values and intent links as string sets.
 */
package com.telvilia.mobile.domain.mycoupang

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.mycoupang.abtest.MyCoupangABTest
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangIntentLinkInfo
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder
import com.telvilia.mobile.domain.mycoupang.common.deeplink.ServiceSelectionRemoteIntentBuilder
import com.telvilia.mobile.domain.mycoupang.common.deeplink.ServiceSelectionRemoteIntentNewBuilder
import com.telvilia.mobile.domain.mycoupang.data.sharedpref.MyCoupangSharedPreference
import com.telvilia.mobile.domain.mycoupang.data.sharedpref.MyCoupangSharedPreferenceImpl
import com.telvilia.mobile.domain.mycoupang.deeplink.MyCoupangRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.mycoupang.deeplink.ServiceSelectionRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.mycoupang.deeplink.ServiceSelectionRemoteIntentNewBuilderImpl
import com.telvilia.mobile.domain.mycoupang.domain.FeedbackBottomSheetSchemeHandler
import com.telvilia.mobile.domain.mycoupang.landing.MyCoupangSchemeHandler
import com.telvilia.mobile.domain.mycoupang.landing.ServiceSelectionSchemeHandler
import com.telvilia.mobile.domain.mycoupang.landing.ServiceSelectionSchemeNewHandler
import com.telvilia.mobile.domain.mycoupang.monitoring.logger.ServiceSelectionLogger
import com.telvilia.mobile.domain.mycoupang.monitoring.logger.ServiceSelectionLoggerImpl
import com.telvilia.mobile.domain.mycoupang.url.MyCoupangUrlParamsBuilderImpl
import com.telvilia.mobile.domain.mycoupang.url.MyCoupangWebViewUrlParamsBuilderImpl
import com.telvilia.mobile.domain.mycoupang.url.PurchaseHistoryUrlParamsBuilderImpl
import com.telvilia.mobile.domain.mycoupang.util.DeviceLanguageProvider
import com.telvilia.mobile.domain.mycoupang.util.DeviceLanguageProviderImpl
import com.telvilia.mobile.domain.mycoupang.util.MyCoupangIntentUtilImpl
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
interface MyCoupangSingletonModule {
    @Binds
    fun bindMyCoupangIntentUtil(impl: MyCoupangIntentUtilImpl): MyCoupangIntentUtil

    @Binds
    fun bindMyCoupangSharedPreference(impl: MyCoupangSharedPreferenceImpl): MyCoupangSharedPreference

    @Binds
    fun bindDeviceLanguageProvider(impl: DeviceLanguageProviderImpl): DeviceLanguageProvider

    /**
     * Adds MyCoupangSchemeHandler to the SchemeAction map under the key "my". Keys must be unique
     * across every module that contributes to this map, or Dagger fails the build.
     */
    @SchemeHandler.SchemeHandlerClassKey(value = "my")
    @Binds
    @IntoMap
    fun bindMyCoupangSchemeHandler(impl: MyCoupangSchemeHandler): SchemeAction

    @Binds
    fun bindMyCoupangRemoteIntentBuilder(impl: MyCoupangRemoteIntentBuilderImpl): MyCoupangRemoteIntentBuilder

    @Binds
    fun bindServiceSelectionRemoteIntentBuilder(impl: ServiceSelectionRemoteIntentBuilderImpl): ServiceSelectionRemoteIntentBuilder

    /**
     * Binds the New builder interface, which is separate from the one above, so both variants can
     * be injected side by side.
     */
    @Binds
    fun bindMarketSelectionRemoteIntentBuilder(impl: ServiceSelectionRemoteIntentNewBuilderImpl): ServiceSelectionRemoteIntentNewBuilder

    @Binds
    fun bindServiceSelectionLogger(impl: ServiceSelectionLoggerImpl): ServiceSelectionLogger

    @SchemeHandler.SchemeHandlerClassKey(value = "serviceSelection")
    @Binds
    @IntoMap
    fun bindServiceSelectionSchemeHandler(impl: ServiceSelectionSchemeHandler): SchemeAction

    /**
     * The New handler is registered under its own key, marketSelection, so both it and the
     * serviceSelection handler stay reachable.
     */
    @SchemeHandler.SchemeHandlerClassKey(value = "marketSelection")
    @Binds
    @IntoMap
    fun bindServiceSelectionSchemeNewHandler(impl: ServiceSelectionSchemeNewHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey(value = "customerFeedback")
    @Binds
    @IntoMap
    fun bindFeedbackBottomSheetSchemeHandler(impl: FeedbackBottomSheetSchemeHandler): SchemeAction

    companion object {
        /**
         * Each call to the returned factory builds a new MyCoupangUrlParamsBuilderImpl, and the
         * factory keeps no state of its own.
         */
        fun defaultBuilderFactory(): UrlParamsBuilderProvider.BuilderFactory {
            return UrlParamsBuilderProvider.BuilderFactory {
                createMyCoupangUrlBuilder()
            }
        }

        /**
         * The lambda captures the given LinkParser and passes it to every builder it creates, so
         * all of them share that one parser.
         */
        fun webViewBuilderFactory(linkParser: LinkParser): UrlParamsBuilderProvider.BuilderFactory {
            return UrlParamsBuilderProvider.BuilderFactory {
                createWebViewUrlBuilder(linkParser)
            }
        }

        /**
         * Like webViewBuilderFactory, this captures the provider and hands the same instance to
         * each PurchaseHistoryUrlParamsBuilderImpl it creates.
         */
        fun purchaseHistoryBuilderFactory(rocketPayModelProvider: RocketPayModelProvider): UrlParamsBuilderProvider.BuilderFactory {
            return UrlParamsBuilderProvider.BuilderFactory {
                createPurchaseHistoryUrlBuilder(rocketPayModelProvider)
            }
        }

        /**
         * These private constructors sit behind the factories, and each returns a new instance on
         * every call.
         */
        private fun createMyCoupangUrlBuilder(): UrlParamsBuilder {
            return MyCoupangUrlParamsBuilderImpl()
        }

        private fun createWebViewUrlBuilder(linkParser: LinkParser): UrlParamsBuilder {
            return MyCoupangWebViewUrlParamsBuilderImpl(linkParser)
        }

        private fun createPurchaseHistoryUrlBuilder(rocketPayModelProvider: RocketPayModelProvider): UrlParamsBuilder {
            return PurchaseHistoryUrlParamsBuilderImpl(rocketPayModelProvider)
        }

        /**
         * Maps each MyCoupangABTest.Info entry to its value. toSet drops duplicate values, so the
         * result can be smaller than the number of entries.
         */
        fun getAbTestValues(): Set<String> = MyCoupangABTest.Info.values().map { it.value }.toSet()

        /**
         * Builds the same kind of set as getAbTestValues by adding into a mutable set, so
         * duplicate intent links collapse. The result is typed as a read-only Set, but its runtime
         * type stays mutable.
         */
        fun getIntentLinks(): Set<String> = mutableSetOf<String>().also { set ->
            MyCoupangIntentLinkInfo.values().forEach { set.add(it.intentLink) }
        }
    }
}
