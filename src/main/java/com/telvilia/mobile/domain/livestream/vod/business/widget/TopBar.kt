/*
 * Renders the header bar over the live player: the streamer, vendor and program names, the viewer
 * count, a scrolling title, and the mute, more, mini and exit buttons, plus a subscribe alert with
 * a tooltip. Assigning dataRepo and playerBusinessRepo attaches LiveData observers that redraw the
 * views. Becoming visible subscribes to RxPushDataStore streams, and these write subscribe and
 * follow changes back into the repository's LiveData. Tapping the alert runs a chain: login, then
 * notification permission, then FollowSubscribePushDialog, then follow and subscribe network
 * calls, then a confirmation board or popup. A permission refusal parks the request until
 * checkPendingSubscribe runs.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.CampaignDTO
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.observeInView
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.liveroom.more.RoomMoreTool
import com.telvilia.mobile.domain.livestream.liveroom.nudge.NudgeRecommendationDialog
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.isStreamerFollowed
import com.telvilia.mobile.domain.livestream.player.model.streamerUserId
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.shortvideo.model.ExitType
import com.telvilia.mobile.domain.livestream.shortvideo.widget.media.MediaTopBar
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isContextActivityAlive
import com.telvilia.mobile.domain.livestream.util.isTypeFive
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.widget.view.MarqueeLayout
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Extends MediaTopBar, which supplies mediaView, activityModel, binding and the default click
 * handling that onClick falls back to.
 */
class TopBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : MediaTopBar(context, attrs, defStyleAttr) {

    /**
     * Two-argument constructor for layout inflation; it passes a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    companion object {
        const val TAG = "TopBar"
    }

    /**
     * 视图绑定
     */
    private var logoImage: ImageView? = null
    private var audioButton: ImageView? = null
    private var usernameText: TextView? = null
    private var closeCharProgramText: TextView? = null
    private var vendorNameText: TextView? = null
    private var programNameText: TextView? = null
    private var vendorNameGroup: Group? = null
    private var viewerCountText: TextView? = null
    private var titleText: TextView? = null
    private var miniButton: View? = null
    private var moreButton: View? = null
    private var recommendButton: View? = null
    private var topAlertView: View? = null
    private var tooltip: TooltipV2? = null
    private var liveLogoNavView: View? = null
    private var topCartView: View? = null
    private var feedType: Int = 0

    /**
     * Starts from the persisted mute preference. It is then kept in step with forced mute values
     * in toggleMute.
     */
    private var audioMuted: Boolean = SpLiveStore.getPlayMute2()
    /**
     * Measured tooltip width, filled by the one-shot layout listener in linkTooltipToAnchor. The
     * anchor listener reads it to tell whether the tooltip has been laid out yet.
     */
    private var tooltipWidth = 0
    /**
     * Measured width of the top alert anchor, filled by its one-shot layout listener. A value of 0
     * means the anchor has not been laid out yet.
     */
    private var anchorWidth = 0
    /**
     * Counts tooltip triggers that arrived while the top alert view was missing or not visible.
     */
    private var deferredTooltipCount = 0
    /**
     * Number of follow or subscribe requests started from the last push dialog. A count of exactly
     * 1 selects a specific snack bar message in showSubscribeBoard. Confirming the board or
     * campaign popup resets it to 0, and each subscribe error lowers it by one.
     */
    private var pendingRequests = 0
    /**
     * True when the dialog's activity event shows a tooltip and the user chose push for both the
     * streamer and the vendor column. It switches subscribeStreamer between the campaign popup
     * path and the board path.
     */
    private var tooltipEnabled = false
    /**
     * Set by a subscribe success while tooltipEnabled is true. It becomes true for a vendor
     * response and false for a streamer response, and a later streamer failure reads it to decide
     * on the board fallback.
     */
    private var dialogPending = false


    /**
     * Streamer id and fromProgram flag kept when notification permission was refused.
     * checkPendingSubscribe consumes it once.
     */
    private var pendingSubscribePair: Pair<String, Boolean>? = null
    private var subscribeBoardDialog: SubscribeBoardDialog? = null
    /**
     * Holds the board that is showing so that a second subscribe success does not open another.
     * onConfirm clears it.
     */
    private var notifyBoardDialog: SubscribeBoardDialog? = null

    /**
     * Receives values from speedLiveData and treats each one as a scroll fraction that drives
     * button alpha.
     */
    private val scrollAlphaObserver: Observer<Float> = Observer { scrollHeight -> updateScrollAlpha(scrollHeight!!) }
    /**
     * Drives the vendor name's alarm icon from couponLiveData. setupVisibilityStreams and
     * subscribeStreamer post to that LiveData.
     */
    private val vendorSubscribeObserver: Observer<Boolean> = Observer { subscribed -> updateVendorAlarmIcon(context, subscribed) }
    /**
     * Drives the program name's alarm icon from nudgeLiveDataQueue, which the program subscribe
     * stream posts to.
     */
    private val programSubscribeObserver: Observer<Boolean> = Observer { subscribed -> updateProgramAlarmIcon(context, subscribed) }
    /**
     * Drives the username alarm icon and the top alert visibility from retryLiveData.
     */
    private val usernameSubscribeObserver: Observer<Boolean> = Observer { subscribed -> updateUsernameAlarmIcon(context, subscribed) }
    /**
     * Opens the subscribe flow from chatPageLiveData when a value of true is received.
     */
    private val loginRequestObserver: Observer<Boolean> = Observer { required -> onLoginRequested(required) }
    private val viewerCountObserver: Observer<Long> = Observer { viewerCount -> updateViewerCount(context, viewerCount) }
    private val detailObserver: Observer<LiveDetail> = Observer { detail -> onDetailUpdated(detail) }
    private val dynamicObserver: Observer<LiveDetailDynamic> = Observer { dynamic -> onDynamicUpdated(context, dynamic) }

    /**
     * Applies the mute state that activityModel.muteLiveData broadcasts. It is only attached while
     * visible and when chat is enabled.
     */
    private val muteObserver: Observer<Boolean> = Observer { muted -> onAudioStateChanged(muted) }
    private val tooltipTriggerObserver: Observer<Long> = Observer { ts -> onTooltipTrigger(ts) }

