/*
 * Wires the live-stream feature into the app-wide Hilt singleton component. Scheme handlers go
 * into a map of SchemeAction keyed by each SchemeHandlerClassKey string. Deep-link builder
 * interfaces are bound to their implementations. JSON extractors go into a map keyed by response
 * class. Only the view-bounds factory binding is marked @Singleton, so the component shares one
 * instance of it. The companion functions carry no @Provides, so Dagger does not register them;
 * other code calls them directly for A/B test keys, title bar factories, video installers and view
 * holder factories.
 */
package com.telvilia.mobile.domain.livestream

import android.content.Context

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.livestream.abtest.LiveABTest
import com.telvilia.mobile.domain.livestream.abtest.LiveABTestMap
import com.telvilia.mobile.domain.livestream.common.deeplink.CashbackRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.CoupangPickDetailRemoteIntentBuild
import com.telvilia.mobile.domain.livestream.common.deeplink.FollowListRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveHomeRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveRoomRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveSearchRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.MyLiveRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.NoticeDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.ProductPushListRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.ProgramListRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.RouletteRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.ShortFormRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.StreamerDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.VideoRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.WidgetDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.video.DcoVideoInstaller
import com.telvilia.mobile.domain.livestream.common.video.FloatVideoInstaller
import com.telvilia.mobile.domain.livestream.deeplink.CashbackRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.CoupangPickDetailRemoteIntentBuildrImpl
import com.telvilia.mobile.domain.livestream.deeplink.FollowListRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.LiveHomeRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.LiveRoomRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.LiveSearchRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.MyLiveRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.NoticeDetailRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.ProductPushListRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.ProgramListRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.RouletteRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.ShortFormRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.StreamerDetailRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.VideoRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.deeplink.WidgetDetailRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.exporter.FeedVideoModelExtractor
import com.telvilia.mobile.domain.livestream.exporter.LivestreamCommonViewHolderFactorySet
import com.telvilia.mobile.domain.livestream.landing.CoupangPickSchemaHandler
import com.telvilia.mobile.domain.livestream.landing.FollowListSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.LiveHomeSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.LiveRoomSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.LiveSearchSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.LiveStreamSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.MyLiveSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.NoticeDetailSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.ProductPushListSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.RouletteSchemaHandler
import com.telvilia.mobile.domain.livestream.landing.ShortFormSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.StreamerDetailSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.VideoSchemeHandler
import com.telvilia.mobile.domain.livestream.network.LivestreamExtractor
import com.telvilia.mobile.domain.livestream.video.view.DcoVideoInstallerImpl
import com.telvilia.mobile.domain.livestream.video.view.float_.FloatVideoInstallerImpl
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwnerDelegateFactoryForCommonUi
import com.telvilia.mobile.domain.livestream.widget.searchbar.LiveSearchHomeCartType
import com.telvilia.mobile.domain.livestream.widget.titlebar.WhiteGnbBackIconTitleType
import com.telvilia.mobile.domain.livestream.widget.titlebar.WhiteGnbBackLiveTabType

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface LiveStreamSingletonModule {
    // region scheme handlers
    @SchemeHandler.SchemeHandlerClassKey("livestream")
    @Binds
    @IntoMap
    fun bindLiveStreamSchemeHandler(handler: LiveStreamSchemeHandler): SchemeAction

    /**
     * Map keys must be unique across the whole component. If another module adds a SchemeAction
     * under the same key string, Dagger reports a duplicate-key error at build time instead of
     * choosing one.
     */
    @SchemeHandler.SchemeHandlerClassKey("liveHome")
    @Binds
    @IntoMap
    fun bindLiveHomeSchemeHandler(handler: LiveHomeSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("liveMyLive")
    @Binds
    @IntoMap
    fun bindMyLiveSchemeHandler(handler: MyLiveSchemeHandler): SchemeAction

    /**
     * Dagger constructs each handler before storing it as a SchemeAction, so the handler's own
     * constructor dependencies must be resolvable from SingletonComponent.
     */
    @SchemeHandler.SchemeHandlerClassKey("liveRoom")
    @Binds
    @IntoMap
    fun bindLiveRoomSchemeHandler(handler: LiveRoomSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("liveFollowList")
    @Binds
    @IntoMap
    fun bindFollowListSchemeHandler(handler: FollowListSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("liveCoupangPickDetail")
    @Binds
    @IntoMap
    fun bindCoupangPickDetailSchemaHandler(handler: CoupangPickSchemaHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("liveSearch")
    @Binds
    @IntoMap
    fun bindLiveSearchSchemeHandler(handler: LiveSearchSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("liveNoticeDetail")
    @Binds
    @IntoMap
    fun bindNoticeDetailSchemeHandler(handler: NoticeDetailSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("productPushList")
    @Binds
    @IntoMap
    fun bindProductPushListSchemeHandler(handler: ProductPushListSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("video")
    @Binds
    @IntoMap
    fun bindVideoSchemeHandler(handler: VideoSchemeHandler): SchemeAction

    /**
     * The entry is stored under this exact string, including its underscores and lowercase, so any
     * lookup into the map must use the same spelling.
     */
    @SchemeHandler.SchemeHandlerClassKey("short_form_home")
    @Binds
    @IntoMap
    fun bindShortFormSchemeHandler(handler: ShortFormSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("liveRoulette")
    @Binds
    @IntoMap
    fun bindRouletteSchemaHandler(handler: RouletteSchemaHandler): SchemeAction

    /**
     * The map holds every handler only as SchemeAction, so code reading it cannot reach
     * handler-specific members without a cast.
     */
    @SchemeHandler.SchemeHandlerClassKey("liveNStreamerDetail")
    @Binds
    @IntoMap
    fun bindStreamerDetailSchemeHandler(handler: StreamerDetailSchemeHandler): SchemeAction
    // endregion

    // region deep link
    @Binds
    fun bindLiveHomeRemoteIntentBuilder(impl: LiveHomeRemoteIntentBuilderImpl): LiveHomeRemoteIntentBuilder

    @Binds
    fun bindMyLiveRemoteIntentBuilder(impl: MyLiveRemoteIntentBuilderImpl): MyLiveRemoteIntentBuilder

    @Binds
    fun bindLiveRoomRemoteIntentBuilder(impl: LiveRoomRemoteIntentBuilderImpl): LiveRoomRemoteIntentBuilder

    @Binds
    fun bindFollowListRemoteIntentBuilder(impl: FollowListRemoteIntentBuilderImpl): FollowListRemoteIntentBuilder

    @Binds
    fun bindCoupangPickDetailRemoteIntentBuilder(impl: CoupangPickDetailRemoteIntentBuildrImpl): CoupangPickDetailRemoteIntentBuild

    @Binds
    fun bindLiveSearchRemoteIntentBuilder(impl: LiveSearchRemoteIntentBuilderImpl): LiveSearchRemoteIntentBuilder

    @Binds
    fun bindVideoRemoteIntentBuilderImpl(impl: VideoRemoteIntentBuilderImpl): VideoRemoteIntentBuilder

    @Binds
    fun bindNoticeDetailRemoteIntentBuilder(impl: NoticeDetailRemoteIntentBuilderImpl): NoticeDetailRemoteIntentBuilder

    @Binds
    fun bindProductPushListRemoteIntentBuilder(impl: ProductPushListRemoteIntentBuilderImpl): ProductPushListRemoteIntentBuilder

    @Binds
    fun bindShortFormRemoteIntentBuilder(impl: ShortFormRemoteIntentBuilderImpl): ShortFormRemoteIntentBuilder

    @Binds
    fun bindRouletteRemoteIntentBuilder(impl: RouletteRemoteIntentBuilderImpl): RouletteRemoteIntentBuilder

    @Binds
    fun bindStreamerDetailRemoteIntentBuilderImpl(impl: StreamerDetailRemoteIntentBuilderImpl): StreamerDetailRemoteIntentBuilder

    @Binds
    fun bindCashbackRemoteIntentBuilder(impl: CashbackRemoteIntentBuilderImpl): CashbackRemoteIntentBuilder

    @Binds
    fun getWidgetDetailRemoteIntentBuilder(impl: WidgetDetailRemoteIntentBuilderImpl): WidgetDetailRemoteIntentBuilder

    @Binds
    fun bindProgramListRemoteIntentBuilder(impl: ProgramListRemoteIntentBuilderImpl): ProgramListRemoteIntentBuilder

    // endregion

    // region exporter
    @ClassKey(StreamListResponse::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForStreamListResponse(extractor: LivestreamExtractor<StreamListResponse>): JsonExtractor<out JsonResponse>

    /**
     * Both extractor bindings go into one map of JsonExtractor<out JsonResponse> keyed by Class.
     * The StreamListResponse entry reuses the generic LivestreamExtractor, while this entry pairs
     * the nested FeedVideoModelResponse class with its own FeedVideoModelExtractor. A second
     * extractor under either class key would fail the build as a duplicate.
     */
    @ClassKey(LivePlayerInteractorImpl.FeedVideoModelResponse::class)
    @IntoMap
    @Binds
    fun bindJsonExtractorForFeedVideoModelResponse(extractor: FeedVideoModelExtractor): JsonExtractor<out JsonResponse>
    // endregion

    // region vision
    @Singleton
    @Binds
    fun provideViewBoundsOwnerFactoryAtCommonUi(factory: ViewBoundsOwnerDelegateFactoryForCommonUi): ViewBoundsOwnerAtCommonUi.Factory
    // endregion

    companion object {
        // region abtest
        fun getLiveAbTestKeys(): Set<String> = mutableSetOf<String>().apply {
            // Merges the value string of every LiveABTest.Info entry with every key from
            // LiveABTestMap. A key found in both sources appears once because the result is a set.
            // Each call builds a new mutable set, exposed only as a read-only Set.
            addAll(LiveABTest.Info.values().map { it.value })
            addAll(LiveABTestMap.getAllKeys())
        }
        // endregion

        // region title bar
        private fun createWhiteGnbBackLiveTabTitleBar(context: Context): BaseTitleBar {
            // Each call constructs a new title bar tied to the given Context; nothing is cached.
            return WhiteGnbBackLiveTabType(context)
        }

        private fun createWhiteGnbBackIconTitleBar(context: Context): BaseTitleBar {
            return WhiteGnbBackIconTitleType(context)
        }

        private fun createLiveSearchHomeCartTitleBar(context: Context): BaseTitleBar {
            return LiveSearchHomeCartType(context)
        }

        /**
         * Wraps the private creator in a TitleBarBuilder.Factory lambda, so no title bar exists
         * until the factory is invoked with a Context. Callers see only factories, never the
         * private creators.
         */
        fun createWhiteGnbBackLiveTabTitleBarFactory(): TitleBarBuilder.Factory {
            return TitleBarBuilder.Factory { createWhiteGnbBackLiveTabTitleBar(it) }
        }

        /**
         * This follows the same pattern and produces a new WhiteGnbBackIconTitleType on each
         * invocation.
         */
        fun createWhiteGnbBackIconTitleBarFactory(): TitleBarBuilder.Factory {
            return TitleBarBuilder.Factory { createWhiteGnbBackIconTitleBar(it) }
        }

        /**
         * This factory builds a LiveSearchHomeCartType for each Context it receives.
         */
        fun createLiveSearchTitleBarFactory(): TitleBarBuilder.Factory {
            return TitleBarBuilder.Factory { createLiveSearchHomeCartTitleBar(it) }
        }
        // endregion

        // region video
        fun provideDcoVideoInstaller(): DcoVideoInstaller {
            // Returns a new installer on every call, so code that needs one shared instance must
            // keep the result itself.
            return DcoVideoInstallerImpl()
        }

        fun provideFloatVideoInstaller(): FloatVideoInstaller {
            // As with the Dco installer, nothing is reused between calls.
            return FloatVideoInstallerImpl()
        }
        // endregion

        // region viewholder factory
        fun provideCommonViewHolderFactories(): Set<*> {
            // Creates a fresh LivestreamCommonViewHolderFactorySet and returns whatever its create
            // builds. The element type is star-projected, so callers must cast elements to a
            // concrete type before use.
            return LivestreamCommonViewHolderFactorySet().create()
        }
        // endregion
    }
}
