/*
 * Drives the top bar of the live player mask: it binds the bar's views, sends their clicks to one
 * onClick dispatcher, and keeps them in step with the repository's live data and the short-video
 * activity view model. bindView must run first, because it fills the nullable view fields that
 * every other method reads and, when a repository exists, registers the observers that feed the
 * detail texts, viewer count, alarm icons, cart badge and subscribe tooltip. The fade and
 * show/hide callbacks swap two view groups, the top bar actions and the compact controls (more,
 * audio, mini), and leave the alert button alone unless the vendor is known to be unsubscribed.
 * Mute changes flow both ways between the audio button, the player mask callback and the view
 * model, and are deferred to ON_RESUME when the screen is not resumed.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.controller

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.doWith
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.isAtLeast2
import com.telvilia.mobile.domain.livestream.internal.observeInView
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskClickableComponent
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.shortvideo.model.ExitType
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.getActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.widget.view.FlagContainerView
import com.telvilia.mobile.domain.livestream.widget.view.FlagView
import com.telvilia.mobile.domain.livestream.widget.view.MarqueeLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.show

/**
 * Besides the nullable view fields filled by bindView, the mutable state is topBarVisible,
 * feedType, pendingTooltipShows and the two measured widths, all shared by the methods below.
 */
class MaskTopBarController(context: Context, repository: DataRepository?) : BaseMaskController(context, repository), View.OnClickListener, IFlagContainerService {
    private var liveLogo: ImageView? = null
    private var audioButton: ImageView? = null
    private var topAlert: View? = null
    private var liveLogoNav: View? = null
    private var topCart: View? = null
    /**
     * Receives flags from addRewardsFlag and is kept apart from flagContainer, so
     * notifyPriorityChanged sorts each one separately.
     */
    private var rewardsFlagContainer: FlagContainerView? = null
    private var recommendButton: View? = null
    private var more: View? = null
    private var miniBottomAction: View? = null
    private var username: TextView? = null
    private var programName: TextView? = null
    private var programClose: TextView? = null
    private var vendorName: TextView? = null
    /**
     * Its visibility follows the streamer id, and bindLiveDetailViews reads it back to decide
     * whether username and programClose show.
     */
    private var vendorNameGroup: Group? = null
    private var viewerCountView: TextView? = null
    private var cartCountView: TextView? = null
    private var title: TextView? = null
    private var flagContainer: FlagContainerView? = null
    /**
     * Copied from each LiveDetail, and isTypeTwo on it decides whether the live logo shows.
     */
    private var feedType = 0

    // 구독 팁 툴팁 관련
    private var subscribeTooltip: TooltipV2? = null
    /**
     * Incremented by onLiveTick for each stream tick that arrives while topAlert is missing or not
     * VISIBLE.
     */
    private var pendingTooltipShows = 0 // 알림 버튼이 숨겨져 있어 미뤄진 툴팁 노출 횟수

    // Top Bar Visible
    private var topBarVisible = true