    /**
     * Swapping repositories attaches every observer to the new value first, then detaches them
     * from the previous value, then stores the new one. All of them are observeForever except
     * retryLiveData, which is bound to this view. A forever observer stays attached until the next
     * assignment.
     */
    var dataRepo: DataRepository? = null
        set(value) {
            if (value != null) {
                value.detailLoader.dataLiveData.observeForever(detailObserver)
                value.productLoader.dataLiveData.observeForever(dynamicObserver)
                value.remainLiveData.observeForever(viewerCountObserver)
                value.streamLiveData.observeForever(tooltipTriggerObserver)
                value.couponLiveData.observeForever(vendorSubscribeObserver)
                value.nudgeLiveDataQueue.observeForever(programSubscribeObserver)
                value.retryLiveData.observeInView(this, usernameSubscribeObserver)

                // Runs after the observers are attached so the recommend button reflects the
                // vertical mode of the new repository.
                bindRecommendButton(value)
            }

            // Null values are skipped on both sides, so assigning null only detaches the previous
            // repository.
            field?.also { previous ->
                previous.detailLoader.dataLiveData.removeObserver(detailObserver)
                previous.productLoader.dataLiveData.removeObserver(dynamicObserver)
                previous.streamLiveData.removeObserver(tooltipTriggerObserver)
                previous.remainLiveData.removeObserver(viewerCountObserver)
                previous.couponLiveData.removeObserver(vendorSubscribeObserver)
                previous.nudgeLiveDataQueue.removeObserver(programSubscribeObserver)
                previous.retryLiveData.removeObserver(usernameSubscribeObserver)
            }
            field = value
        }

    /**
     * Both LiveData are observed through mediaView. If mediaView is not attached yet,
     * onAttachMediaView subscribes them later, so the order of assignment and attach does not
     * matter.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            if (value != null) {
                value.speedLiveData?.let { data -> mediaView?.observeWhenAttached(data, scrollAlphaObserver) }
            }
            if (value != null) {
                value.chatPageLiveData?.let { data -> mediaView?.observeWhenAttached(data, loginRequestObserver) }
            }

            // Detaching happens after the new observers are attached. Each previous LiveData is
            // detached separately because either one may be null.
            field?.also { previous ->
                previous.speedLiveData?.removeObserver(scrollAlphaObserver)
            }
            field?.also { previous ->
                previous.chatPageLiveData?.removeObserver(loginRequestObserver)
            }
            field = value
        }


    /**
     * Subscribes the mute icon to the player's mute state. It also re-attaches the
     * playerBusinessRepo observers in case that repository was assigned before the media view
     * existed.
     */
    override fun onAttachMediaView(view: WidgetMediaView) {
        super.onAttachMediaView(view)
        view.observeWhenAttached(view.model.playerState.muteLiveData) { muted: Boolean -> onAudioIconChanged(muted!!) }
        playerBusinessRepo?.speedLiveData?.let { data -> view.observeWhenAttached(data, scrollAlphaObserver) }
        playerBusinessRepo?.chatPageLiveData?.let { data -> view.observeWhenAttached(data, loginRequestObserver) }
    }

    /**
     * Routes every click registered with ClickHookDispatcher by view id. Ids that are not listed
     * go to MediaTopBar.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.player_mask_common_top_action_audio -> toggleMute(null)
            R.id.player_mask_common_top_action_more -> showMoreToolMenu()
            R.id.player_mask_common_top_username,
            R.id.player_mask_common_top_vendor_name -> {
                // The username opens the main streamer's room and the vendor name opens the vendor
                // streamer's room. Both use the same display name taken from the current video
                // list.
                val uuid =
                    if (v.id == R.id.player_mask_common_top_username) dataRepo?.streamerUserId else dataRepo?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer?.streamerId
                val username = mediaView?.model?.videoInfo?.videoList?.value?.name

                // An id of "-1", a blank id or a blank name skips navigation. The click is still
                // tracked below.
                if (uuid != "-1" && !uuid.isNullOrBlank() && !username.isNullOrBlank()) {
                    ActivityUtil.findActivity(context)?.also { activity ->
                        val routeData = RouteData.fromUserLive(
                            uuid,
                            username,
                            dataRepo?.detailLoader?.dataLiveData?.value?.feedType ?: -1,
                            "profile_name"
                        )
                        // Route type comes from the loaded detail's feedType, or -1 before detail
                        // has loaded.
                        LiveRoomLauncher.openRoute(activity, routeData)
                        com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(activity, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
                    }
                }

                // Sent for every username, vendor or program tap, whether or not a route was
                // opened.
                StreamTracker.sendEndClick(11)
            }
            R.id.player_mask_common_top_program_name -> {
                // A missing program maps to -1, so only a positive id opens the program route,
                // with the extra "PROGRAM" argument.
                val liveProgramId: Long = dataRepo?.detailLoader?.dataLiveData?.value?.liveProgram?.id ?: -1L
                val streamerName: String? = mediaView?.model?.videoInfo?.videoList?.value?.name
                if (liveProgramId > 0 && !streamerName.isNullOrBlank()) {
                    ActivityUtil.findActivity(context)?.also { activity ->
                        val routeData = RouteData.fromUserLive(
                            liveProgramId.toString(),
                            streamerName,
                            dataRepo?.detailLoader?.dataLiveData?.value?.feedType ?: -1,
                            "profile_name",
                            "PROGRAM"
                        )

                        LiveRoomLauncher.openRoute(activity, routeData)
                        com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(activity, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
                    }
                }
                StreamTracker.sendEndClick(11)
            }
            R.id.player_mask_common_live_bottom_action_mini -> {
                val model = activityModel
                // The bottom mini button asks for picture-in-picture, choosing the full-screen
                // variant when the activity model is full screen.
                model.exitLiveData.postOrSetValue(if (model.fullScreen) ExitType.NAVI_PIP else ExitType.PIP)
            }
            R.id.ll_top_alert -> handleSubscribeTap(false)
            R.id.btn_recommend -> activityModel.recommendSwitchLiveData.open(true)
            // The top mini button exits, or shows the nudge dialog first; see handleExit.
            R.id.player_mask_common_top_action_mini -> handleExit()
            else -> super.onClick(v)
        }
    }

    /**
     * Shows the recommend button only in vertical mode. setVisible acts on the reference found by
     * an earlier call, because the new lookup happens afterwards, and the reference is cleared
     * when the mode is not vertical.
     */
    private fun bindRecommendButton(repository: DataRepository) {
        val shouldShow = repository.isVerticalMode()
        recommendButton?.setVisible(shouldShow)

        recommendButton = if (shouldShow) {
            findViewById<View>(R.id.btn_recommend)?.also { button ->
                ClickHookDispatcher.setOnClickListener(button, this)
            }
        } else {
            null
        }
    }


