/*
 * Resolves a live stream into a playable video list and keeps a shared DataRepository filled with
 * that stream's detail, dynamic state, candidate products and nudge recommendations. resolve
 * starts the chain: fetchLiveDetail's success handler fills the repository and requests the
 * product list, with results returning through the ProductContract callbacks. The resolve callback
 * then calls fetchDynamicDetail and, when nudges are enabled, fetchNudgeRecommendation. The
 * dynamic detail result drives the admin notification box, whose views are looked up in
 * onAttachMediaView and used by bindNotificationMessages and updateNotificationStyle. The banner
 * observer is registered on attach and removed on detach, so those two calls should stay paired.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.BrowserSheetDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductContract
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.LoaderState
import com.telvilia.mobile.domain.livestream.player.model.NotificationVO
import com.telvilia.mobile.domain.livestream.player.model.NudgeDTO
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.player.model.isFeedTypeValid
import com.telvilia.mobile.domain.livestream.player.model.selectProductByVendorItem
import com.telvilia.mobile.domain.livestream.player.model.setFollowState
import com.telvilia.mobile.domain.livestream.player.model.updateLatestTimestamp
import com.telvilia.mobile.domain.livestream.player.processor.interactor.LiveDetailContract
import com.telvilia.mobile.domain.livestream.player.processor.interactor.LiveDetailIneractor
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.bindImageVo
import com.telvilia.mobile.domain.livestream.util.findExplainingProduct
import com.telvilia.mobile.domain.livestream.util.getActivity
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.IResolver
import com.telvilia.mobile.livestream.media.framework.ResolveResult
import com.telvilia.mobile.livestream.media.framework.VideoItem
import com.telvilia.mobile.livestream.media.framework.VideoList
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.videoviewimpl.LiveTypeUrlPlayableItem
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import com.telvilia.mobile.rds.parts.util.getColorSafely
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as the resolver that produces the playable item, as the media widget that owns the
 * notification views, and as the product list callback passed to the interactor.
 */
