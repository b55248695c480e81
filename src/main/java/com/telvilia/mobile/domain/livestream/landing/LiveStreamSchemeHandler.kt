/*
 * Turns live-stream deep links into screen launches. handleUri parses the query into mutable
 * fields and, for external links, also writes tracking and source values into SpLiveStore and
 * MemLiveStore. handleContext then reads those fields, so the two must run in that order for one
 * link. Listed pTypes open their screens directly; any other pType fetches the live detail for the
 * "id" parameter and picks a live room or notice screen from the result. Several launches first
 * put a live home screen beneath the target.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.common.deeplink.CashbackRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveHomeRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.NoticeDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.ProgramListRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.RouletteRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.StreamerDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.processor.interactor.LiveDetailIneractor
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.isContextAlive
import com.telvilia.mobile.domain.livestream.util.isLiveFeedType
import com.telvilia.mobile.domain.livestream.util.isNoticeFeedType
import com.telvilia.mobile.domain.livestream.util.isPlaybackFeedType
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.livestream.clog.CLog
import javax.inject.Provider

/**
 * Builders and the network client come through Provider, so each is obtained with get() only when
 * a launch or request needs it.
 */
class LiveStreamSchemeHandler(
    private val liveHomeRemoteIntentBuilderProvider: Provider<LiveHomeRemoteIntentBuilder>,
    private val rouletteRemoteIntentBuilderProvider: Provider<RouletteRemoteIntentBuilder>,
    private val cashbackRemoteIntentBuilderProvider: Provider<CashbackRemoteIntentBuilder>,
    private val streamerDetailRemoteIntentBuilderProvider: Provider<StreamerDetailRemoteIntentBuilder>,
    private val noticeDetailRemoteIntentBuilderProvider: Provider<NoticeDetailRemoteIntentBuilder>,
    private val programListRemoteIntentBuilderProvider: Provider<ProgramListRemoteIntentBuilder>,
    private val networkProvider: Provider<CoupangNetwork>,
) : SchemeAction() {

    /**
     * These fields hold per-link state that stays on the instance between calls. Most are reset by
     * each handleUri. openProductListFlag, widgetSource and swipeEnabled keep their previous
     * values when their parameter is absent, and source and feedId do the same on internal links.
     */
    private var roomId: String = ""
    private var pType: String = ""
    private var inviteCode: String = ""
    private var source: String = ""
    private var category: String = ""
    private var tag: String = ""
    private var contentId: String = ""
    private var feedId: String = ""
    private var carouselIds: String? = null
    private var productVIds: String? = null
    /**
     * This is true only when backType is exactly "1". It then stops launchLiveHomeIfNeeded from
     * adding a live home screen.
     */
    private var backNavigation: Boolean = false
    private var productId: String = ""
    /**
     * showProductDetail and buyBoxWinner stay null when their parameter is absent, so the launcher
     * receives null rather than false.
     */
    private var showProductDetail: Boolean? = null
    private var productVId: String = ""
    private var openProductListFlag: Boolean = true
    private var seekPosition: Long = 0
    private var widgetSource: String = ""
    private var buyBoxWinner: Boolean? = null
    private var swipeEnabled: Boolean = true
    private val liveSuffix = "_live"

    override fun handleUri(uri: Uri?) {
        CLog.e(LiveStreamSchemeHandler.tag, "handle deep link $uri")
        val url = uri.toString()
        // The link counts as external unless "external" is present with "false" or "0". A missing
        // parameter or a null uri both give true.
        val external =
            uri?.getBooleanQueryParameter("external", true) ?: true
        roomId = SchemeUtil.getQueryParameter2(url, QUIRY_ROOM) ?: ""
        pType = SchemeUtil.getQueryParameter2(url, "pType") ?: ""
        inviteCode =
            SchemeUtil.getQueryParameter2(url, "inviteCode") ?: ""
        category =
            SchemeUtil.getQueryParameter2(url, "category") ?: ""
        tag = SchemeUtil.getQueryParameter2(url, "tag") ?: ""
        contentId = SchemeUtil.getQueryParameter2(url, "id") ?: ""
        carouselIds = SchemeUtil.getQueryParameter2(url, "idList")
        productVIds = SchemeUtil.getQueryParameter2(url, "vidList")
        backNavigation = "1" == SchemeUtil.getQueryParameter2(url, "backType")
        productId =
            SchemeUtil.getQueryParameter2(url, "productId") ?: ""
        showProductDetail =
            SchemeUtil.getQueryParameter2(
                url,
                "showProductDetail"
            )?.toBoolean()
        productVId =
            SchemeUtil.getQueryParameter2(
                url,
                "vendorItemId"
            ) ?: ""
        // A missing or non-numeric value, such as "12s", becomes 0.
        seekPosition =
            SchemeUtil.getQueryParameter2(
                url,
                "seekPosition"
            )?.toLongOrNull() ?: 0
        // String.toBoolean is true only for "true" in any letter case, so "1" yields false here.
        // An absent parameter keeps the previous value, which starts as true.
        openProductListFlag =
            SchemeUtil.getQueryParameter2(
                url,
                "openProductList"
            )?.toBoolean() ?: openProductListFlag
        buyBoxWinner =
            SchemeUtil.getQueryParameter2(
                url,
                "useBuyboxWinner"
            )?.toBoolean()
        widgetSource = SchemeUtil.getQueryParameter2(
            url,
            "widgetSource"
        ) ?: widgetSource
        // "1" or "true" enable swiping, and any other given value, such as "0" or "TRUE", disables
        // it. Without the parameter the previous setting stays.
        SchemeUtil.getQueryParameter2(url, "swipe")?.let {
            swipeEnabled = it == "1" || it == "true"
        }

        // Internal links update source and feedId only when given a non-empty value. They return
        // before the SpLiveStore and MemLiveStore writes, so tracking values from the last
        // external link are left as they were.
        if (!external) {
            SchemeUtil.getQueryParameter2(url, "source")
                ?.let {
                    if (!it.isNullOrEmpty()) {
                        source = it
                    }
                }
            SchemeUtil.getQueryParameter2(url, "feedId")
                ?.let {
                    if (!it.isNullOrEmpty())
                    feedId = it
                }
            return
        }
        // External links reset source and feedId to empty when absent, and every tracking field
        // below is overwritten, with missing ones stored as empty strings.
        source = SchemeUtil.getQueryParameter2(url, "source") ?: ""
        feedId = SchemeUtil.getQueryParameter2(url, "feedId") ?: ""
        SpLiveStore.apply {
            this.trAid = SchemeUtil.getQueryParameter2(url, "trAid") ?: ""
            this.trCid = SchemeUtil.getQueryParameter2(url, "trCid") ?: ""
            this.searchId = SchemeUtil.getQueryParameter2(url, "searchId") ?: ""
            this.searchQuery = SchemeUtil.getQueryParameter2(url, "q") ?: ""
            this.bannerId = SchemeUtil.getQueryParameter2(url, "banner_id") ?: ""
        }
        MemLiveStore.roomTitle = source
        if (source.isNotBlank()) {
            // sourceType takes the source as is when "ks" is set, otherwise it always ends with the live suffix
            SpLiveStore.apply {
                this.source = this@LiveStreamSchemeHandler.source
                if (uri?.getBooleanQueryParameter("ks", false) == true) {
                    sourceType = this@LiveStreamSchemeHandler.source
                } else {
                    var rawSourceType =
                        SchemeUtil.getQueryParameter2(
                            url,
                            "sourceType"
                        )
                            ?: source2
                    // For example, "feed_live" has "_live" at index 4, which equals 9 - 5, so it
                    // is kept, and "feed" becomes "feed_live". "a_live_b" matches at 1, not 3, so
                    // it becomes "a_live_b_live". indexOf finds only the first match, so
                    // "x_live_live" also gets another suffix.
                    val liveIndex = rawSourceType.indexOf(liveSuffix)
                    if (liveIndex > -1 && liveIndex == (rawSourceType.length - liveSuffix.length)) {
                        sourceType = rawSourceType
                    } else {
                        rawSourceType += liveSuffix
                        sourceType = rawSourceType
                    }
                }
            }
        }
    }

    override fun handleContext(context: Context?) {
        // Every path needs an activity, so a context without one ends the call before any launch.
        val liveActivity = ActivityUtil.findActivity(context) ?: return
        // Each listed pType launches its screen and returns. Any other value, including "live",
        // "shortFormVod" or an empty string, falls through to the live detail lookup below.
        when (pType) {
            PTYPE_PROGRAM -> {
                launchProgramStreamer(liveActivity)
                return
            }
            PTYPE_CAMPAIGN -> {
                launchCampaign(liveActivity)
                return
            }
            PTYPE_CASHBACK -> {
                launchCashback(liveActivity)
                return
            }
            PTYPE_PROGRAM_LIST -> {
                launchProgramList(liveActivity)
                return
            }
            PTYPE_HOME -> {
                // A non-blank category opens live home on its category page; otherwise only the
                // source is passed.
                if (category.isNotBlank()) {
                    liveHomeRemoteIntentBuilderProvider.get()
                        .defaultPage("category")
                        .category(category)
                        .source(source)
                        .start(context)
                } else {
                    liveHomeRemoteIntentBuilderProvider.get()
                        .source(source)
                        .start(context)
                }
                return
            }
            PTYPE_STREAMER -> {
                launchStreamerDetail(liveActivity)
                return
            }
        }
        // A LiveDetailIneractor built on the network client loads the detail for contentId and
        // calls back with a return code. The callback can arrive after the activity has died, so
        // the isContextAlive check drops the result instead of launching from a dead activity.
        networkProvider.get().apply {
            LiveDetailIneractor(this).getLiveDetailSimple(contentId) { retCode, detail ->
                if (!liveActivity.isContextAlive()) {
                    return@getLiveDetailSimple
                }
                handleLiveDetail(liveActivity, retCode, detail)
            }
        }
    }

    /**
     * RET0902 opens the room with liveClosed set, and RET0900 shows a toast and opens live home.
     * Any other code chooses by feed type, and a feed type that is neither notice, live nor
     * playback launches nothing.
     */
    private fun handleLiveDetail(activity: Activity, retCode: String, detail: LiveDetail) {
        if (retCode == "RET0902") {//过期
            launchLiveRoom(activity, detail, true)
        } else if (retCode == "RET0900") {
            //已删除
            ToastUtil.showTextToast(activity, activity.getString(R.string.live_not_exist))
            liveHomeRemoteIntentBuilderProvider.get()
                .source(source)
                .start(activity)
        } else {
            val feedType = detail.feedType
            when {
                isNoticeFeedType(feedType) -> {
                    openNoticeOrFloat(activity, detail)
                }
                isLiveFeedType(feedType) || isPlaybackFeedType(feedType) -> {
                    launchLiveRoom(activity, detail, false)
                }
            }
        }
    }

    /**
     * This opens streamer detail with streamerType "PROGRAM", using the "id" parameter as the
     * streamer user id and roomId from the link.
     */
    private fun launchProgramStreamer(activity: Activity) {
        launchLiveHomeIfNeeded(activity)
        streamerDetailRemoteIntentBuilderProvider.get()
            .streamerUserId(contentId)
            .roomId(roomId)
            .streamerType("PROGRAM")
            .source(source)
            .start(activity)
    }

    private fun launchProgramList(activity: Activity) {
        launchLiveHomeIfNeeded(activity)
        programListRemoteIntentBuilderProvider.get().start(activity)
    }

    private fun launchStreamerDetail(activity: Activity) {
        launchLiveHomeIfNeeded(activity)
        streamerDetailRemoteIntentBuilderProvider.get().streamerUserId(contentId).roomId(roomId)
            .source(source).start(activity)
    }

    private fun launchCampaign(context: Context?) {
        context?.let {
            rouletteRemoteIntentBuilderProvider.get()
                .inviteCode(inviteCode)
                .start(context)
        }
    }

    /**
     * When LiveFeatureFlag.isCashBackSubscribe is false, the link ends with nothing shown.
     */
    private fun launchCashback(context: Context) {
        if (LiveFeatureFlag.isCashBackSubscribe) {
            cashbackRemoteIntentBuilderProvider.get().start(context)
        }
    }

    private fun launchLiveRoom(activity: Activity, detail: LiveDetail, liveClosed: Boolean) {
        // AutoPlayManager.canOpenLiveRoom gates the whole launch, including the live home step.
        // When it returns false, no room opens.
        if (AutoPlayManager.canOpenLiveRoom()) {
            launchLiveHomeIfNeeded(activity)
            LiveRoomLauncher.launch(activity) {
                batchId(contentId)
                source(source)
                feedsId(feedId)
                openProductList(openProductListFlag)
                swipe(swipeEnabled)
                productId(productId)
                showProductDetail(showProductDetail)
                productVId(productVId)
                carouselIds(carouselIds)
                productVIds(productVIds)
                // Filtering is requested only when the caller is itself a LiveHomeActivity and
                // SpLiveStore.savedValue is above 1; for example, 2 gives true and 1 gives false.
                applyFilter(activity is LiveHomeActivity && SpLiveStore.savedValue > 1)
                seekPosition(seekPosition)
                liveType(detail.feedType)
                playUrl(detail.playUrl)
                coverUrl(detail.coverImage)
                liveClosed(liveClosed)
                // A null streamer user id is sent as "-1".
                streamerId(detail.streamerUserId ?: "-1")
                buyBoxWinner(buyBoxWinner)

                extras("pType", pType)
                extras("widgetSource", widgetSource)

                // For short-form videos, renderCenterInside is "true" when width exceeds height. A
                // 1920 by 1080 video gives "true", while 1080 by 1920 or a square video gives
                // "false".
                if (detail.isShortForm) {
                    extras(
                        "renderCenterInside",
                        (detail.videoWidth > detail.videoHeight).toString()
                    )
                }
            }
        }
        // The end click is tracked for every closed room outside the canOpenLiveRoom check, so it
        // is sent even when no room opens.
        if (liveClosed) {
            StreamTracker.sendEndClickBasic(1)
        }
    }

    /**
     * Inside a live room that is the current activity, the room shows its float window with
     * "others" and the exit callback, which opens notice detail only when called with true.
     * Anywhere else, live home is ensured and notice detail opens at once.
     */
    private fun openNoticeOrFloat(activity: Activity, detail: LiveDetail) {
        val exit: (Boolean) -> Unit = { showConfirm ->
            if (showConfirm) {
                noticeDetailRemoteIntentBuilderProvider.get()
                    .batchId(contentId)
                    .batchName(detail.title ?: "")
                    .source(source)
                    .start(activity)
            }
        }
        val liveRoomActivity = ActivityUtil.findActivity(activity)
        if (liveRoomActivity is LiveRoomActivity && AppManager.getCurrentActivity() == activity) {
            liveRoomActivity.showFloatWindow("others", true, exit)
        } else {
            launchLiveHomeIfNeeded(activity)
            exit(true)
        }
    }

    private fun launchLiveHomeIfNeeded(context: Context) {
        // Live home is opened beneath the target unless backType was "1" or AppManager already has
        // a LiveHomeActivity. It receives source, category and tag from the link.
        if (!backNavigation && !AppManager.hasActivityOfClass(LiveHomeActivity::class.java)) {
            liveHomeRemoteIntentBuilderProvider.get()
                .source(source)
                .category(category)
                .tag(tag)
                .start(context)
        }
    }

    /**
     * Links whose pType is campaign, cashback or programList are accepted even without an id.
     * Every other link, whatever its pType, needs a non-empty "id", and a null uri gives false.
     */
    override fun accepts(uri: Uri?): Boolean {
        return uri?.getQueryParameter("pType").let {
            it == PTYPE_CAMPAIGN ||
                    it == PTYPE_CASHBACK ||
                    it == PTYPE_PROGRAM_LIST
        } || !uri?.getQueryParameter("id").isNullOrEmpty()
    }

    /**
     * A null context skips everything, super.dispatch included. Otherwise app init and player SDK
     * init run before the base dispatch.
     */
    override fun dispatch(context: Context?, uri: Uri) {
        if (context != null) {
            LiveInitializer.ensureAppInit(context)
            LiveInitializer.ensurePlayerSdkInit(context, false)
            super.dispatch(context, uri)
        }
    }

    companion object {
        const val QUIRY_ROOM = "roomId"
        const val PTYPE_CAMPAIGN = "campaign"
        const val PTYPE_CASHBACK = "cashback"
        const val PTYPE_LIVE = "live"
        const val PTYPE_PROGRAM = "program"
        const val PTYPE_PROGRAM_LIST = "programList"
        const val PTYPE_SHORT_VOD = "shortFormVod"
        const val PTYPE_STREAMER = "streamer"
        const val PTYPE_HOME = "liveHome"
        const val tag = "LiveStreamSchemeHandler"

        /**
         * This block runs once, when the class is first initialized, so AutoPlayManager.initialize
         * happens before any handler instance exists.
         */
        init {
            AutoPlayManager.initialize()
        }
    }
}