    /**
     * Tapping the top alert starts the subscribe flow for the main streamer. Nothing happens if
     * the streamer id is null or empty.
     */
    private fun handleSubscribeTap(fromProgram: Boolean) {
        val streamerId = dataRepo?.streamerUserId
        if (!streamerId.isNullOrEmpty()) {
            requestSubscribeWithLogin(streamerId, fromProgram)
        }
    }

    /**
     * Builds the two-column push dialog. It returns silently unless an activity, a loaded detail
     * and loaded dynamic data all exist.
     */
    private fun showSubscribePushDialog(streamerId: String, fromProgram: Boolean) {
        val activity = context.findFragmentActivity() ?: return
        val detail = dataRepo?.detailLoader?.dataLiveData?.value ?: return
        val dynamic = dataRepo?.productLoader?.dataLiveData?.value ?: return

        // ---------------------------------------------------------
        // 1. 准备数据：为主播、商家两列赋值
        // ---------------------------------------------------------
        val streamer: Pair<String?, String?>?
        val streamerStatus: Pair<Boolean?, Boolean?>?

        val vendor: Pair<String?, String?>?
        val vendorStatus: Pair<Boolean?, Boolean?>?

        if (fromProgram) {
            // A request from the program or chat path fills only the streamer column.
            streamer = Pair(detail.streamerUserName, detail.streamerAvator)
            streamerStatus = Pair(dynamic.subscribeStreamerState, dynamic.enableNightSendForStreamer)
            vendor = null
            vendorStatus = null

        } else {
            // With showVendorSubscribe, the main streamer's name, avatar and states go into the
            // vendor column and the streamer column stays empty.
            if (detail.showVendorSubscribe) {
                streamer = null
                streamerStatus = null
                vendor = Pair(detail.streamerUserName, detail.streamerAvator)
                vendorStatus = Pair(dynamic.subscribeStreamerState, dynamic.enableNightSendForStreamer)

            } else {
                streamer = Pair(detail.streamerUserName, detail.streamerAvator)
                streamerStatus = Pair(dynamic.subscribeStreamerState, dynamic.enableNightSendForStreamer)

                // Otherwise both columns are filled. A missing vendor streamer shows an empty name
                // and avatar rather than hiding the column.
                vendor = Pair(detail.vendorLiveStreamer?.streamerName ?: "", detail.vendorLiveStreamer?.streamerAvatar ?: "")
                vendorStatus = Pair(dynamic.streamerSubscribeState, dynamic.enableNightSendForVendor)
            }
        }


        // ---------------------------------------------------------
        // 2. 定义回调逻辑
        // ---------------------------------------------------------
        val callback = object : FollowSubscribePushDialog.SubscribePushCallback {
            override fun onReceivePushInNight(isStreamerPush: Boolean, isStreamerNight: Boolean, isVendorPush: Boolean, isVendorNight: Boolean, isProgramPush: Boolean, isProgramNight: Boolean) {
                // Example: a shown tooltip with streamer push true and vendor push false gives
                // false, so subscribeStreamer uses the plain board path.
                tooltipEnabled = detail.activityEvent?.showTooltip == true && isStreamerPush && isVendorPush
                // Each handler only acts, and adds to pendingRequests, when its column's push flag
                // is set.
                handleFollow(isStreamerPush, streamerId, isStreamerNight)
                handleVendorFollow(isVendorPush, streamerId, isVendorNight, detail, dynamic)
            }

            // Clearing all choices starts no requests.
            override fun onClearAll(isStreamerPush: Boolean, isVendorPush: Boolean) {}
        }

        // An empty string is passed when the event has no dialog tooltip message.
        FollowSubscribePushDialog.show(
            activity,
            streamer,
            streamerStatus,
            vendor,
            vendorStatus,
            callback = callback,
            dialogTooltipMsg = detail.activityEvent?.dialogTooltipMsg ?: ""
        )
    }


    /**
     * If the user already follows, this subscribes directly. Otherwise it follows first, and
     * followChannel subscribes once the follow succeeds. Missing dynamic data counts as not
     * followed.
     */
    private fun handleFollow(isPush: Boolean, streamerId: String, isNight: Boolean) {
        if (isPush) {
            pendingRequests++
            val subscribed = dataRepo?.productLoader?.dataLiveData?.value?.followState ?: false
            // The third argument, true, makes a successful follow mark the main streamer as
            // followed in the repository.
            when (subscribed) {
                true -> subscribeStreamer(streamerId, isNight)
                false -> followChannel(streamerId, isNight, true)
            }
        }
    }

    /**
     * Handles the vendor column. With showVendorSubscribe that column holds the main streamer, so
     * the given id and followState are used. Otherwise the vendor streamer's id (empty if absent)
     * and streamerFollowState are used.
     */
    private fun handleVendorFollow(isPush: Boolean, streamerId: String, isNight: Boolean, detail: LiveDetail, dynamic: LiveDetailDynamic) {
        if (isPush) {
            var streamerId = streamerId
            pendingRequests++
            val show = detail.showVendorSubscribe
            if (!show) streamerId = detail.vendorLiveStreamer?.streamerId ?: ""
            val subscribed = if (show) dynamic.followState else dynamic.streamerFollowState
            when (subscribed) {
                true -> subscribeStreamer(streamerId, isNight)
                false -> followChannel(streamerId, isNight, false)
            }
        }
    }