class MediaWidgetLiveDetailResolver(
    private val context: Context,
    private val dataRepository: DataRepository,
    private val networkUtilProvider: NetworkUtilProvider
) : IResolver, IMediaWidget, ProductContract.GetCallback {

    companion object {
        const val TAG = "MediaWidgetLiveDetailResolver"
    }

    /**
     * Built on first use, so the activity and view model are only read once a fetch actually runs.
     * When the context resolves to an activity, the last reported value for the current object id
     * is read from ShortVideoActivityViewModel; otherwise null is passed.
     */
    private val interactor: LiveDetailIneractor by lazy {
        val activity = context.getActivity()
        val lastReported = activity?.let {
            ViewModelProvider(it)[ShortVideoActivityViewModel::class.java]
        }?.getLastReported(dataRepository.currentObjectId)

        LiveDetailIneractor(
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .network,
            lastReported
        )
    }

    /**
     * The notification views are null until onAttachMediaView runs, and every use goes through
     * safe calls, so rendering before attach changes nothing on screen.
     */
    private var notificationText: TextView? = null

    private var notificationBox: View? = null
    private var notificationIcon: ImageView? = null
    private var arrowText: View? = null
    private var arrowIcon: ImageView? = null
    /**
     * Holds the target and its kind ("LINK" or "PHONE") from the last bound notification; the box
     * click handler reads it, and it is reset to null on every bind.
     */
    private var pendingAction: Pair<String, String>? = null

    /**
     * The emitted Boolean is ignored; each banner emission simply requests the next nudge page.
     */
    private val notificationObserver = Observer<Boolean> {
        loadNextPageLives()
    }

    /**
     * The load state is set before the data, and when isTypeTwo holds for the live type, the
     * product found by findExplainingProduct is selected by its vendor item id.
     */
    override fun onGetCandidateProductList(productPage: ProductPage, pageNum: String) {
        dataRepository.run {
            couponLoader.loadState.value = LoaderState.LOADED_SUCCESS
            couponLoader.data.value = productPage
            if (playerState.liveType.isTypeTwo()) {
                productPage.entityList?.findExplainingProduct()?.let {
                    selectProductByVendorItem(it.vendorItemId)
                }
            }
        }
    }

    /**
     * Besides marking the coupon loader failed, this posts an error tip whose retry action
     * reissues the same product list request with this resolver as callback and reports the action
     * as handled by returning true.
     */
    override fun onGetCandidateProductListFailure(o: Any?, pageNum: String) {
        dataRepository.run {
            couponLoader.loadState.value = LoaderState.LOADED_FAILED
            couponLoader.data.value = null
        }
        BlockRepository.getRepository(context).errorTipLiveData.postValue(
            ErrorTipModel(
                o.toErrorTipType()
            ) {
                interactor.getCandidateProductListV3(
                    dataRepository.currentObjectId,
                    dataRepository.playerState.liveType.toString(),
                    dataRepository.bufferedMillis.toString(),
                    "",
                    this
                )
                return@ErrorTipModel true
            }
        )
    }

    /**
     * Both branches start the same detail fetch, but they differ in when they return.
     */
    override suspend fun resolve(
        container: WidgetMediaView,
        response: Any?
    ): Any? {
        dataRepository.detailLoader.loadState.value = LoaderState.LOADING
        // On the first page the result is built right away from the session id and object id
        // without waiting for the detail; the fetch still fills the repository when its response
        // arrives.
        return if (dataRepository.pageIndex == 1) {
            fetchLiveDetail { liveDetail, o ->
                if (liveDetail != null) {
                    fetchDynamicDetail()
                    if (SpLiveStore.isNudgeEnabled(false)) {
                        fetchNudgeRecommendation("1", liveDetail.externalSource)
                    }
                }
            }
            CLog.debug(TAG, "fast resolve url:${dataRepository.sessionId}")
            ResolveResult(VideoList().apply {
                val videoItems = arrayListOf<VideoItem>()
                videoItems.add(VideoItem().apply {
                    setPlayable(
                        LiveTypeUrlPlayableItem(
                            dataRepository.sessionId,
                            dataRepository.isFeedTypeValid()
                        )
                    )
                })
                setName(dataRepository.currentObjectId)
                setItems(videoItems)
            })
        } else {
            CLog.debug(TAG, "normal liveDetails resolve")
            // On later pages the coroutine suspends until the detail callback fires, so the label
            // and name come from the fetched detail, and a failure resolves to a ResolveResult
            // carrying the error's string form.
            suspendCoroutine<ResolveResult> { continuation ->
                fetchLiveDetail { liveDetail, o ->
                    if (liveDetail != null) {
                        fetchDynamicDetail()
                        if (SpLiveStore.isNudgeEnabled(false)) {
                            fetchNudgeRecommendation("1", liveDetail.externalSource)
                        }
                        continuation.resume(ResolveResult(VideoList().apply {
                            val videoItems = arrayListOf<VideoItem>()
                            videoItems.add(VideoItem().apply {
                                setPlayable(
                                    LiveTypeUrlPlayableItem(
                                        dataRepository.sessionId,
                                        dataRepository.isFeedTypeValid()
                                    )
                                )
                            })
                            setLabel(liveDetail.title)
                            setName(liveDetail.liveRoomBatchId)
                            setItems(videoItems)
                        }))
                    } else {
                        continuation.resume(ResolveResult(error = o?.toString()))
                    }
                }
            }
        }
    }

    /**
     * Only success and failure invoke the callback; the live end case updates the repository but
     * does not call it.
     */
    private fun fetchLiveDetail(callback: ((LiveDetail?, Any?) -> Unit)?) {
        interactor.getLiveDetail(
            dataRepository.currentObjectId,
            dataRepository.playerState.liveType.toString(),
            true,
            object : LiveDetailContract.Callback {
                override fun onGetLiveDetailSuccess(
                    liveDetail: LiveDetail
                ) {
                    dataRepository.run {
                        // The detail is stored and the player flags are set before the callback
                        // runs, so listeners already see a loaded state when dynamic detail and
                        // nudge requests begin.
                        detailLoader.loadState.setValue(LoaderState.LOADED_SUCCESS)
                        detailLoader.data.setValue(liveDetail)
                        playerState.setLoaded(true)
                        playerState.setLoadFailed(false)
                        playerState.readyLiveData.setValue(true)
                        // The coupon state is marked LOADING before the product request starts,
                        // and the result is handled by onGetCandidateProductList or its failure
                        // counterpart.
                        couponLoader.loadState.setValue(LoaderState.LOADING)
                        interactor.getCandidateProductListV3(
                            currentObjectId,
                            playerState.liveType.toString(),
                            bufferedMillis.toString(),
                            "",
                            this@MediaWidgetLiveDetailResolver
                        )
                    }
                    callback?.invoke(liveDetail, null)
                }

                override fun onGetLiveEnd() {
                    dataRepository.detailLoader.loadState.setValue(LoaderState.LOADED_FAILED)
                    dataRepository.pageState.data.setValue(true)
                    dataRepository.endLiveData.setValue(true)
                }

                // The repository is updated first, then the callback gets a null detail together
                // with the error.
                override fun onGetLiveDetailFailure(e: Any?) {
                    handleLoadFailure(e)
                    callback?.invoke(null, e)
                }
                override fun onGetLiveDetailDynamicSuccess(liveDetail: LiveDetailDynamic, isPolling: Boolean) {}
                override fun onGetLiveDetailDynamicFailure(e: Any?, isPolling: Boolean) {}
                override fun onGetNudgeLives(nudge: NudgeDTO, currentPage: String) {}
            }
        )
    }

    /**
     * Both branches mark the detail failed and set endLiveData; a String error also sets pageState
     * data to true, which matches the live end handling.
     */
    fun handleLoadFailure(o: Any?) {
        dataRepository.run {
            detailLoader.loadState.setValue(LoaderState.LOADED_FAILED)
            if (o is String) {
                pageState.data.setValue(true)
                endLiveData.setValue(true)
            } else {
                endLiveData.setValue(true)
            }
        }
    }

    /**
     * A TimeoutError, or an HttpNetworkError with status code -1, maps to NO_NETWORK; any other
     * status code, another error type or null maps to SERVER.
     */
    private fun Any?.toErrorTipType(): ErrorTipType {
        return when (this) {
            is TimeoutError -> ErrorTipType.NO_NETWORK
            is HttpNetworkError -> {
                when (statusCode) {
                    -1 -> ErrorTipType.NO_NETWORK
                    else -> ErrorTipType.SERVER
                }
            }
            else -> ErrorTipType.SERVER
        }
    }

    /**
     * Does nothing until nudge data has been stored; a null next page key becomes an empty string.
     */
    private fun loadNextPageLives() {
        val nudge = dataRepository.nudgeData ?: return
        val pageKey = nudge.nextPageKey ?: ""
        fetchNudgeRecommendation(pageKey, true)
    }

    /**
     * The fifth argument reports whether notifications are enabled for the app as "1" or "0".
     */
    private fun fetchDynamicDetail() {
        interactor.getLiveDetailDynamic(
            dataRepository.currentObjectId,
            dataRepository.playerState.liveType.toString(),
            true,
            true,
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "1" else "0",
            object : LiveDetailContract.Callback {
                override fun onGetLiveDetailDynamicSuccess(
                    liveDetail: LiveDetailDynamic,
                    isPolling: Boolean
                ) {
                    dataRepository.run {
                        productLoader.data.value = liveDetail
                        updateLatestTimestamp(liveDetail.likeNum)
                        retryLiveData.postValue(liveDetail.subscribeStreamerState)
                        couponLiveData.postValue(liveDetail.streamerSubscribeState)
                        nudgeLiveDataQueue.postValue(liveDetail.programSubscribeState)
                        likeState.update(liveDetail.likeNum, liveDetail.likeStatus)
                        // A polling response merges any bypass logging schemas and writes the
                        // follow state straight into streamerState, while the first response goes
                        // through setFollowState.
                        if (isPolling) {
                            liveDetail.bypass?.let {
                                mergeLoggingSchemas(it)
                            }
                            streamerState.data.value = liveDetail.followState
                        } else {
                            setFollowState(liveDetail.followState)
                        }
                    }
                    // Called after the repository updates; a null notification leaves the box
                    // unchanged.
                    renderNotification(liveDetail.liveChatNotification)
                }

                override fun onGetLiveDetailSuccess(liveDetail: LiveDetail) {}
                override fun onGetLiveEnd() {}
                override fun onGetNudgeLives(nudge: NudgeDTO, currentPage: String) {}
                override fun onGetLiveDetailDynamicFailure(e: Any?, isPolling: Boolean) {}
                override fun onGetLiveDetailFailure(e: Any?) {}
            }
        )
    }

    /**
     * When programScreen is false, no request is made.
     */
    private fun fetchNudgeRecommendation(pageKey: String, programScreen: Boolean) {
        if (!programScreen) {
            return
        }
        interactor.getNudgeRecommendation(
            dataRepository.currentObjectId,
            pageKey,
            object : LiveDetailContract.Callback {
                override fun onGetNudgeLives(nudge: NudgeDTO, currentPage: String) {
                    dataRepository.setNudgeData(nudge)
                    // A later page with fewer than four entries triggers a reload from page "1".
                    // For example, page "3" returning three entries, or a null list counted as
                    // zero, requests page "1" again; page "1" itself never repeats.
                    if (currentPage != "1" && (nudge.entityList?.size ?: 0) < 4) {
                        fetchNudgeRecommendation("1", true)
                    }
                }

                override fun onGetLiveDetailSuccess(liveDetail: LiveDetail) {}
                override fun onGetLiveEnd() {}
                override fun onGetLiveDetailDynamicSuccess(liveDetail: LiveDetailDynamic, isPolling: Boolean) {}
                override fun onGetLiveDetailDynamicFailure(e: Any?, isPolling: Boolean) {}
                override fun onGetLiveDetailFailure(e: Any?) {}
            }
        )
    }

    /**
     * Walks the messages in order, so for each type the last one wins. A LINK clears any phone
     * text, and a PHONE after a LINK replaces the pending link.
     */
    private fun bindNotificationMessages(notification: NotificationVO) {
        val isWowCard = "WOW_CARD" == notification.type
        var mainText = ""
        var actionText = ""
        pendingAction = null
        notification.messages?.forEach {
            when (it.messageType) {
                "TEXT" -> mainText = it.message
                "LINK" -> {
                    pendingAction = Pair(it.href, "LINK")
                    actionText = ""
                }
                "PHONE" -> {
                    actionText = it.message.trim()
                    pendingAction = Pair(it.message, "PHONE")
                }
            }
        }

        // The arrow shows only for a link action, because a phone action is shown as underlined
        // text. This must run before updateNotificationStyle, which reads the arrow's visibility.
        arrowIcon?.setVisible(pendingAction != null && actionText.isBlank())
        updateNotificationStyle(if (isWowCard) notification.leftIcon else null, isWowCard)

        // The action text is appended after one space and styled from mainText.length + 1 to the
        // end. For mainText "Call us" (7 chars) and action "123", combined is "Call us 123" and
        // the color and underline cover indices 8 to 11.
        if (actionText.isNotBlank()) {
            val combined = "$mainText $actionText"
            val colorHex = if (isWowCard) "#2D65BA" else "#768695"
            notificationText?.let { textView ->
                val spanBuilder = SpannableStringBuilder.valueOf(combined)
                spanBuilder.setSpan(
                    ForegroundColorSpan(WidgetUtil.parseColor(colorHex)),
                    mainText.length + 1,
                    combined.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanBuilder.setSpan(
                    UnderlineSpan(),
                    mainText.length + 1,
                    combined.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // On the WOW_CARD type, only the main text part is bolded, not the appended
                // action.
                if (isWowCard) {
                    spanBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        mainText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = spanBuilder
            }
        } else {
            // Without action text only the main text is shown, as bold spannable text on the
            // WOW_CARD type and as a plain string otherwise.
            notificationText?.let { textView ->
                val spanBuilder = if (isWowCard) {
                    SpannableStringBuilder.valueOf(mainText).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            mainText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    mainText
                }
                textView.text = spanBuilder
            }
        }
    }

    /**
     * The text and arrow use the card type's highlight color, while the icon is tinted only for
     * the default type; a null tint leaves the WOW_CARD icon in its own colors.
     */
    private fun updateNotificationStyle(wowCardIcon: ImageVO?, isWowCard: Boolean) {
        val highlightColor = getColorSafely(context, if (isWowCard) R.color.rds_wow_blue_900 else R.color.rds_yellow_900)
        val defaultColor = if (isWowCard) {
            null
        } else {
            ColorStateList.valueOf(highlightColor)
        }
        val arrowBg = if (isWowCard) R.drawable.shape_wow_card_background else R.drawable.shape_notification_item_background
        // Depends on arrowIcon's visibility having been set just before by
        // bindNotificationMessages, so the arrow text shows only when the WOW_CARD type has a link
        // action.
        val arrowVisible = isWowCard && (arrowIcon?.visibility == View.VISIBLE)
        arrowText?.setVisible(arrowVisible)
        val fallbackIcon = if (isWowCard) R.drawable.rds_ic_cash_color else R.drawable.rds_ic_attention_outline
        notificationText?.setTextColor(highlightColor)
        notificationBox?.setBackgroundResource(arrowBg)

        arrowIcon?.let {
            it.imageTintList = ColorStateList.valueOf(highlightColor)
            it.setImageResource(R.drawable.rds_ic_arrow_right_outline)
        }

        notificationIcon?.let {
            it.imageTintList = defaultColor
            // The default type always gets a null ImageVO, so it shows the fallback icon resource.
            it.bindImageVo(wowCardIcon, fallbackIcon, false)
        }
    }

    /**
     * Does nothing before attach, since the box is null.
     */
    private fun renderNotification(notification: NotificationVO?) {
        notificationBox?.let { box ->
            if (notification == null) {
                return@let
            }
            // An empty or missing message list hides the box, whatever its version.
            if (notification.messages.isNullOrEmpty()) {
                box.setVisible(false)
            } else {
                // A visible box is rebound only for a newer version, and the new status then
                // decides visibility (shown only when status is 0). For example, with tag 3,
                // version 3 is skipped and version 4 rebinds; an unset tag counts as 0.
                if (box.visibility == View.VISIBLE) {
                    // The box tag holds the version of the notification currently shown
                    if (notification.version > (box.tag as? Int ?: 0)) {
                        bindNotificationMessages(notification)
                        box.setVisible(notification.status == 0)
                        box.tag = notification.version
                    }
                } else {
                    // A hidden box is bound and shown without the status check, and its version is
                    // recorded so later updates compare against it.
                    bindNotificationMessages(notification)
                    box.setVisible(true)
                    box.tag = notification.version
                }
            }
        }
    }

    /**
     * Registers the banner observer, which must be removed in onDetachMediaView, and caches the
     * notification views that the rendering methods depend on.
     */
    override fun onAttachMediaView(container: WidgetMediaView) {
        super.onAttachMediaView(container)
        dataRepository.bannerLiveData.addObserver(notificationObserver)

        notificationText = container.findViewById(R.id.admin_notification_text)

        // The box must exist in the container or the non-null assertion throws; it starts hidden
        // until renderNotification shows it.
        notificationBox = container.findViewById<View>(R.id.notification_msg_box)!!.apply {
            setVisible(false)
            ClickHookDispatcher.setOnClickListener(this) {
                // A click with no pending action does nothing.
                pendingAction?.let { (target, schemeType) ->
                    if (schemeType == "PHONE") {
                        // A phone target opens the dialer with a tel: URI rather than placing the
                        // call, and the tracker gets the number as its first argument.
                        this.context.getActivity()?.startActivity(Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:$target")
                        })
                        StreamTracker.sendChatNotificationLink(target, "")
                    } else {
                        // Targets accepted by SchemeUtil's scheme check open as deep link routes.
                        // Targets that networkUtilProvider reports as other web pages open
                        // externally unless eng mode is on. All other targets open in the in-app
                        // browser sheet.
                        when {
                            SchemeUtil.isCoupangSchemeUrl(target) -> {
                                LiveRoomLauncher.openRoute(this.context, RouteData.fromDeeplink(target))
                            }
                            networkUtilProvider.isOtherWebPage(target) && (
                                    (!ModuleManager.requireModule<EngModeWrapper>(CommonModule.ENG_MODE).isEngModeOn())
                                ) -> {
                                LiveRoomLauncher.openUrl(this.context, target)
                            }
                            else -> BrowserSheetDialog.show(this.context.getActivity()?.supportFragmentManager, target)
                        }
                        // For non-phone actions the target is logged as the tracker's second
                        // argument.
                        StreamTracker.sendChatNotificationLink("", target)
                    }
                }
            }
        }
        // These views are looked up inside the box, not the container.
        notificationIcon = notificationBox?.findViewById(R.id.admin_notification_icon)
        arrowText = notificationBox?.findViewById(R.id.admin_arrow_text)
        arrowIcon = notificationBox?.findViewById(R.id.admin_notification_arrow)
    }

    /**
     * Stops next-page nudge loads for this widget once its view is detached.
     */
    override fun onDetachMediaView(container: WidgetMediaView) {
        super.onDetachMediaView(container)
        dataRepository.bannerLiveData.removeObserver(notificationObserver)
    }

}