    // 화면이 RESUMED 되면 저장된 mute 상태를 반영하고 해제
    private val lifecycleAdjuster = object : LifecycleEventObserver {
        // Applies the mute state stored in SpLiveStore rather than the value seen by observeMute,
        // then unregisters itself from the title's lifecycle, so each registration acts on at most
        // one resume.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                toggleMute(SpLiveStore.getMuteState())
                title?.let { findLifecycleOwner(it) }?.lifecycle?.removeObserver(this)
            }
        }
    }

    // Observer
    private val viewerCount = Observer { count: Long? -> bindViewerCount(this, context, count) }
    /**
     * Each observer forwards to a private binder and passes this controller explicitly; they are
     * fields so that the same instances are handed to the registrations in observeLiveData.
     */
    private val data = Observer { liveDetail: LiveDetail? -> bindLiveDetail(this, liveDetail) }
    private val dynamic = Observer { dataDynamic: LiveDetailDynamic? -> bindDynamicViewerCount(this, context, dataDynamic) }
    /**
     * Only Result.Success updates the badge, and any other result leaves it as it is.
     */
    private val cartCountLiveData = Observer { result: Result<*>? -> onCartResult(this, result) }
    /**
     * Each stream tick either shows the tooltip or is counted as pending.
     */
    private val streamLiveData = Observer { t: Long? -> onLiveTick(this, t) }
    private val vendorCoupon = Observer { value: Boolean? -> bindVendorAlarm(repository, this, context, value) }
    private val activityEvent = Observer { value: Boolean? -> onProgramAlarm(repository, this, context, value) }
    private val alarmTitle = Observer { value: Boolean? -> bindAlarmState(this, context, value) }
    /**
     * Measured widths of the tooltip and of topAlert; 0 means not yet laid out, and alignment
     * waits until the other width is positive.
     */
    private var tooltipWidth = 0
    private var anchorWidth = 0

    /**
     * Aligns the tooltip to its anchor after both have had a first layout: each one-shot listener
     * records its own width and aligns only if the other width is already known, so whichever view
     * lays out second does the alignment. If either view is null, it returns without adding
     * listeners.
     */
    private fun bindTooltipAnchor(tooltipView: TooltipV2?, anchorView: View?) {
        if (anchorView == null) return
        tooltipView ?: return

        // 1) anchor(topAlert) width 변화 감지
        anchorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                anchorWidth = anchorView.measuredWidth

                if (tooltipWidth > 0) {
                    tooltipView.alignToAnchor(anchorView)
                }

                // Removed after the first layout, so later size changes of the anchor do not
                // trigger a realignment.
                anchorView.removeOnLayoutChangeListener(this)
            }
        })

        // 2) tooltip width 변화 감지
        tooltipView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                tooltipWidth = tooltipView.measuredWidth
                if (anchorWidth > 0) {
                    tooltipView.alignToAnchor(anchorView)
                    tooltipView.arrowOffset
                }
                tooltipView.removeOnLayoutChangeListener(this)
            }
        })
    }


    override val layoutResId: Int = R.layout.view_player_mask_common_top_bar

    /**
     * Assigns every view field, so it must run before any observer fires; it ends by anchoring the
     * tooltip and, if a repository exists, starting observation.
     */
    override fun bindView(container: View) {
        // With chat enabled, the bar does not fit system windows and is shifted down by the status
        // bar height instead; otherwise it fits system windows.
        if (MemLiveStore.getChatEnabled()) {
            container.fitsSystemWindows = false
            container.translationY = WidgetUtil.getStatusBarHeight(context).toFloat()
        } else {
            container.fitsSystemWindows = true
        }

        liveLogo = container.findViewById(R.id.live_logo)
        audioButton = container.findViewById(R.id.player_mask_common_top_action_audio)
        audioButton?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        username = container.findViewById(R.id.player_mask_common_top_username)
        programName = container.findViewById(R.id.player_mask_common_top_program_name)
        programClose = container.findViewById(R.id.close_char_program)
        vendorName = container.findViewById(R.id.player_mask_common_top_vendor_name)
        vendorNameGroup = container.findViewById(R.id.vendor_name_group)
        viewerCountView = container.findViewById(R.id.player_mask_common_top_count)
        title = container.findViewById(R.id.player_mask_common_top_title)
        miniBottomAction = container.findViewById(R.id.player_mask_common_live_bottom_action_mini)
        more = container.findViewById(R.id.player_mask_common_top_action_more)
        topAlert = container.findViewById(R.id.ll_top_alert)
        liveLogoNav = container.findViewById(R.id.iv_live_logo_nav)
        topCart = container.findViewById(R.id.cl_top_cart)
        subscribeTooltip = container.findViewById(R.id.subscribe_tool_tip)
        // The tooltip starts hidden; showTooltipTemporarily shows it, and its end icon hides it
        // again.
        subscribeTooltip?.let { setVisible(it, false) }
        // 툴팁 종료 아이콘 클릭 시 닫기
        subscribeTooltip?.setEndIconTouchListener {
            subscribeTooltip?.let { tooltip -> setVisible(tooltip, false) }
        }
        more?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        cartCountView = container.findViewById(R.id.tv_top_cart_count)
        username?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        programName?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        vendorName?.let { ClickHookDispatcher.setOnClickListener(it, this) }

        val mini = container.findViewById<View>(R.id.player_mask_common_top_action_mini)

        if (mini != null) {
            ClickHookDispatcher.setOnClickListener(mini, this)
        }

        val miniBottom = container.findViewById<View>(R.id.player_mask_common_live_bottom_action_mini)

        if (miniBottom != null) {
            ClickHookDispatcher.setOnClickListener(miniBottom, this)
        }
        ClickUtils.setClickListener(topAlert, this)
        liveLogoNav?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        topCart?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        val liveLogo = container.findViewById<View>(R.id.iv_live_logo_nav)

        if (liveLogo != null) {
            ClickHookDispatcher.setOnClickListener(liveLogo, this)
        }
        flagContainer = container.findViewById(R.id.flag_container_view)
        rewardsFlagContainer = container.findViewById(R.id.rewards_container_view)

        val recommendBtn = container.findViewById<View>(R.id.btn_recommend)
        if (recommendBtn != null) {
            recommendButton = recommendBtn
            // The recommend button bypasses onClick and opens the activity view model's switchData
            // directly, when there is such a view model.
            ClickHookDispatcher.setOnClickListener(recommendBtn) {
                activityViewModel?.switchData?.open(true)
            }
        }

        // Called after subscribeTooltip and topAlert are assigned; if either is null, no alignment
        // ever happens.
        bindTooltipAnchor(subscribeTooltip, topAlert)

        val repo = repository
        if (repo != null) {
            observeLiveData(repo)
        }
    }

    /**
     * The activity view model is looked up only when the context resolves to an activity. Without
     * one, the mute and cart observers are skipped, but the repository observers still register.
     */
    private fun observeLiveData(repository: DataRepository) {
        val activity = getActivity(context)
        val model = if (activity != null) {
            ViewModelProvider(activity).get(ShortVideoActivityViewModel::class.java)
        } else {
            null
        }
        repository.detailLoader.getDataLiveData().addObserver(data)
        repository.productLoader.getDataLiveData().addObserver(dynamic)
        repository.remainLiveData.addObserver(viewerCount)
        repository.couponLiveData.addObserver(vendorCoupon)
        repository.hideLiveData.addObserver(activityEvent)

        // 툴팁 노출 시점을 위한 스트림 상태 관찰
        repository.streamLiveData.addObserver(streamLiveData)

        // The alarm state is observed through observeInView tied to topAlert, not through
        // addObserver like the repository observers above.
        observeInView(repository.retryLiveData, topAlert, alarmTitle)

        if (model != null) {
            // 뮤트 상태 전파
            if (MemLiveStore.getChatEnabled()) {
                // The view model's swipeController drives the mute state only with chat enabled,
                // and toggleMute posts button changes back to it under the same condition.
                observeInView(model.swipeController, topAlert) { value: Boolean? -> observeMute(this, value) }
            }
            // 장바구니
            observeInView(model.cartCountData, topCart, cartCountLiveData)
        }
    }

    /** 벤더 알림 상태에 따라 알림 버튼과 벤더명 아이콘 갱신  */
    private fun bindVendorAlarm(repository: DataRepository?, controller: MaskTopBarController, context: Context?, value: Boolean?) {
        val liveDetail = repository?.detailLoader?.getDataLiveData()?.getValue()

        val vendorLiveStreamer = liveDetail?.vendorLiveStreamer ?: return

        if (controller.topBarVisible) {
            if (true == value) {
                controller.topAlert?.let { setVisible(it, controller.isVendorSubscribed != true) }
            } else {
                controller.topAlert?.let { setVisible(it, true) }
            }
        }

        controller.vendorName?.setCompoundDrawablesWithIntrinsicBounds(if (value == true) ContextCompat.getDrawable(context!!, R.drawable.icon_alarm_on_fill_white_8) else null, null, null, null)
    }

    /** 구독 상태. 상태 정보가 없으면 null  */
    private val isVendorSubscribed: Boolean?
        get() {
            // Null while the dynamic data has not loaded; setViewsVisible and setViewsAlpha then
            // leave topAlert untouched.
            val dynaValue = repository?.productLoader?.getDataLiveData()?.getValue()

            val dyna = dynaValue

            if (dyna == null) return null

            if (dyna.subscribeStreamerState) {
                // With subscribeStreamerState set, a missing vendor streamer also counts as
                // subscribed, which hides topAlert in the alarm binders when their value is true.
                return dyna.streamerSubscribeState || repository?.detailLoader?.getDataLiveData()?.getValue()?.vendorLiveStreamer == null
            }

            return false
        }

    /**
     * Uses the same topAlert rule as bindVendorAlarm but without the vendor check, and puts the
     * alarm icon on the username instead of the vendor name.
     */
    private fun bindAlarmState(controller: MaskTopBarController, context: Context?, value: Boolean?) {
        if (controller.topBarVisible) {
            if (true == value) {
                controller.topAlert?.let { setVisible(it, controller.isVendorSubscribed != true) }
            } else {
                controller.topAlert?.let { setVisible(it, true) }
            }
        }

        controller.username?.setCompoundDrawablesWithIntrinsicBounds(if (value == true) ContextCompat.getDrawable(context!!, R.drawable.icon_alarm_on_fill_white_8) else null, null, null, null)
    }

    /** 알림 버튼이 보이면 툴팁 노출, 아니면 대기 횟수 증가  */
    private fun onLiveTick(controller: MaskTopBarController, t: Long?) {
        // 버튼이 보이지 않는 상태에서는 툴팁 스킵
        val btn = controller.topAlert
        // The visibility read here is the one set by the alarm binders and the fade callbacks, so
        // the order of those updates decides whether a tick shows the tooltip.
        if (btn == null || btn.visibility != View.VISIBLE) {
            pendingTooltipShows++
        } else {
            showTooltipTemporarily()
        }
    }

    /**
     * Acts only when the current detail from the repository has a live program; the program name
     * then gets the alarm icon when the value is true and loses it otherwise.
     */
    private fun onProgramAlarm(repository: DataRepository?, controller: MaskTopBarController, context: Context?, value: Boolean?) {
        val liveDetail = repository?.detailLoader?.getDataLiveData()?.getValue()

        val liveProgram = if (liveDetail != null) liveDetail.liveProgram else null

        if (liveProgram == null) return

        controller.programName?.setCompoundDrawablesWithIntrinsicBounds(if (value == true) ContextCompat.getDrawable(context!!, R.drawable.icon_alarm_on_fill_white_8) else null, null, null, null)
    }

    /** 임시로 툴팁 표시 (내부 헬퍼)  */
    private fun showTooltipTemporarily() {
        // Does nothing when the tooltip view was not found in bindView.
        subscribeTooltip?.let {
            setVisible(it, true)
            // 3초 동안 노출
            it.postDelayed({ setVisible(it, false) }, 3000)
        }
    }

    /**
     * Hidden views become GONE, not INVISIBLE. topAlert is skipped unless isVendorSubscribed is
     * exactly false; with a subscribed or unknown state, its visibility is left to the alarm
     * binders.
     */
    private fun setViewsVisible(visible: Boolean, vararg views: View?) {
        val visibility = if (visible) View.VISIBLE else View.GONE

        views.forEach { view ->

            if (view == topAlert && isVendorSubscribed != false) return@forEach

            view?.setVisibility(visibility)
        }
    }

    /**
     * Uses the same topAlert exemption as setViewsVisible, so that button's alpha and visibility
     * follow the same rule.
     */
    private fun setViewsAlpha(alphaProgress: Float, vararg views: View?) {
        views.forEach { view ->

            if (view == topAlert && isVendorSubscribed != false) return@forEach

            view?.alpha = (alphaProgress)
        }
    }

    /**
     * At the end of a fade, the two groups take opposite visibilities: for example, isVisible true
     * shows topAlert, the nav logo, cart, both flag containers and the recommend button, and hides
     * more, audio and mini.
     */
    override fun onFadeEnd(isVisible: Boolean) {
        setViewsVisible(isVisible, topAlert, liveLogoNav, topCart, flagContainer, rewardsFlagContainer, recommendButton)
        setViewsVisible(!isVisible, more, audioButton, miniBottomAction)
    }

    /**
     * Cross-fades the two groups: at alphaProgress 0.25 the top bar actions sit at 0.25, while
     * more, audio and mini sit at 0.75.
     */
    override fun onFadeProgress(alphaProgress: Float) {
        setViewsAlpha(alphaProgress, topAlert, liveLogoNav, topCart, flagContainer, rewardsFlagContainer, recommendButton)
        setViewsAlpha(1f - alphaProgress, more, audioButton, miniBottomAction)
    }

    /**
     * Animation follows the player's muted state and is off when there is no repository or player
     * state.
     */
    override fun isAnimationEnabled(): Boolean {
        return repository?.playerState?.isMuted ?: false
    }

    private fun updateAudioIcon() {
        val callback = playerMaskCallback
        if (callback != null && callback.isMute()) {
            audioButton?.setImageResource(R.drawable.ic_player_mask_audio_mute)
        } else {
            audioButton?.setImageResource(R.drawable.ic_player_mask_audio_on)
        }
    }

    /**
     * Unlike onFadeEnd, onShow and onHide leave the two flag containers untouched.
     */
    override fun onShow() {
        topBarVisible = true
        setViewsVisible(true, topAlert, liveLogoNav, topCart, recommendButton)
        setViewsVisible(false, more, audioButton, miniBottomAction)
    }

    override fun onHide() {
        topBarVisible = false
        setViewsVisible(false, topAlert, liveLogoNav, topCart, recommendButton)
        setViewsVisible(true, more, audioButton, miniBottomAction)
    }

    /**
     * Both groups are made visible so they can cross-fade; when fading in, more is hidden right
     * away.
     */
    override fun onFadeStart(isVisible: Boolean) {
        topBarVisible = isVisible
        setViewsVisible(true, topAlert, liveLogoNav, topCart, more, audioButton, miniBottomAction, flagContainer, rewardsFlagContainer, recommendButton)

        if (isVisible) {
            more?.let { setVisible(it, false) }
        }
    }

    /**
     * Dispatches by view id, and ids not listed are ignored.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            // The three profile clicks report the same tracker code after notifying the mask
            // callback.
            R.id.player_mask_common_top_username -> {
                maskEventCallback?.onClick(v, MaskClickableComponent.COMPONENT_TOP_PROFILE)
                StreamTracker.sendEndClick(11)
            }

            R.id.player_mask_common_top_program_name -> {
                maskEventCallback?.onClick(v, MaskClickableComponent.COMPONENT_TOP_PROGRAM_PROFILE)
                StreamTracker.sendEndClick(11)
            }

            R.id.player_mask_common_top_vendor_name -> {
                maskEventCallback?.onClick(v, MaskClickableComponent.COMPONENT_TOP_VENDOR_PROFILE)
                StreamTracker.sendEndClick(11)
            }

            R.id.player_mask_common_top_action_audio -> {
                // Passing null makes toggleMute flip the current state and sync it to the view
                // model.
                toggleMute(null)
                maskEventCallback?.onClick(v, MaskClickableComponent.COMPONENT_TOP_BUTTON_AUDIO)
            }

            R.id.player_mask_common_top_action_mini -> {
                // With no repository or nudge data, the count is 0. With four or more entities and
                // the setting on, the click opens the nudge recommendation and returns before any
                // exit is reported; for example, 3 entities fall through to the exit path.
                val nudgeCount = repository?.getNudgeData()?.entityList?.size ?: 0

                if (nudgeCount >= 4 && SpLiveStore.isNudgeRecommendationEnabled()) {
                    maskEventCallback?.onClick(v,
                            MaskClickableComponent.COMPONENT_NUDGE_RECOMMENDATION)

                    return
                }

                // Reports the exit kind to the activity view model: NAVI_EXIT in full screen, EXIT
                // otherwise.
                doWith(ShortVideoActivityViewModel::class, getActivity(context)) {
                    reportData
                            .postOrSetValue(if (fullScreen) ExitType.NAVI_EXIT else ExitType.EXIT)
                }

                StreamTracker.sendEndClickWithButton(13, false)
            }

            R.id.ll_top_alert -> {
                // Login runs first; only on success is the subscribe-creator component stored as
                // the view's tag and passed to the mask callback.
                CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) { isSuccess: Boolean ->
                    if (isSuccess) {
                        maskEventCallback?.let { callback ->
                            val component = MaskClickableComponent.COMPONENT_TOP_SUBSCRIBE_CREATOR
                            v.tag = component
                            callback.onClick(v, component)
                        }
                    }
                }
            }

            R.id.iv_live_logo_nav -> {
                // The nav logo reports NAVI_PIP whether or not the player is in full screen.
                doWith(ShortVideoActivityViewModel::class, getActivity(context)) {
                    reportData
                            .postOrSetValue(ExitType.NAVI_PIP)
                }

                StreamTracker.sendEndClick(9)
            }

            R.id.cl_top_cart -> {
                // 장바구니 페이지로 이동
                LiveRoomLauncher.openRoute(context, RouteData.createMinimal())
                StreamTracker.sendEndClick(10)
            }

            R.id.player_mask_common_top_action_more -> maskEventCallback?.onClick(v, MaskClickableComponent.COMPONENT_TOP_BUTTON_MORE)

            R.id.event_flag_container -> maskEventCallback?.onClick(v, MaskClickableComponent.COMPONENT_LUCKY_DRAW)

            // The bottom mini button reports a PIP exit, NAVI_PIP in full screen and PIP
            // otherwise, and sends no tracker event.
            R.id.player_mask_common_live_bottom_action_mini -> doWith(ShortVideoActivityViewModel::class, getActivity(context)) {
                reportData
                        .postOrSetValue(if (fullScreen) ExitType.NAVI_PIP else ExitType.PIP)
            }
        }

    }

    /**
     * After the base init, audio and more start hidden, and later show, hide, fade and detail
     * updates decide their visibility.
     */
    override fun onFinishInitView() {
        super.onFinishInitView()
        audioButton?.let { setVisible(it, false) }
        more?.let { setVisible(it, false) }
    }

    /**
     * Refreshes the audio icon to match the new callback's mute state; with a null callback, it
     * shows the unmuted icon.
     */
    override fun setPlayerMaskCallback(playerMaskCallback: PlayerMaskCallback?) {
        super.setPlayerMaskCallback(playerMaskCallback)
        updateAudioIcon()
    }

    /**
     * A non-null mute forces that state, and null flips the current one: for example, currently
     * muted with mute null gives shouldMute false. When the state already matches, it returns
     * before touching the icon or the view model, and without a player callback nothing happens.
     */
    private fun toggleMute(mute: Boolean?) {
        val callback = playerMaskCallback ?: return

        val isMuted = callback.isMute()
        val shouldMute = mute ?: !isMuted
        if (isMuted == shouldMute) return
        callback.setMute(shouldMute)

        updateAudioIcon()

        // 버튼으로 음소거를 바꾸면 뷰모델에도 동기화
        if (mute == null && MemLiveStore.getChatEnabled()) { // 버튼 클릭(null 전달)으로 호출된 경우에만
            val activity = getActivity(context)
            if (activity != null) {
                val model = ViewModelProvider(activity).get(ShortVideoActivityViewModel::class.java)
                model.swipeController?.postOrSetValue(shouldMute)
            }
        }
    }

    /** 뷰모델의 mute 상태를 화면이 RESUMED일 때 반영  */
    private fun observeMute(controller: MaskTopBarController, value: Boolean?) {
        val view = controller.title ?: return
        // Without a title view or a lifecycle owner, the observed value is dropped.
        val lifecycleOwner = findLifecycleOwner(view) ?: return

        // 콜백이 여러 번 등록되는 것을 방지하기 위해 기존 등록 해제
        val lifecycle = lifecycleOwner.getLifecycle()

        lifecycle.removeObserver(controller.lifecycleAdjuster)

        // When resumed, the observed value is applied now; otherwise the adjuster applies the
        // stored SpLiveStore state on the next resume, not this value.
        if (lifecycleOwner.isAtLeast2(Lifecycle.State.RESUMED)) {
            controller.toggleMute(value)
        } else {
            lifecycle.addObserver(controller.lifecycleAdjuster)
        }
    }

    /**
     * count is asserted non-null, so a null emission throws. This method and
     * bindDynamicViewerCount write the same view, so whichever emits last wins.
     */
    private fun bindViewerCount(controller: MaskTopBarController, ctx: Context, count: Long?) {
        controller.viewerCountView?.text = ctx.getString(R.string.format_viewer_count, NumberFormatter.formatKorean(count!!))
    }

    /**
     * A null detail is ignored, which keeps the previous texts.
     */
    private fun bindLiveDetail(controller: MaskTopBarController, liveDetail: LiveDetail?) {
        if (liveDetail == null) return
        controller.bindLiveDetailViews(liveDetail)
    }

    private fun bindLiveDetailViews(detail: LiveDetail) {
        // A missing program falls back to id -1, which hides programName, since only ids above 0
        // show it.
        feedType = detail.feedType
        val programId = detail.liveProgram?.id ?: -1L

        // 1) programName: programId 유무에 따라 노출
        programName?.let { container ->
            setVisible(container, programId > 0)
        }

        if (programName != null) {
            programName!!.text = detail.liveProgram?.name
        }

        if (vendorName != null) {
            vendorName!!.text = detail.vendorLiveStreamer?.streamerName
        }

        vendorNameGroup?.let { container ->
            setVisible(container, detail.vendorLiveStreamer?.streamerId != null)
        }

        // 2) username
        if (programName?.visibility == View.VISIBLE) {
            // These branches read back the visibilities set just above, so those updates must run
            // first. With a program and a vendor, username and the close mark hide; with a program
            // but no vendor, both show only if showVendorSubscribe is set; with no program, the
            // username shows and the close mark hides.
            if (vendorNameGroup?.visibility == View.VISIBLE) {
                username?.let { setVisible(it, false) }
                programClose?.let { setVisible(it, false) }
            } else if (detail.showVendorSubscribe) {
                username?.let { setVisible(it, true) }
                programClose?.let { setVisible(it, true) }
            } else {
                username?.let { setVisible(it, false) }
                programClose?.let { setVisible(it, false) }
            }
        } else {
            if (vendorNameGroup?.visibility != View.VISIBLE) { // 벤더가 없으면
                // With neither program nor vendor shown, the username is limited to 10 ems.
                username?.maxEms = 10
            }

            username?.let { setVisible(it, true) }
            programClose?.let { setVisible(it, false) }
        }

        if (username != null) {
            username!!.text = detail.streamerUserName
        }

        // 3) title: liveDetail.title
        if (title != null) {
            title!!.text = detail.title
        }

        // The round logo image is set only for type two, and in every other case the logo is
        // hidden.
        val liveType = isTypeTwo(feedType)
        if (liveType) {
            if (liveLogo != null) {
                liveLogo!!.setImageResource(R.drawable.icon_live_logo_round)
            }
        }
        liveLogo?.let { setVisible(it, liveType) }
        audioButton?.let { show(it) }

        // MarqueeLayout 속도/여백 적용
        val parent = title?.parent
        (parent as? MarqueeLayout)?.apply {
            // Both values are converted from dp: a 24 dp marquee margin and a scroll speed of 75
            // dp per second.
            this.marqueeMargin = Dp.toPixels(24, this@MaskTopBarController.context)
            this.marqueeSpeedPixelPerSecond = Dp.toPixels(75, this@MaskTopBarController.context)

            // 텍스트 변경 후 최신 폭으로 시작
            this.startMarquee()
        }

        // 4) subscribe tooltip: ActivityEvent
        val activityEvent = detail.activityEvent
        // With no activity event, the tooltip text stays unchanged. With one, its message is used
        // when showTooltip is true and the message is not blank; otherwise the localized default
        // text is used.
        if (activityEvent != null) {
            if (activityEvent.showTooltip == true && !activityEvent.tooltipMsg.isNullOrBlank()) {
                subscribeTooltip?.setText(activityEvent.tooltipMsg)
            } else {
                subscribeTooltip?.setText(getLocalizedString(R.string.receive_notification_next_time))
            }
        }
    }

    private fun bindDynamicViewerCount(controller: MaskTopBarController, ctx: Context, data: LiveDetailDynamic?) {
        // viewerNum uses the same format string as bindViewerCount, and data is asserted non-null.
        controller.viewerCountView?.text = (ctx.getString(R.string.format_viewer_count, NumberFormatter.formatKorean(data!!.viewerNum)))
    }

    private fun onCartResult(controller: MaskTopBarController, result: Result<*>?) {
        // data must be a Number for the cast to succeed.
        if (result is Result.Success<*>) {
            controller.setCartCount((result.data as Number).toLong())
        }
    }

    /**
     * Also called from onCartResult. A value of 0 or less hides the badge without changing its
     * text, 1 to 99 shows the digits, and anything above 99 shows 99+; for example, 150 becomes
     * 99+.
     */
    fun setCartCount(value: Long) {
        val cart = cartCountView ?: return

        if (value <= 0) {
            setVisible(cart, false)
        } else {
            show(cart)
        }

        if (value in 1..99) {
            cart.text = value.toString()
        }

        if (value > 99) {
            cart.text = "99+"
        }
    }

    /**
     * When the flag is a View, its background is made transparent before it is added to the event
     * container.
     */
    override fun addFlag(flagView: FlagView) {
        (flagView as? View)?.setBackgroundResource(R.color.rds_transparent)
        flagContainer?.addFlag(flagView)
    }

    /**
     * Same as addFlag, but the flag goes into the rewards container.
     */
    override fun addRewardsFlag(flagView: FlagView) {
        (flagView as? View)?.setBackgroundResource(R.color.rds_transparent)
        rewardsFlagContainer?.addFlag(flagView)
    }

    override fun removeFlag(flagView: FlagView) {
        flagContainer?.removeFlag(flagView)
    }

    override fun removeRewardsFlag(flagView: FlagView) {
        rewardsFlagContainer?.removeFlag(flagView)
    }

    /**
     * Sorts both containers by priority, each on its own.
     */
    override fun notifyPriorityChanged() {
        // 이벤트 플래그: 우선순위 정렬
        flagContainer?.sortByPriority()

        // 리워드 플래그: 우선순위 정렬
        rewardsFlagContainer?.sortByPriority()
    }
}