    /**
     * Returns null when no dynamic data exists. Otherwise it returns true only if the streamer is
     * subscribed and either the vendor is subscribed or there is no vendor. Example: streamer
     * subscribed, vendor present but not subscribed gives false, which keeps the top alert
     * eligible to show.
     */
    private fun getSubscribeStatus(): Boolean? {
        return dataRepo?.productLoader?.dataLiveData?.value?.let {
            if (it.subscribeStreamerState) {
                it.streamerSubscribeState || dataRepo?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer == null
            } else {
                false
            }
        }
    }

    /**
     * With at least 4 nudge entities and SpLiveStore.isNudgeShownToday() returning true, the nudge
     * dialog replaces the exit. Otherwise exit is posted, using the full-screen variant when
     * applicable.
     */
    private fun handleExit() {
        val size = dataRepo?.nudgeData?.entityList?.size ?: 0
        if (size >= 4 && SpLiveStore.isNudgeShownToday()) {
            showNudgeDialog()
        } else {
            val model = activityModel
            model.exitLiveData.postOrSetValue(if (model.fullScreen) ExitType.NAVI_EXIT else ExitType.EXIT)
        }

        // The exit click is tracked on both paths.
        StreamTracker.sendEndClickWithButton(13, false)
    }

    /**
     * The entity list and the dismiss handler both come from limitNudgeEntities, whose callback
     * posts true to nudgeActionLiveData. The trailing lambda finishes the host activity.
     */
    private fun showNudgeDialog() {
        NudgeRecommendationDialog.show(
            context.findFragmentActivity()?.supportFragmentManager,
            dataRepo?.nudgeData?.userName,
            dataRepo?.limitNudgeEntities { dataRepo?.nudgeActionLiveData?.postValue(true) },
            { dialog: NudgeRecommendationDialog ->
                dialog.setOnDismiss(dataRepo?.limitNudgeEntities {
                    dataRepo?.nudgeActionLiveData?.postValue(true)
                })
            }
        ) { finishActivity() }
    }

    /**
     * Shows the tooltip and hides it 3000 ms later. Earlier hide posts are not cancelled, so a
     * repeat trigger within the window still hides at the first deadline.
     */
    private fun triggerFollowSubscribeDelayed() {
        tooltip?.apply {
            setVisible(true)
            postDelayed({ hideTooltip(this) }, 3000L)
        }
    }

    /**
     * Wired to the tooltip's end icon in bindViews. The touched view is not used.
     */
    private fun hideTooltipOnTouch(view: View) {
        tooltip?.apply { hideTooltip(this) }
    }

    private fun hideTooltip(tooltip: TooltipV2) {
        tooltip.apply { setVisible(false) }
    }

    /**
     * The elvis keeps an existing board instead of showing another. The confirm handler clears the
     * reference so the next success can open a new one.
     */
    private fun showSubscribeBoard(streamerId: String) {
        notifyBoardDialog = notifyBoardDialog ?: run {
            SubscribeBoardDialog.show(
                context.findFragmentActivity()?.supportFragmentManager, 4, object : SubscribeBoardDialog.BoardCallBack {
                    override fun onConfirm() {
                        // A count of exactly 1 picks the creator or vendor message through
                        // isCreator. If detail is missing, the vendor message is used. Any other
                        // count, such as 2 for a streamer and vendor pair, gives the generic
                        // message.
                        val message =
                            if (pendingRequests != 1) getLocalizedString(R.string.notification_has_been_set)
                            else dataRepo?.detailLoader?.dataLiveData?.value?.let { if (it.isCreator(streamerId)) getLocalizedString(R.string.creator_notification_is_set) else getLocalizedString(R.string.vendor_notification_is_set) }
                                ?: getLocalizedString(R.string.vendor_notification_is_set)
                        // Reset before the snack bar shows, so the next dialog round counts from
                        // zero.
                        pendingRequests = 0
                        SnackBar.make(this@TopBar).withText(message).show()

                        // A pending coupon is forwarded to errorCodeLiveData with the confirmation
                        // text and then reset, so it is delivered only once.
                        dataRepo?.couponState?.coupon?.also { coupon ->
                            playerBusinessRepo?.errorCodeLiveData?.setValue(
                                Pair(coupon, getLocalizedString(R.string.notification_has_been_set))
                            )
                            dataRepo?.couponState?.resetCoupon()
                        }
                        notifyBoardDialog = null
                    }
                }
            )
        }
    }


    /**
     * A null forceMuted means the user tapped the button: the stored preference is flipped,
     * applied, persisted and, when chat is enabled, broadcast. A non-null value comes from
     * muteLiveData and is only applied. Skipping the save and repost also stops the broadcast from
     * echoing back into this observer. Example: stored false, tap, next is true, so the player is
     * muted and true is saved.
     */
    private fun toggleMute(forceMuted: Boolean?) {
        val mediaView = this.mediaView ?: return
        val currentMuted: Boolean = if (forceMuted == null) SpLiveStore.getPlayMute2() else audioMuted
        val nextMuted: Boolean = forceMuted ?: !currentMuted
        // Nothing happens when the state would not change, so a repeated forced value is ignored.
        if (currentMuted != nextMuted) {
            audioMuted = nextMuted
            mediaView.setMute(nextMuted)
            if (forceMuted == null) {
                SpLiveStore.setPlayMute(nextMuted)
                if (MemLiveStore.isChatEnabled()) {
                    activityModel.muteLiveData.postOrSetValue(nextMuted)
                }
            }
        }
    }

