/*
 * Registers the livestream module's contributions with shared registries: one title bar style, two
 * JSON extractors keyed by response class, and eight scheme handlers keyed by scheme name. It also
 * lists the module's A/B test entries. Each registration passes a factory lambda that calls a
 * private companion function. So nothing is built at registration, and a title bar, extractor or
 * handler is created only when the registry invokes its factory.
 */
package com.telvilia.mobile.domain.livestream.exporter

import android.content.Context
import com.telvilia.mobile.common.abtest.ABTestInfo
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleExporter
import com.telvilia.mobile.common.module.action.ActionAggregator
import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.common.network.json.JsonExtractorManager
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.LiveRoomRecommendResponse
import com.telvilia.mobile.domain.livestream.abtest.LiveABTest
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.landing.FollowListSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.LiveHomeSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.LiveRoomSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.LiveStreamSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.MyLiveSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.NoticeDetailSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.ProductPushListSchemeHandler
import com.telvilia.mobile.domain.livestream.landing.StreamerDetailSchemeHandler
import com.telvilia.mobile.domain.livestream.network.LivestreamExtractor
import com.telvilia.mobile.domain.livestream.widget.titlebar.WhiteGnbBackLiveTabType

class LivestreamModuleExporter : ModuleExporter() {
    /**
     * Each addAction call takes a registry key, a lookup key within that registry, and a factory.
     * The lookup keys here are a title bar style, response classes and scheme name strings.
     */
    override fun registerActions(actionAggregator: ActionAggregator) {
        // The factory receives a Context and builds the white back-button live tab title bar from
        // it.
        actionAggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.WHITE_GNB_BACK_LIVE_TAB, TitleBarBuilder.Factory { createTitleBar(it) })
        // Responses typed StreamListResponse are read by LivestreamExtractor.
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, StreamListResponse::class.java, JsonExtractorManager.Factory<StreamListResponse> { createLivestreamExtractor() })
        // LiveRoomRecommendResponse is read by LiveWidgetGroupExtractor, which unwraps its nested
        // envelope.
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, LiveRoomRecommendResponse::class.java, JsonExtractorManager.Factory<LiveRoomRecommendResponse> { createLiveWidgetGroupExtractor() })
        // The scheme name strings are the lookup keys, so renaming one changes which scheme
        // reaches its handler.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "liveHome", SchemeHandler.Factory { createLiveHomeSchemeHandler() })
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "liveRoom", SchemeHandler.Factory { createLiveRoomSchemeHandler() })
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "liveNoticeDetail", SchemeHandler.Factory { createNoticeDetailSchemeHandler() })
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "liveNStreamerDetail", SchemeHandler.Factory { createStreamerDetailSchemeHandler() })
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "liveFollowList", SchemeHandler.Factory { createFollowListSchemeHandler() })
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "productPushList", SchemeHandler.Factory { createProductPushListSchemeHandler() })
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "livestream", SchemeHandler.Factory { createLiveStreamSchemeHandler() })
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "liveMyLive", SchemeHandler.Factory { createMyLiveSchemeHandler() })
    }

    /**
     * Builds one ABTestInfo per LiveABTest.Info constant in declaration order, so adding a
     * constant adds an entry without touching this method.
     */
    override fun getAbTestInfos(): List<ABTestInfo> = LiveABTest.Info.values().map { info -> info.toABTestInfo() }

    /**
     * Each function here constructs a new instance per call, so every factory invocation gets its
     * own object.
     */
    companion object {
        @JvmStatic
        private fun createTitleBar(context: Context): BaseTitleBar = WhiteGnbBackLiveTabType(context)

        /**
         * The type argument matches the StreamListResponse key that this extractor is registered
         * under.
         */
        @JvmStatic
        private fun createLivestreamExtractor(): JsonExtractor<StreamListResponse> = LivestreamExtractor<StreamListResponse>()

        @JvmStatic
        private fun createLiveWidgetGroupExtractor(): JsonExtractor<LiveRoomRecommendResponse> = LiveWidgetGroupExtractor()

        @JvmStatic
        private fun createLiveHomeSchemeHandler(): SchemeAction = LiveHomeSchemeHandler()

        @JvmStatic
        private fun createLiveRoomSchemeHandler(): SchemeAction = LiveRoomSchemeHandler()

        @JvmStatic
        private fun createNoticeDetailSchemeHandler(): SchemeAction = NoticeDetailSchemeHandler()

        @JvmStatic
        private fun createStreamerDetailSchemeHandler(): SchemeAction = StreamerDetailSchemeHandler()

        @JvmStatic
        private fun createFollowListSchemeHandler(): SchemeAction = FollowListSchemeHandler()

        @JvmStatic
        private fun createProductPushListSchemeHandler(): SchemeAction = ProductPushListSchemeHandler()

        @JvmStatic
        private fun createLiveStreamSchemeHandler(): SchemeAction = LiveStreamSchemeHandler()

        @JvmStatic
        private fun createMyLiveSchemeHandler(): SchemeAction = MyLiveSchemeHandler()
    }
}
