/*
 * Registers app-wide travel bindings in Hilt's singleton component. It binds travel interfaces to
 * their implementations and adds four `SchemeAction`s to a map keyed by scheme name. It also
 * provides sets of A/B test values and intent links, three URL-params builder factories and an
 * initialized fragment event manager. Only `TravelDataStore` and `TravelModelProvider` are scoped
 * `@Singleton` here. The other bindings yield a new instance per injection unless the
 * implementation class declares its own scope.
 */
package com.telvilia.mobile.domain.travel.di.module

import com.telvilia.mobile.common.event.channel.ChannelManager
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.travel.abtest.TravelABTest
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.DealDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.TravelDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo
import com.telvilia.mobile.domain.travel.common.module.TravelDataStore
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider
import com.telvilia.mobile.domain.travel.common.scheme.TravelRedirectSchemeABTestCondition
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager
import com.telvilia.mobile.domain.travel.ddp.url.DealOptionNoticeUrlParamsBuilder
import com.telvilia.mobile.domain.travel.deeplink.CoupangDetailRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.travel.deeplink.DealDetailRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.travel.deeplink.TravelDetailRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.travel.landing.scheme.DetailSchemeHandler
import com.telvilia.mobile.domain.travel.landing.scheme.MapSchemeHandler
import com.telvilia.mobile.domain.travel.landing.scheme.TravelBookingSchemeHandler
import com.telvilia.mobile.domain.travel.landing.scheme.TravelSchemeHandler
import com.telvilia.mobile.domain.travel.legacy.map.SearchUrlParamsBuilder
import com.telvilia.mobile.domain.travel.module.TravelDataStoreImpl
import com.telvilia.mobile.domain.travel.module.TravelFragmentEventManagerImpl
import com.telvilia.mobile.domain.travel.module.TravelModelProviderImpl
import com.telvilia.mobile.domain.travel.scheme.TravelRedirectSchemeABTestConditionImpl
import com.telvilia.mobile.domain.travel.url.TravelDaysCheckOutUrlParamsBuilderImpl
import com.telvilia.mobile.domain.travel.util.DaysOptionHolderImpl
import com.telvilia.mobile.domain.travel.util.TravelToolbarUtilImpl
import com.telvilia.mobile.domain.travel.view.TravelAdultAuthManagerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface TravelSingletonModule {
    /**
     * Unscoped binding, so each request constructs a new `DaysOptionHolderImpl` through its
     * injectable constructor unless that class carries its own scope annotation.
     */
    @Binds
    fun bindDaysOptionHolder(impl: DaysOptionHolderImpl): DaysOptionHolder

    @Binds
    fun bindTravelToolbarUtil(impl: TravelToolbarUtilImpl): TravelToolbarUtil

    @Binds
    fun bindTravelAdultAuthManager(impl: TravelAdultAuthManagerImpl): TravelAdultAuthManager

    @Binds
    fun bindTravelDetailRemoteIntentBuilder(impl: TravelDetailRemoteIntentBuilderImpl): TravelDetailRemoteIntentBuilder

    @Binds
    fun bindCoupangDetailRemoteIntentBuilder(impl: CoupangDetailRemoteIntentBuilderImpl): CoupangDetailRemoteIntentBuilder

    @Binds
    fun bindDealDetailRemoteIntentBuilder(impl: DealDetailRemoteIntentBuilderImpl): DealDetailRemoteIntentBuilder

    @Binds
    fun bindTravelRedirectSchemeABTestCondition(impl: TravelRedirectSchemeABTestConditionImpl): TravelRedirectSchemeABTestCondition

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("travel")
    @IntoMap
    fun bindTravelSchemeHandler(impl: TravelSchemeHandler): SchemeAction

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("travelBooking")
    @IntoMap
    fun bindTravelBookingSchemeHandler(impl: TravelBookingSchemeHandler): SchemeAction

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("detail")
    @IntoMap
    fun bindDetailSchemeHandler(impl: DetailSchemeHandler): SchemeAction

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("map")
    @IntoMap
    fun bindMapSchemeHandler(impl: MapSchemeHandler): SchemeAction

    /**
     * One `TravelDataStoreImpl` instance is shared for the whole application lifetime, so anything
     * stored in it is visible to every consumer.
     */
    @Singleton
    @Binds
    fun bindTravelDataStore(impl: TravelDataStoreImpl): TravelDataStore

    @Singleton
    @Binds
    fun bindTravelModelProvider(impl: TravelModelProviderImpl): TravelModelProvider

    companion object {
        /**
         * The return type is inferred as a `Set` of the enum's `value` type. It holds one entry
         * per distinct `value` across all `TravelABTest.Info` entries, because `toSet()` collapses
         * duplicates.
         */
        @Provides
        fun getAbTestValues() = TravelABTest.Info.values().map { it.value }.toSet()

        @Provides
        fun getIntentLinks(): Set<@JvmSuppressWildcards String> {
            // Each `TravelIntentLinkInfo` entry adds its `intentLink`, and equal links collapse to
            // one element. The mutable set is exposed only through the read-only `Set` return
            // type.
            return mutableSetOf<String>().apply {
                TravelIntentLinkInfo.values().forEach { add(it.intentLink) }
            }
        }

        /**
         * The lambda captures `network` and runs `createDealOptionNoticeUrlParamsBuilder` each
         * time the factory is invoked. As a result, every use of the factory yields a new
         * `DealOptionNoticeUrlParamsBuilder`, not a shared one.
         */
        @Provides
        fun provideDealOptionNoticeBuilderFactory(
            network: CoupangNetwork
        ) = UrlParamsBuilderProvider.BuilderFactory { createDealOptionNoticeUrlParamsBuilder(network) }

        private fun createDealOptionNoticeUrlParamsBuilder(
            network: CoupangNetwork
        ): UrlParamsBuilder = DealOptionNoticeUrlParamsBuilder(network)

        /**
         * No constructor arguments are needed, so the factory lambda captures nothing and builds a
         * new `SearchUrlParamsBuilder` on each call.
         */
        @Provides
        fun provideSearchBuilderFactory() =
            UrlParamsBuilderProvider.BuilderFactory { createSearchUrlParamsBuilder() }

        private fun createSearchUrlParamsBuilder(): UrlParamsBuilder {
            return SearchUrlParamsBuilder()
        }

        /**
         * Same pattern as the search factory: every call of the returned factory constructs a new
         * `TravelDaysCheckOutUrlParamsBuilderImpl`.
         */
        @Provides
        fun provideDaysCheckOutBuilderFactory() =
            UrlParamsBuilderProvider.BuilderFactory { createDaysCheckOutUrlParamsBuilder() }

        private fun createDaysCheckOutUrlParamsBuilder(): UrlParamsBuilder {
            return TravelDaysCheckOutUrlParamsBuilderImpl()
        }

        @Provides
        fun createFragmentEventManager(channelManager: ChannelManager): TravelFragmentEventManager {
            // `also` calls `initTopic(false)` on the new manager before returning it, so every
            // consumer receives it already initialized. Because this provider is unscoped, each
            // injection creates and initializes a separate manager.
            return TravelFragmentEventManagerImpl(channelManager).also {
                it.initTopic(false)
            }
        }
    }
}