    /**
     * Expects a fraction where 0 leaves the top group hidden and the action group opaque. Example:
     * 0.3 sets the alert, logo, cart and recommend button to 0.3 and the more, audio and mini
     * buttons to 0.7.
     */
    private fun updateScrollAlpha(scrollHeight: Float) {
        val tabPercent: Float = 1 - scrollHeight
        // Taken before applyAlpha changes the logo. If the logo view is absent, this equals
        // scrollHeight and no direction is detected.
        val currentAlpha = liveLogoNavView?.alpha ?: scrollHeight

        applyAlpha(
            scrollHeight, true, topAlertView, liveLogoNavView, topCartView, recommendButton
        )
        applyAlpha(tabPercent, true, moreButton, audioButton, miniButton)
        // Rising values re-enable alert updates from the alarm observers and hide the more button
        // after applyAlpha made it visible. Falling values disable alert updates.
        if (scrollHeight != currentAlpha) {
            topAlertEnabled = scrollHeight > currentAlpha
            if (scrollHeight > currentAlpha) moreButton?.setVisible(false)
        }
    }

    /**
     * A value of true starts the subscribe flow in its program variant, which fills only the
     * streamer column.
     */
    private fun onLoginRequested(required: Boolean?) {
        if (required == true) {
            dataRepo?.streamerUserId?.let { streamerId -> requestSubscribeWithLogin(streamerId, true) }
        }
    }

    private fun finishActivity() {
        context.findFragmentActivity()?.also { activity -> activity.finish() }
    }

    /**
     * The tooltip is only shown while the top alert is visible, because the tooltip is anchored to
     * it. Otherwise the trigger is only counted.
     */
    private fun onTooltipTrigger(timestamp: Long?) {
        if (topAlertView != null && topAlertView?.visibility == View.VISIBLE) {
            triggerFollowSubscribeDelayed()
        } else deferredTooltipCount++
    }

    private fun onDetailUpdated(detail: LiveDetail?) {
        val liveDetail = detail ?: return
        bindLiveDetail(liveDetail)
    }

    /**
     * Writes the same viewer count text as updateViewerCount. Whichever source emits last wins.
     */
    private fun onDynamicUpdated(context: Context, dynamic: LiveDetailDynamic) {
        viewerCountText?.text = context.getString(
            R.string.format_viewer_count, NumberFormatter.formatKorean(dynamic.viewerNum)
        )
    }

    private fun updateViewerCount(context: Context, viewerCount: Long?) {
        viewerCountText?.text = context.getString(R.string.format_viewer_count, NumberFormatter.formatKorean(viewerCount!!))
    }


    private fun onAudioStateChanged(muted: Boolean?) {
        toggleMute(muted)
    }

    /**
     * Follows the player's own mute state, so the icon also changes when mute is set elsewhere.
     */
    private fun onAudioIconChanged(muted: Boolean) {
        if (muted) audioButton?.setImageResource(R.drawable.ic_player_mask_audio_mute)
        else audioButton?.setImageResource(R.drawable.ic_player_mask_audio_on)
    }

    /**
     * Lays out the name row for four cases. Program and vendor: hide the username and its
     * separator. Program only: the username and separator follow showVendorSubscribe. No program
     * and no vendor: the username is limited to 10 ems. No program: the username is shown and the
     * separator hidden.
     */
    private fun bindLiveDetail(detail: LiveDetail) {
        feedType = detail.feedType
        // Only a positive program id counts, so a missing program and an id of 0 both hide the
        // program name.
        val hasProgram = (detail.liveProgram?.id ?: -1L) > 0L
        programNameText?.setVisible(hasProgram)
        programNameText?.text = detail.liveProgram?.name
        vendorNameText?.text = detail.vendorLiveStreamer?.streamerName
        vendorNameGroup?.setVisible(detail.vendorLiveStreamer?.streamerId != null)
        // Reads visibilities set just above, so setVisible must apply them immediately for these
        // branches.
        if (programNameText?.visibility == View.VISIBLE) {
            if (vendorNameGroup?.visibility == View.VISIBLE) {
                usernameText?.setVisible(false)
                closeCharProgramText?.setVisible(false)
            } else {
                usernameText?.setVisible(detail.showVendorSubscribe)
                closeCharProgramText?.setVisible(detail.showVendorSubscribe)
            }
        } else {
            if (vendorNameGroup?.visibility != View.VISIBLE) {
                usernameText?.maxEms = 10
            }
            usernameText?.setVisible(true)
            closeCharProgramText?.setVisible(false)
        }

        usernameText?.text = detail.streamerUserName


        // The logo is only ever hidden here, never shown.
        if (!isTypeFive(feedType)) {
            logoImage?.setVisible(false)
        }

        titleText?.text = detail.title
        (titleText?.parent as? MarqueeLayout)?.apply {
            // The marquee starts on every detail update, with a 24 dp gap and a speed of 75 dp per
            // second converted to pixels.
            setMarqueeMargin(Dp.toPixels(24, this@TopBar.context))
            setMarqueeSpeedPixelPerSecond(Dp.toPixels(75, this@TopBar.context))
            start()
        }

        // A detail without an activity event leaves the tooltip text unchanged.
        detail.activityEvent?.apply {
            if (showTooltip && !tooltipMsg.isNullOrBlank()) tooltip?.setText(tooltipMsg)
            else tooltip?.setText(getLocalizedString(R.string.receive_notification_next_time))
        }
    }

    /**
     * Runs once from init. Clicks go through ClickHookDispatcher with this view as the listener,
     * so onClick receives them.
     */
    private fun bindViews(root: View) {

        logoImage = root.findViewById(R.id.live_logo)
        audioButton = root.findViewById<ImageView?>(R.id.player_mask_common_top_action_audio)?.also { button ->
            ClickHookDispatcher.setOnClickListener(button, this)
        }
        usernameText = root.findViewById(R.id.player_mask_common_top_username)
        programNameText = root.findViewById(R.id.player_mask_common_top_program_name)
        closeCharProgramText = root.findViewById(R.id.close_char_program)
        programNameText?.let { text -> ClickHookDispatcher.setOnClickListener(text, this) }
        vendorNameText = root.findViewById(R.id.player_mask_common_top_vendor_name)
        vendorNameGroup = root.findViewById(R.id.vendor_name_group)
        viewerCountText = root.findViewById(R.id.player_mask_common_top_count)
        titleText = root.findViewById(R.id.player_mask_common_top_title)
        miniButton = root.findViewById(R.id.player_mask_common_live_bottom_action_mini)
        moreButton = root.findViewById(R.id.player_mask_common_top_action_more)
        topAlertView = root.findViewById(R.id.ll_top_alert)
        tooltip = root.findViewById(R.id.subscribe_tool_tip)
        // The tooltip starts hidden, and triggerFollowSubscribeDelayed is the only code here that
        // shows it.
        tooltip?.apply { setVisible(false) }
        tooltip?.endIconTouchListener = OnClickListener { view: View -> this.hideTooltipOnTouch(view) }
        liveLogoNavView = root.findViewById(R.id.iv_live_logo_nav)
        topCartView = root.findViewById(R.id.cl_top_cart)

        moreButton?.let { button -> ClickHookDispatcher.setOnClickListener(button, this) }
        root.findViewById<View?>(R.id.player_mask_common_live_bottom_action_mini)?.also { button ->
            ClickHookDispatcher.setOnClickListener(button, this)
        }
        // Called last, after both the tooltip and its anchor have been looked up.
        linkTooltipToAnchor(tooltip, topAlertView)
    }

    // Aligns the tooltip arrow with the anchor once both have been measured.
    private fun linkTooltipToAnchor(tooltip: TooltipV2?, anchor: View?) {
        // Each one-shot listener records its own width and aligns only if the other side already
        // has a width. Whichever view is laid out second performs the alignment. Example: the
        // anchor is laid out first with width 120 and no alignment happens; the tooltip is then
        // laid out, sees 120 and aligns.
        anchor ?: return
        tooltip ?: return
        tooltip.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                tooltipWidth = tooltip.measuredWidth
                if (anchorWidth > 0) {
                    tooltip.alignArrowXWithAnchor(anchor)
                    tooltip.arrowOffset
                }
                // Removing itself keeps later relayouts from realigning.
                tooltip.removeOnLayoutChangeListener(this)
            }
        })
        anchor.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                anchorWidth = anchor.measuredWidth
                if (tooltipWidth > 0) tooltip.alignArrowXWithAnchor(anchor)
                anchor.removeOnLayoutChangeListener(this)
            }
        })
    }

    /**
     * Resumes a subscribe that was parked because permission was refused. It only resumes if
     * notifications are now enabled, after 500 ms, and only if the activity is still alive. The
     * parked request is cleared either way, so each one is tried at most once.
     */
    fun checkPendingSubscribe() {
        pendingSubscribePair?.let { (streamerId, fromProgram) ->
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // If topAlertView is null, nothing is posted and the request is still cleared.
                topAlertView?.postDelayed({
                    if (context.isContextActivityAlive()) showSubscribePushDialog(streamerId, fromProgram)
                }, 500L)
            }
            pendingSubscribePair = null
        }
    }

    /**
     * Clears earlier subscriptions first so that repeated visible events do not stack duplicate
     * handlers. CompositeDisposable.clear keeps the container reusable.
     */
    private fun setupVisibilityStreams() {
        disposables.clear()
        // A streamer subscribe event updates the in-memory dynamic data and posts to retryLiveData
        // for the main streamer. For the vendor streamer it posts to couponLiveData instead. An id
        // matching both updates both.
        disposables.add(pushDataStoreLazy.observeStreamerSubscribe().subscribe { bean ->
            if (bean.value == dataRepo?.streamerUserId) {
                dataRepo?.productLoader?.dataLiveData?.value?.apply {
                    subscribeStreamerState = bean.isEnabled
                    enableNightSendForStreamer = bean.isChecked
                }
                dataRepo?.retryLiveData?.postValue(bean.isEnabled)
            }
            if (bean.value == dataRepo?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer?.streamerId) {
                dataRepo?.productLoader?.dataLiveData?.value?.apply {
                    streamerSubscribeState = bean.isEnabled
                    enableNightSendForVendor = bean.isChecked
                }
                dataRepo?.couponLiveData?.postValue(bean.isEnabled)
            }
        })
        // Program events are matched against the program id as a string and post to
        // nudgeLiveDataQueue, which redraws the program alarm icon.
        disposables.add(pushDataStoreLazy.observeProgramSubscribe().subscribe { bean ->
            if (bean.value == dataRepo?.detailLoader?.dataLiveData?.value?.liveProgram?.id?.toString()) {
                dataRepo?.productLoader?.dataLiveData?.value?.apply {
                    programSubscribeState = bean.isEnabled
                    enableNightSendForProgram = bean.isChecked
                }
                dataRepo?.nudgeLiveDataQueue?.postValue(bean.isEnabled)
            }
        })
        // A follow is only recorded for the main streamer. An unfollow of the main streamer also
        // clears its alarm state, and an unfollow of the vendor posts false to couponLiveData.
        disposables.add(pushDataStoreLazy.observeFollowState().subscribe { pair ->
            if (pair.second == true) {
                if (pair.first == dataRepo?.streamerUserId) {
                    dataRepo?.isStreamerFollowed = true
                }
            } else {
                if (pair.first == dataRepo?.streamerUserId) {
                    dataRepo?.isStreamerFollowed = false
                    dataRepo?.retryLiveData?.postValue(false)
                } else if (pair.first == dataRepo?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer?.streamerId) {
                    dataRepo?.couponLiveData?.postValue(false)
                }
            }
        })
        // The first switch value after each time the bar becomes visible is skipped through
        // pushListening. Later true values post to tooltipLiveData.
        disposables.add(pushDataStoreLazy.observeLiveSubscribeSwitch().subscribe { switch ->
            if (pushListening) {
                pushListening = false
                return@subscribe
            }
            if (switch.toBoolean()) {
                dataRepo?.tooltipLiveData?.postValue(true)
            }
        })
        // Every emission posts false to likeLiveData, whatever its value.
        disposables.add(pushDataStoreLazy.observeCoupangLiveTooltip().subscribe {
            dataRepo?.likeLiveData?.postValue(false)
        })
    }

    private fun createPushDataStore(): RxPushDataStore {
        return RxPushDataStore(CoupangSharedPref.getDefaultInstance().getSharedPreferences())
    }

    /**
     * Created on the first menu tap, so the lifecycle owner lookup runs against the view as it is
     * at that time.
     */
    private val moreToolLazy: RoomMoreTool by lazy { createMoreTool() }
    private val pushDataStoreLazy: RxPushDataStore by lazy { createPushDataStore() }
    /**
     * Set to true in onVisibilityChanged just before the streams subscribe, and consumed by the
     * first switch emission.
     */
    private var pushListening: Boolean = false
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Lets the alarm observers update the top alert. updateScrollAlpha turns it off while the
     * scroll value is falling.
     */
    private var topAlertEnabled: Boolean = true

    /**
     * Kotlin runs initializers and init blocks in declaration order, so every property above is
     * ready when the views are bound.
     */
    init {
        bindViews(binding.root)
    }


    /**
     * When visible, it attaches the mute observer bound to topAlertView (only with chat enabled)
     * and starts the push streams. When hidden, it detaches the observer and drops the streams.
     */
    public override fun onVisibilityChanged(visible: Boolean, fullScreen: Boolean) {
        super.onVisibilityChanged(visible, fullScreen)
        if (visible) {
            if (MemLiveStore.isChatEnabled())
                activityModel.muteLiveData.observeInView(topAlertView, muteObserver)
            // Must be set before setupVisibilityStreams so that the first switch emission is
            // ignored.
            pushListening = true
            setupVisibilityStreams()
        } else {
            if (MemLiveStore.isChatEnabled())
                activityModel.muteLiveData.removeObserver(muteObserver)
            disposables.clear()
        }
    }



    /**
     * Confirming the campaign popup ends the request round, like confirming the board.
     */
    private fun onCampaignPopupConfirm(button: View?, dialog: RdsPopupFragment) {
        pendingRequests = 0
        SnackBar.make(this).withText(getLocalizedString(R.string.coupang_live_recommendation_has_been_set)).show()
        dialog.dismiss()
    }

    /**
     * The first argument is used only as a format value in the push_board text. subscribeStreamer
     * passes the response body when it is a String. Without campaign data, the title and body
     * texts keep their layout defaults.
     */
    private fun showCampaignPopup(streamerId: String, detail: CampaignDTO?) {
        val builder = RdsPopup.DefaultBuilder()
        // Inflated without a parent because the popup builder hosts the view.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_body_campaign_subscribe, null)
        view?.apply {
            findViewById<TextView?>(R.id.text_date)?.setText(
                getLocalizedString(R.string.push_board, streamerId, getLocalizedString(R.string.agree_receive_travel_recommendation))
            )
            detail?.also { campaign ->
                findViewById<TextView?>(R.id.text_campaign_title)?.setText(getLocalizedString(R.string.receive_notification_will_get_money, campaign.deliveryAmount))
                findViewById<TextView?>(R.id.text_campaign_body)?.setText(
                    getLocalizedString(R.string.travel_campaign_desc, campaign.deliveryTimeStr, campaign.activityTimeStr)
                )
            }
            findViewById<TextView?>(R.id.text_bottom)?.setText(getLocalizedString(R.string.push_info))
        }
        builder.setContentView(view!!)
        // There is no close icon, so the single negative confirm button is the way out.
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(getLocalizedString(R.string.str_confirm))
        builder.setNegativeButtonClickListener { button, dialog -> this.onCampaignPopupConfirm(button, dialog) }
        builder.build().showDialog(context)
    }

    private fun createMoreTool(): RoomMoreTool {
        val lifecycleOwner = findLifecycleOwner(this)
        return RoomMoreTool(lifecycleOwner)
    }

    private fun showMoreToolMenu() {
        moreToolLazy.showMenu()
    }

    /**
     * Granted permission opens the dialog now. Otherwise the request is parked for
     * checkPendingSubscribe, replacing any earlier one.
     */
    private fun showOrDeferSubscribe(streamerId: String, fromProgram: Boolean, granted: Boolean) {
        if (granted) showSubscribePushDialog(streamerId, fromProgram) else pendingSubscribePair = Pair(streamerId, fromProgram)
    }

    /**
     * A failed or cancelled login ends the flow without a message.
     */
    private fun onLoginResult(streamerId: String, fromProgram: Boolean, loggedIn: Boolean) {
        if (loggedIn) {
            SubscribeUtil.requestNotificationPermission(context) { granted: Boolean ->
                showOrDeferSubscribe(streamerId, fromProgram, granted)
            }
        }
    }

    /**
     * Start of the subscribe chain: login, then notification permission, then the dialog or a
     * parked request.
     */
    private fun requestSubscribeWithLogin(streamerId: String, fromProgram: Boolean) {
        CrossIntentUtils.doAfterAction(context, CrossAction.Login) { loggedIn: Boolean ->
            onLoginResult(streamerId, fromProgram, loggedIn)
        }
    }

    /**
     * With no program loaded, the icon is left unchanged. Otherwise the start drawable is the
     * filled alarm when subscribed and cleared when not.
     */
    private fun updateProgramAlarmIcon(context: Context, subscribed: Boolean?) {
        dataRepo?.detailLoader?.dataLiveData?.value?.liveProgram ?: return
        programNameText?.setCompoundDrawablesWithIntrinsicBounds(
            if (subscribed!!) ContextCompat.getDrawable(context, R.drawable.icon_alarm_on_fill_white_8) else null,
            null,
            null,
            null
        )
    }

    private fun updateUsernameAlarmIcon(context: Context, subscribed: Boolean?) {
        // While alert updates are enabled and the status is known, the top alert is hidden once
        // getSubscribeStatus reports a full subscription.
        if (topAlertEnabled) {
            val enabled = getSubscribeStatus()
            if (enabled != null) {
                topAlertView?.setVisible(!enabled)
            }
        }
        usernameText?.setCompoundDrawablesWithIntrinsicBounds(
            if (subscribed!!) ContextCompat.getDrawable(context, R.drawable.icon_alarm_on_fill_white_8) else null,
            null,
            null,
            null
        )
    }

    private fun updateVendorAlarmIcon(context: Context, subscribed: Boolean?) {
        // With no vendor streamer, neither the alert nor the vendor icon is touched.
        if (dataRepo?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer == null) return
        if (topAlertEnabled) {
            val enabled = getSubscribeStatus()
            if (enabled != null) {
                topAlertView?.setVisible(!enabled)
            }
        }
        vendorNameText?.setCompoundDrawablesWithIntrinsicBounds(
            if (subscribed!!) ContextCompat.getDrawable(context, R.drawable.icon_alarm_on_fill_white_8) else null,
            null,
            null,
            null
        )
    }

    /**
     * Sets alpha on each non-null view and, when show is true, makes it gone at exactly 0 and
     * visible otherwise. The top alert is only touched when getSubscribeStatus is false, so a null
     * status leaves it alone.
     */
    private fun applyAlpha(alpha: Float, show: Boolean, vararg targets: View?) {
        targets.forEach { view ->
            if (view != null && (topAlertView != view || getSubscribeStatus() == false)) {
                view.alpha = alpha
                if (show) {
                    val visibility = if (0.0f == alpha) View.GONE else View.VISIBLE
                    if (view.visibility != visibility) view.visibility = visibility
                }
            }
        }
    }

    /**
     * The third parameter is true only on the main streamer path and controls whether the
     * repository is marked as followed. A follow error shows a snack bar and starts no subscribe
     * call.
     */
    private fun followChannel(streamerId: String, isNight: Boolean, isProgram: Boolean) {
        PlayerFramework.getInteractor().follow(streamerId, object : NetEngineCallback<Any> {
            override fun onResponse(response: Any) {
                // The success path does nothing when no repository is assigned.
                dataRepo?.let { repository ->
                    if (isProgram) repository.isStreamerFollowed = true
                    // Broadcasts the follow before subscribing, so the next step runs as for a
                    // user who already follows.
                    pushDataStoreLazy.sendFollowState(streamerId, true)
                    subscribeStreamer(streamerId, isNight)
                }
            }

            override fun onError(errorResult: Any?) {
                // Uses a non-empty String error as the message, and the generic error text
                // otherwise.
                val message = (if (errorResult is String) errorResult else null)?.takeIf { it.isNotEmpty() }
                    ?: getLocalizedString(R.string.toast_error_message)
                SnackBar.make(this@TopBar).withText(message).show()
            }
        })
    }

    /**
     * The second parameter receives the night-delivery choice from every caller, and it is stored
     * into the enableNightSend fields below.
     */
    private fun subscribeStreamer(targetId: String, isProgram: Boolean) {
        PlayerFramework.getInteractor().subscribeCreator(targetId, isProgram, object : NetEngineCallback<Any> {
            override fun onResponse(data: Any) {
                val vendorStreamerId = dataRepo?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer?.streamerId ?: ""
                // Targets that are not the main streamer are treated as the vendor, for tracking,
                // state updates and the broadcast id.
                val isForStreamer = targetId == dataRepo?.streamerUserId

                StreamTracker.sendTopAlarm(
                    "liveRoom", if (isForStreamer) targetId else vendorStreamerId, isProgram, dataRepo?.detailLoader?.dataLiveData?.value?.streamerUserName ?: "",
                    dataRepo?.streamerName, dataRepo?.currentObjectId, dataRepo?.detailLoader?.dataLiveData?.value?.feedType?.toLong() ?: -1L, "live_room_top_alarm"
                )

                // A String response body becomes the popup text argument, and any other response
                // gives an empty string.
                val popup = (if (data is String) data else null)
                // In tooltip mode, only the streamer's success opens the campaign popup, and a
                // vendor success sets dialogPending instead of showing a board. Otherwise the
                // campaign popup replaces the board only for the streamer with a shown tooltip.
                if (tooltipEnabled) {
                    if (isForStreamer) {
                        showCampaignPopup(popup ?: "", dataRepo?.detailLoader?.dataLiveData?.value?.activityEvent)
                    }
                    dialogPending = !isForStreamer
                } else {
                    val showPopup = dataRepo?.detailLoader?.dataLiveData?.value?.activityEvent?.showTooltip == true && isForStreamer
                    if (showPopup) showCampaignPopup(popup ?: "", dataRepo?.detailLoader?.dataLiveData?.value?.activityEvent) else showSubscribeBoard(targetId)
                }

                // Updates the in-memory dynamic data and posts true, which redraws the matching
                // alarm icon and the top alert.
                if (isForStreamer) {
                    dataRepo?.productLoader?.dataLiveData?.value?.subscribeStreamerState = true
                    dataRepo?.productLoader?.dataLiveData?.value?.enableNightSendForStreamer = isProgram
                    dataRepo?.retryLiveData?.postValue(true)
                } else {
                    dataRepo?.productLoader?.dataLiveData?.value?.streamerSubscribeState = true
                    dataRepo?.productLoader?.dataLiveData?.value?.enableNightSendForVendor = isProgram
                    dataRepo?.couponLiveData?.postValue(true)
                }

                // Broadcasts the new subscribe state for the streamer id, or for the vendor id on
                // the vendor path.
                pushDataStoreLazy.sendSubscribeState(if (isForStreamer) targetId else vendorStreamerId, true, isProgram)
            }

            override fun onError(error: Any?) {
                val message = (if (error is String) error else null)?.takeIf { it.isNotEmpty() }
                    ?: getLocalizedString(R.string.toast_error_message)
                SnackBar.make(this@TopBar).withText(message).show()
                // A failed request leaves the count, so the board message reflects only the
                // requests still pending.
                pendingRequests--
                val isForStreamer = targetId == dataRepo?.streamerUserId
                // In tooltip mode, a failed streamer request means the campaign popup will not
                // appear. If a vendor success already set dialogPending, the board is shown
                // instead so the vendor subscription is still confirmed.
                if (tooltipEnabled && isForStreamer && dialogPending) {
                    showSubscribeBoard(targetId)
                    dialogPending = false
                }
            }
        })
    }
}
