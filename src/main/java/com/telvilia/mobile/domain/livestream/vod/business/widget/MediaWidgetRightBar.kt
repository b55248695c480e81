/*
 * Builds the player's right-side action bar: a streamer or program avatar with a subscribe alarm,
 * a coupon button with expandable tips, a share button with a reward tooltip, and a like button.
 * Assigning dataRepo attaches observers for live detail, dynamic detail, subscription, coupon,
 * cashback and like data, and assigning playerBusinessRepo attaches the coupon-tip and alarm-click
 * observers. The observers store state in fields such as liveDetail, mSubscribeState,
 * isProgramSubscribe and showVendorSubscribe, then call refreshViews or a narrower update method.
 * Every click goes through onClick, which hands off to share, coupon, avatar, alarm or like
 * handlers; these open dialogs or call the network interactor and write results back into the
 * fields and view visibilities. The avatar's tag holds a Boolean that marks the live-channel
 * subscription mode, and the alarm area's R.id.tag marks a click fired by code.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil as CommonActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ViewObserver
import com.telvilia.mobile.domain.livestream.internal.observeByView
import com.telvilia.mobile.domain.livestream.internal.setValueNotEqual
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.liveroom.cashback.CashbackDialogFragment
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.LiveMarketingCampaignDialog
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LikeDto
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.SubscribeEventDTO
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.appContext
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.isAlive
import com.telvilia.mobile.domain.livestream.util.resString
import com.telvilia.mobile.domain.livestream.util.tint
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.post
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.collapse
import com.telvilia.mobile.rds.parts.util.expand
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.EntryPointAccessors

/**
 * Implements ManualPushContract.Callback so that the result of the live-channel manual push
 * subscription, started in subscribeCoupangLive, comes back to onSubscribeManualPushSuccess or
 * onSubscribeManualPushFailed.
 */
class MediaWidgetRightBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IMediaWidget, View.OnClickListener,
        ManualPushContract.Callback {

    /**
     * Only a different, non-null repository gets observers attached; assigning the same instance
     * again does nothing, and assigning null attaches nothing.
     */
    var dataRepo: DataRepository? = null
        set(repository) {
            if (repository != field) {
                field = repository
                if (repository != null) {
                    repository.shareEvent().addObserver(marketingObserver)
                    repository.liveDetailLoader().liveData().addObserver(fragmentMediaDetailObserver)
                    repository.middleWareStreamerSubscribeMutable().addObserver(onVendorSubscribeChanged)
                    repository.programSubscribeState().addObserver(programSubscribeObserver)
                    repository.liveDetailDynamicLoader().liveData().observeForever(mLivePlayerDynamicObserver)
                    repository.refreshViewsEvent().addObserver(refreshPopupObserver)
                    repository.avatarTooltipVisible().addObserver(avatarTooltipObserver)
                    repository.streamerSubscribeState().observeByView(vendorAlarm, subscribeStateObserver)
                    repository.couponState().couponCount().addObserver(couponCountObserver)
                    repository.couponState().couponText().addObserver(couponTextObserver)
                    repository.couponState().couponSubText().addObserver(couponSubTextObserver)
                    // The flag is read once, when the repository is assigned, so the cashback
                    // observer is attached only if the flag is on at that moment.
                    if (LiveFeatureFlag.isCashbackEventEnabled()) {
                        repository.cashbackEvent().observeByView(vendorAlarm, cashbackObserver)
                    }
                    repository.likeLiveData().observeByView(likeIcon, likeObserver)
                }
            }
        }

    /**
     * Setting null detaches coupon-tip and alarm observers from the previous repository; a
     * non-null repository is observed through getMediaView, so nothing is attached when that
     * returns null.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(repository) {
            if (repository != field) {
                val prevRepo = field
                field = repository
                if (repository == null) {
                    prevRepo?.couponTipsVisible()?.removeObserver(couponTipsObserver)
                    prevRepo?.alarmClickEvent()?.removeObserver(alarmObserver)
                } else {
                    getMediaView()?.observeLiveData(repository.couponTipsVisible(), couponTipsObserver)
                    getMediaView()?.observeLiveData(repository.alarmClickEvent(), alarmObserver)
                }
            }
        }

    private var likeIcon: ImageView? = null
    private var likeClickArea: View? = null
    private var likeCountTextView: TextView? = null
    private var couponIcon: ImageView? = null
    private var couponClickArea: View? = null
    private var couponCountTextView: TextView? = null
    private var couponGroup: Group? = null
    private var shareIcon: ImageView? = null
    private var shareClickArea: View? = null
    private var couponTips: TooltipV2? = null
    private var shareTooltip: TooltipV2? = null
    private var avatarTooltip: TooltipV2? = null
    private var vendorAvatar: RoundedImageView? = null
    private var vendorAlarm: ImageView? = null
    private var alarmClickArea: View? = null
    /**
     * Holds the last marketing-link result. It is reset to null on failure, and marketingObserver
     * re-sends it as a plain share when the share event is false.
     */
    private var affiliateMarketingVO: AffiliateMarketingVO? = null

    /**
     * true: 头像为主播本人; false: 不显示头像; null: 节目或商家主播
     */
    private var showVendorSubscribe: Boolean? = null

    private var boardDialog: SubscribeBoardDialog? = null

    /**
     * Set only from non-null live detail updates; refreshViews returns early while this is null,
     * and the program-id checks read it.
     */
    private var liveDetail: LiveDetail? = null

    /**
     * 商家或主播的订阅状态
     */
    private var mSubscribeState: Boolean? = null

    /**
     * Written by the dynamic-detail observer, the program-subscribe observer and a successful
     * subscribeProgram call; refreshViews passes it to updateProgramSubscribeEventTips.
     */
    private var isProgramSubscribe: Boolean? = null

    /**
     * Created on the first getPushDataStore call from the shared preferences instance, then reused
     * for follow state, board confirmation and tip closing.
     */
    private val sRxPushDataStore by lazy {
        val preferences = CoupangSharedPref.getInstance().getSharedPreferences()
        RxPushDataStore(preferences)
    }

    private val couponTipsObserver = Observer<Boolean> { isShow ->
        couponTips?.setVisibleOrGone(isShow)
        // Hiding the tips also clears the coupon state's show-tips flag, so the refresh below
        // takes the refreshNoCoupon branch and collapses the tips rather than expanding them
        // again.
        if (!isShow) {
            dataRepo?.couponState()?.setShowTips(false)
            refreshShortVideoCouponTipStrategy()
        }
    }

    private val alarmObserver = Observer<Boolean> { isClick ->
        if (isClick) {
            // An external alarm request acts only while the alarm icon is visible; clickAlarm
            // marks the click as code-triggered so onAlarmButtonClick can tell it from a user tap.
            val alarm = vendorAlarm
            if (alarm != null && alarm.visibility == View.VISIBLE) {
                clickAlarm()
            }
        }
    }

    /**
     * Count, text and subtext each re-run the whole coupon strategy, because the tip shown depends
     * on all three values together.
     */
    private val couponCountObserver = Observer<Int> { refreshShortVideoCouponTipStrategy() }

    private val couponTextObserver = Observer<CharSequence> { refreshShortVideoCouponTipStrategy() }

    private val couponSubTextObserver = Observer<CharSequence> { refreshShortVideoCouponTipStrategy() }

    private val cashbackObserver = Observer<Int> { source ->
        if (source > 0) {
            showCashbackDialog(source)
        }
    }

    private val fragmentMediaDetailObserver = Observer<LiveDetail?> { detail ->
        if (detail != null) {
            liveDetail = detail
            refreshViews()
        }
    }

    private val avatarTooltipObserver = Observer<Boolean> { isShow ->
        avatarTooltip?.setVisibleOrGone(isShow)
    }

    /**
     * 当订阅vendor数据更新时, 记录当前订阅状态
     */
    private val onVendorSubscribeChanged = Observer<Boolean?> { isSubscribed ->
        if (showVendorSubscribe == null) {
            // Applies only while showVendorSubscribe is null, meaning program or vendor-streamer
            // mode; subscribeStateObserver handles the true case, so each mode has one source for
            // mSubscribeState.
            mSubscribeState = isSubscribed
            updateNotificationState(isSubscribed)
        }
    }

    private val mLivePlayerDynamicObserver = Observer<LiveDetailDynamic?> { liveDetailDynamic ->
        if (liveDetailDynamic != null) {
            // The program state is stored before updateSubscribeEvent runs, because that method
            // can call refreshViews, which reads isProgramSubscribe.
            isProgramSubscribe = liveDetailDynamic.programSubscribeState
            updateSubscribeEvent(liveDetailDynamic.subscribeEvent)
        }
    }

    private val refreshPopupObserver = Observer<Boolean> {
        if (it) {
            refreshViews()
        }
    }

    private val subscribeStateObserver = Observer<Boolean?> { isSubscribed ->
        if (showVendorSubscribe == true) {
            // Applies only when refreshViews has chosen the streamer-user avatar
            // (showVendorSubscribe true).
            mSubscribeState = isSubscribed
            updateNotificationState(isSubscribed)
        }
    }

    private val programSubscribeObserver = Observer<Boolean?> {
        // A null state is still stored, but updateProgramSubscribeEventTips leaves the views
        // unchanged for null.
        isProgramSubscribe = it
        updateProgramSubscribeEventTips(it)
    }

    private val marketingObserver = Observer<Boolean> {
        // True starts a new marketing-link request; false re-posts the cached result, which may be
        // null, as a plain share.
        if (it) {
            requestAffiliateMarketing()
        } else {
            playerBusinessRepo?.plainShareEvent()?.value = affiliateMarketingVO
        }
    }

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow against the
     * activity-scoped share-reward value.
     */
    private val shareIconObserver = object : ViewObserver<ImageView, Boolean> {
        override fun onChanged(view: ImageView, value: Boolean) {
            setShareButtonState(value)
        }
    }

    private val likeObserver = Observer<Result<LikeDto>> { result ->
        if (result is Result.Success) {
            updateLikeView(result.data)
        }
        if (result is Result.Failure) {
            val message = result.throwable.message
            if (!message.isNullOrEmpty()) {
                ToastUtil.show(context.appContext(), message)
            }
        }
    }

    init {
        // Inflates the layout with this view as its parent, so initViews can find every child by
        // id on this.
        LayoutInflater.from(context).inflate(R.layout.view_player_right_bar, this)
        initViews(this)
    }

    /**
     * Looks up all children and routes every click through ClickHookDispatcher to onClick. It also
     * anchors the three tooltips to their icons and starts with the avatar tooltip hidden.
     */
    private fun initViews(root: ViewGroup) {
        couponTips = root.findViewById(R.id.coupon_tips)
        couponCountTextView = root.findViewById(R.id.player_tv_coupon_count)
        couponGroup = root.findViewById(R.id.coupon_group)
        couponIcon = root.findViewById(R.id.player_mask_common_live_bottom_action_coupon)
        couponClickArea = root.findViewById(R.id.coupon_click_area)
        shareIcon = root.findViewById(R.id.player_mask_common_live_bottom_action_share)
        shareClickArea = root.findViewById(R.id.share_click_area)
        shareTooltip = root.findViewById(R.id.player_mask_common_top_tooltip_share)
        avatarTooltip = root.findViewById(R.id.tooltip_avatar)
        vendorAvatar = root.findViewById(R.id.vendor_avatar)
        vendorAlarm = root.findViewById(R.id.vendor_alarm)
        alarmClickArea = root.findViewById(R.id.alarm_click_area)
        likeIcon = root.findViewById(R.id.player_iv_like)
        likeClickArea = root.findViewById(R.id.like_click_area)
        likeCountTextView = root.findViewById(R.id.player_tv_like_count)
        vendorAvatar?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        vendorAlarm?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        alarmClickArea?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        shareIcon?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        shareClickArea?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        couponIcon?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        couponClickArea?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        // showAvatarTip later replaces the click listener of avatarTooltip, not this one;
        // couponTips keeps routing to the coupon_tips case in onClick.
        couponTips?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        shareTooltip?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        avatarTooltip?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        likeIcon?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        likeClickArea?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        // The close icon posts false to couponTipsVisible, which reaches couponTipsObserver; that
        // observer hides the tips and clears the show-tips flag.
        couponTips?.setEndIconTouchListener {
            playerBusinessRepo?.couponTipsVisible()?.post(false)
        }
        bindTooltipAnchor(shareTooltip, shareIcon)
        bindTooltipAnchor(avatarTooltip, vendorAvatar)
        avatarTooltip?.setVisibleOrGone(false)
        bindTooltipAnchor(couponTips, couponIcon)
    }

    /**
     * 布局变化时让tooltip跟随锚点view
     */
    private fun bindTooltipAnchor(tooltip: TooltipV2?, anchor: View?) {
        // Does nothing unless both views exist. The listener realigns the tooltip after each of
        // its own layout passes, so it follows the icon when its size or text changes.
        if (anchor == null) {
            return
        }
        if (tooltip == null) {
            return
        }
        tooltip.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v == tooltip) {
                tooltip.alignTo(anchor)
            }
        }
    }

    /**
     * 设置分享按钮
     */
    private fun setShareButtonState(enable: Boolean) {
        // Only the enabled case changes the icon and tooltip content; in both cases
        // refreshAnchorView then decides whether the tooltip and highlight are shown.
        if (enable) {
            shareIcon?.setImageResource(R.drawable.ic_player_mask_share_yellow)
            shareTooltip?.let {
                it.setText(it.context.getString(R.string.reword_share_message))
                it.isClickable = true
                it.setIcon(it.context.getDrawable(R.drawable.rds_ic_cash_fill))
                it.setEndIconTouchListener {
                    getRoomActivityRepo()?.shareRewardVisible()?.setValueNotEqual(false)
                }
            }
        }
        refreshAnchorView()
    }

    /**
     * Highlights the share icon only when coupon tips are not visible and the activity's
     * share-reward flag is true. It repaints only when the tooltip's current visibility differs
     * from the wanted state. Example: coupon tips visible and tooltip visible gives isHighlight
     * false, so the icon turns white and the tooltip is hidden; a second call then changes
     * nothing.
     */
    private fun refreshAnchorView() {
        val icon = shareIcon ?: return
        val tooltip = shareTooltip ?: return
        val isHighlight = if (couponTips?.visibility != View.VISIBLE) {
            getRoomActivityRepo()?.shareRewardVisible()?.value == true
        } else {
            false
        }
        if ((tooltip.visibility == View.VISIBLE) != isHighlight) {
            val drawable = context.getDrawableCompat(R.drawable.rds_ic_share_aos_outline)
            val color = if (isHighlight) R.color.rds_yellow_400 else R.color.rds_white
            icon.setImageDrawable(drawable?.tint(WidgetUtil.getColor(context.resources, color)))
            tooltip.setVisibleOrGone(isHighlight)
        }
    }

    /**
     * The like icon and its click area follow the short-form flag. The count shows only for short
     * form with more than 0 likes, and a missing like result counts as 0.
     */
    private fun updateLikeVisibility(isShortForm: Boolean) {
        likeIcon?.setVisibleOrGone(isShortForm)
        likeClickArea?.setVisibleOrGone(isShortForm)
        likeCountTextView?.let {
            val showCount = if (isShortForm) {
                val likeNum = dataRepo?.likeLiveData()?.notifyChange()?.getOrNull()?.likeNum ?: 0L
                likeNum > 0L
            } else {
                false
            }
            it.setVisibleOrGone(showCount)
        }
    }

    private fun updateProgramSubscribeEventTips(programSubscribed: Boolean?) {
        // Does nothing outside program rooms (no program id above 0) or while the state is null.
        // Otherwise the alarm shows only when the user is not subscribed.
        val programId = liveDetail?.liveProgram?.id ?: -1L
        if (programId > 0L && programSubscribed != null) {
            vendorAlarm?.setVisibleOrGone(!programSubscribed)
            alarmClickArea?.setVisibleOrGone(!programSubscribed)
            if (SpLiveStore.shouldShowSubscribeTips() && !programSubscribed) {
                // A missing incentive tip becomes an empty string, and showAvatarTip hides the
                // tooltip for blank text.
                val tip = dataRepo?.liveDetailDynamicLoader()?.liveData()?.value?.programSubscribeIncentiveTip ?: ""
                showAvatarTip(tip)
            } else {
                avatarTooltip?.setVisibleOrGone(false)
            }
        }
    }

    private fun updateNotificationState(isSubscribed: Boolean?) {
        // Program rooms return early because updateProgramSubscribeEventTips owns the alarm there.
        // In live-channel mode (avatar tag true) the alarm always shows. A null state leaves
        // visibility as it is.
        val programId = liveDetail?.liveProgram?.id ?: -1L
        if (programId > 0L) {
            return
        }
        if ((vendorAvatar?.tag as? Boolean) ?: false) {
            vendorAlarm?.setVisibleOrGone(true)
            alarmClickArea?.setVisibleOrGone(true)
            return
        }
        if (isSubscribed != null) {
            vendorAlarm?.setVisibleOrGone(!isSubscribed)
            alarmClickArea?.setVisibleOrGone(!isSubscribed)
        }
    }

    private fun subscribeCoupangLive(source: Int) {
        // Source 1 maps to the cashback event source, and any other source sends none. The dialog
        // opens only after notifications are confirmed enabled.
        val eventSource = if (source == 1) "live_room_cashback" else null
        val activity = context.findFragmentActivity() ?: return
        SubscribeUtil.checkNotificationEnabled(context) { isEnabled ->
            if (isEnabled) {
                FollowSubscribePushDialog.showDialog(
                        activity, null, null,
                        Pair(resString(R.string.coupang_live_text), ""),
                        Pair(false, false),
                        listener = object : FollowSubscribePushDialog.OnSubscribeListener {
                            override fun onSubscribe(subscribe: Boolean, enableNightSend: Boolean) {
                                // cashbackSource is stored before the request so that
                                // onSubscribeManualPushSuccess can choose the board type from it.
                                dataRepo?.cashbackSource = source
                                PlayerFramework.getInteractor()
                                        .subscribeManualPush(eventSource, enableNightSend, this@MediaWidgetRightBar)
                            }
                        },
                        isCoupangLive = true,
                        source = source
                )
            }
        }
    }

    private fun subscribeVendor(vendorId: String) {
        // With a pending store-subscription coupon, this runs silently: it subscribes at once if
        // already following, or follows first. Otherwise it falls back to the dialog in
        // subscribeVendorOnly.
        val dynamic = dataRepo?.liveDetailDynamicLoader()?.liveData()?.value ?: return
        val isStoreSubscribeCoupon = dataRepo?.couponState()?.currentCoupon()?.isStoreSubscribeCoupon == true
        if (dataRepo?.couponState()?.hasPendingCoupon() == true && isStoreSubscribeCoupon) {
            val enableNightSend = dynamic.enableNightSendForVendor
            if (dynamic.followState) {
                subscribeCreator(vendorId, enableNightSend, true)
                return
            }
            followVendor(vendorId, enableNightSend, true)
            return
        }
        subscribeVendorOnly()
    }

    /**
     * On success the alarm is hidden through updateNotificationState(true). On error a snackbar
     * shows the error string, or a generic message when it is not a non-empty String, but only
     * when the call is not silent.
     */
    private fun subscribeCreator(vendorId: String, enableNightSend: Boolean, silent: Boolean) {
        PlayerFramework.getInteractor().subscribeCreator(vendorId, enableNightSend, object : NetEngineCallback<Any> {
            override fun onResponse(response: Any) {
                mSubscribeState = true
                updateNotificationState(true)
            }

            override fun onError(error: Any?) {
                if (!silent) {
                    val message = (error as? String)?.takeIf { it.isNotEmpty() }
                            ?: resString(R.string.toast_error_message)
                    SnackBar.make(this@MediaWidgetRightBar).setText(message).show()
                }
            }
        })
    }

    private fun subscribeProgram(
            programId: String, subscribe: Boolean, enableNightSend: Boolean,
            liveId: String, eventSource: String
    ) {
        PlayerFramework.getInteractor().subscribeProgram(
                programId, subscribe, enableNightSend, liveId, eventSource,
                object : NetEngineCallback<Any> {
                    override fun onResponse(response: Any) {
                        // Stores the requested value, so an unsubscribe (false) brings the alarm
                        // back through updateProgramSubscribeEventTips.
                        isProgramSubscribe = subscribe
                        updateProgramSubscribeEventTips(subscribe)
                    }

                    override fun onError(error: Any?) {
                        val message = (error as? String)?.takeIf { it.isNotEmpty() }
                                ?: resString(R.string.toast_error_message)
                        SnackBar.make(this@MediaWidgetRightBar).setText(message).show()
                    }
                }
        )
    }

    private fun subscribeProgramOnly() {
        // Needs an activity, static detail and dynamic detail, and returns silently if any is
        // missing. A missing program gives id -1, which is sent as "-1".
        val activity = context.findFragmentActivity() ?: return
        val detail = dataRepo?.liveDetailLoader()?.liveData()?.value ?: return
        val dynamic = dataRepo?.liveDetailDynamicLoader()?.liveData()?.value ?: return
        val name = detail.liveProgram?.name ?: ""
        val icon = detail.liveProgram?.icon ?: ""
        FollowSubscribePushDialog.showDialog(
                activity,
                programInfo = Pair(name, icon),
                programState = Pair(dynamic.programSubscribeState, dynamic.enableNightSendForProgram),
                listener = object : FollowSubscribePushDialog.OnSubscribeListener {
                    override fun onSubscribe(subscribe: Boolean, enableNightSend: Boolean) {
                        val programId = detail.liveProgram?.id ?: -1L
                        subscribeProgram(
                                programId.toString(), subscribe, enableNightSend,
                                dataRepo?.liveId() ?: "", "PROGRAM"
                        )
                    }
                }
        )
    }

    /**
     * A streamer-user avatar uses the user's name, avatar and streamer state; otherwise the vendor
     * streamer's fields and vendor state are used. On confirm, an empty id aborts, and an
     * unfollowed vendor is followed before subscribing.
     */
    private fun subscribeVendorOnly() {
        val activity = context.findFragmentActivity() ?: return
        val detail = dataRepo?.liveDetailLoader()?.liveData()?.value ?: return
        val dynamic = dataRepo?.liveDetailDynamicLoader()?.liveData()?.value ?: return
        val isStreamerUser = detail.showVendorSubscribe
        val vendorInfo = if (isStreamerUser) {
            Pair(detail.streamerUserName, detail.streamerAvator)
        } else {
            Pair(
                    detail.vendorLiveStreamer?.streamerName ?: "",
                    detail.vendorLiveStreamer?.streamerAvatar ?: ""
            )
        }
        val vendorState = if (isStreamerUser) {
            Pair(dynamic.subscribeStreamerState, dynamic.enableNightSendForStreamer)
        } else {
            Pair(dynamic.streamerSubscribeState, dynamic.enableNightSendForVendor)
        }
        val dialog = FollowSubscribePushDialog.showDialog(
                activity, null, null, vendorInfo, vendorState,
                listener = object : FollowSubscribePushDialog.OnSubscribeListener {
                    override fun onSubscribe(subscribe: Boolean, enableNightSend: Boolean) {
                        val id = if (isStreamerUser) {
                            detail.streamerUserId
                        } else {
                            detail.vendorLiveStreamer?.streamerId
                        }
                        if (id.isNullOrEmpty()) {
                            return
                        }
                        if (dynamic.followState) {
                            subscribeCreator(id, enableNightSend, false)
                        } else {
                            followVendor(id, enableNightSend, false)
                        }
                    }
                }
        )
        dialog?.setHasCoupon(dataRepo?.couponState()?.currentCoupon() != null)
    }

    /**
     * 尚未订阅商店, 显示关注tips
     */
    private fun showVendorSubscribeTips(couponCount: Int) {
        // A count of 0 or less uses INVISIBLE rather than GONE, so the badge keeps its space in
        // the layout.
        val tips = couponTips ?: return
        tips.expand()
        tips.setText(resString(R.string.follow_vendor_download_coupon))
        couponCountTextView?.let {
            it.text = couponCount.toString()
            it.visibility = if (couponCount <= 0) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun refreshNoCoupon(couponCount: Int) {
        couponCountTextView?.let {
            it.text = couponCount.toString()
            it.visibility = if (couponCount > 0) View.VISIBLE else View.INVISIBLE
        }
        couponTips?.collapse()
    }

    private fun showCouponTips(text: CharSequence, subText: CharSequence, couponCount: Int) {
        val tips = couponTips ?: return
        var title = text
        // The title counts the other coupons. Example: text "10% off" with count 3 is formatted
        // with 2; count 1 leaves the title as it is.
        if (couponCount > 1) {
            val template = resString(R.string.coupon_discount_count_template) ?: "%s,%d"
            title = String.format(template, title, couponCount - 1)
        }
        tips.expand()
        // trim drops the trailing line break when subText is empty, so "10% off\n" becomes "10%
        // off".
        tips.setText(("$title\n$subText").trim())
        couponCountTextView?.let {
            it.text = couponCount.toString()
            it.visibility = if (couponCount <= 0) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Sets group visibility from showCoupon, picks one tip branch, then sets the icon.
     * refreshAnchorView runs last because the share highlight depends on whether the coupon tips
     * are visible.
     */
    private fun refreshShortVideoCouponTipStrategy() {
        val state = dataRepo?.couponState() ?: return
        val couponCount = state.couponCount().value ?: 0
        couponGroup?.setVisibleOrGone(state.couponToolTips().value?.showCoupon == true)
        val text: CharSequence = state.couponText().value ?: ""
        val subText: CharSequence = state.couponSubText().value ?: ""
        if (state.isShowTips()) {
            val condition = state.couponToolTips().value?.displayCoupon?.condition
            // The condition is checked before the text, so the follow-vendor tip wins even when
            // coupon text exists.
            if (condition == "VENDOR_SUBSCRIPTION") {
                showVendorSubscribeTips(couponCount)
            } else if (text.isNotBlank()) {
                showCouponTips(text, subText, couponCount)
            } else {
                refreshNoCoupon(couponCount)
            }
        } else {
            refreshNoCoupon(couponCount)
        }
        couponIcon?.setImageResource(R.drawable.icon_live_coupon_white_outline)
        refreshAnchorView()
    }

    /**
     * Success records the follow locally and then subscribes with the same silent flag. Failure
     * clears the pending coupon, so a later subscribeVendor call takes the dialog path.
     */
    private fun followVendor(vendorId: String, enableNightSend: Boolean, silent: Boolean) {
        val callback = object : NetEngineCallback<Any> {
            override fun onResponse(response: Any) {
                getPushDataStore().saveFollowState(vendorId, true)
                subscribeCreator(vendorId, enableNightSend, silent)
            }

            override fun onError(error: Any?) {
                if (!silent) {
                    val message: CharSequence? = (error as? String)?.takeIf { it.isNotEmpty() }
                            ?: resString(R.string.toast_error_message)
                    SnackBar.make(this@MediaWidgetRightBar).setText(message).show()
                }
                dataRepo?.couponState()?.clearPendingCoupon()
            }
        }
        PlayerFramework.getInteractor().follow(vendorId, callback)
    }

    /**
     * 通过tag标记为程序触发的点击
     */
    private fun clickAlarm() {
        // The tag is set only around the performClick call and cleared right after, so only this
        // click reads as code-triggered in onAlarmButtonClick.
        alarmClickArea?.setTag(R.id.tag, true)
        alarmClickArea?.performClick()
        alarmClickArea?.setTag(R.id.tag, null)
    }

    private fun toggleLike(repository: DataRepository) {
        CrossIntentUtils.checkLoginAndNavigateTo(context, CrossAction.Login) {
            // Runs only after the login check. It sends the inverse of the current status, and a
            // missing status counts as not liked, so the first tap likes.
            val likeStatus = repository.likeLiveData().notifyChange()?.getOrNull()?.likeStatus ?: false
            val network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork()
            repository.likeLiveData().postLike(network, repository.liveId(), !likeStatus)
        }
    }

    private fun getPushDataStore(): RxPushDataStore {
        return sRxPushDataStore
    }

    /**
     * Returns the activity-scoped view model shared with other views of the same activity, or null
     * when the context has no FragmentActivity.
     */
    private fun getRoomActivityRepo(): ShortVideoActivityViewModel? {
        val activity = context.findFragmentActivity()
        return if (activity != null) {
            ViewModelProvider(activity).get(ShortVideoActivityViewModel::class.java)
        } else {
            null
        }
    }

    /**
     * Prefers the vendor streamer id. Falls back to the streamer user id only when
     * showVendorSubscribe is true. Otherwise returns an empty string, which callers treat as a
     * reason to stop.
     */
    private fun getVendorId(): String {
        val detail = dataRepo?.liveDetailLoader()?.liveData()?.value ?: return ""
        val streamerId = detail.vendorLiveStreamer?.streamerId
        if (!streamerId.isNullOrEmpty()) {
            return streamerId
        }
        return if (showVendorSubscribe == true) detail.streamerUserId else ""
    }

    private fun requestAffiliateMarketing() {
        // A visible reward tooltip is dismissed before the request through the shared share-reward
        // flag.
        if (shareTooltip?.visibility == View.VISIBLE) {
            getRoomActivityRepo()?.shareRewardVisible()?.setValueNotEqual(false)
        }
        val callback = object : RewardContract.GetCallback {
            override fun onMarketingLinkFail() {
                affiliateMarketingVO = null
                playerBusinessRepo?.plainShareEvent()?.value = null
            }

            // UNACCEPTED with a popup URL opens the popup. UNACCEPTED without one, or a
            // blacklisted result, becomes a plain share. Every other result goes to the affiliate
            // share event.
            override fun onMarketingLinkSuccess(info: AffiliateMarketingVO) {
                affiliateMarketingVO = info
                if ("UNACCEPTED" == info.agreementDetailStatus) {
                    if (!info.popupUrl.isNullOrEmpty()) {
                        startPopupWebViewWithRequestCode(info.popupUrl ?: "")
                    } else {
                        playerBusinessRepo?.plainShareEvent()?.value = info
                    }
                } else if (info.isBlacklist == true) {
                    playerBusinessRepo?.plainShareEvent()?.value = info
                } else {
                    playerBusinessRepo?.affiliateShareEvent()?.postValue(info)
                }
            }
        }
        // Without a repository the live id is sent as an empty string.
        PlayerFramework.getInteractor().requestMarketingLink(dataRepo?.liveId() ?: "", callback)
    }

    private fun onAlarmButtonClick() {
        // Program rooms take the first branch. Live-channel mode opens the channel subscription
        // only for a user tap. A code-triggered tap in that mode falls through to the vendor path,
        // which returns when getVendorId is empty.
        val isFromAlarmTrigger = alarmClickArea?.getTag(R.id.tag) as? Boolean
        val isCoupangLive = (vendorAvatar?.tag as? Boolean) ?: false
        val programId = dataRepo?.liveDetailLoader()?.liveData()?.value?.liveProgram?.id ?: -1L
        if (programId > 0L) {
            CrossIntentUtils.checkLoginAndNavigateTo(context, CrossAction.Login) {
                SubscribeUtil.checkNotificationEnabled(context) { isEnabled ->
                    if (isEnabled) {
                        subscribeProgramOnly()
                    }
                }
            }
        } else if (isCoupangLive && isFromAlarmTrigger != true) {
            onCoupangLiveAvatarClick()
        } else {
            val vendorId = getVendorId()
            if (vendorId.isEmpty()) {
                return
            }
            CrossIntentUtils.checkLoginAndNavigateTo(context, CrossAction.Login) {
                SubscribeUtil.checkNotificationEnabled(context) { isEnabled ->
                    if (isEnabled) {
                        subscribeVendor(vendorId)
                    }
                }
            }
        }
    }

    /**
     * Program rooms open the program room, live-channel mode opens the channel subscription, and
     * any other room opens the vendor room with a left-swipe transition. An empty vendor id
     * returns before the tracking call; all other paths track.
     */
    private fun onVendorAvatarClick() {
        val isCoupangLive = (vendorAvatar?.tag as? Boolean) ?: false
        val id = dataRepo?.liveDetailLoader()?.liveData()?.value?.liveProgram?.id ?: -1L
        if (id > 0L) {
            val liveDetail = dataRepo?.liveDetailLoader()?.liveData()?.value
            if (liveDetail != null) {
                val programId = liveDetail.liveProgram?.id ?: -1L
                if (programId > 0L) {
                    LiveRoomLauncher.launch(
                            context,
                            RouteData.ofProgram(
                                    programId.toString(), dataRepo?.liveId() ?: "",
                                    liveDetail.feedType, "profile_avatar", "PROGRAM"
                            )
                    )
                    ActivityUtil.getActivity(context)?.let {
                        CommonActivityUtil.overridePendingTransition(
                                it, CommonActivityUtil.PendingTransition.ENTER_LEFT_SWIPE
                        )
                    }
                }
            }
        } else if (isCoupangLive) {
            onCoupangLiveAvatarClick()
        } else {
            val vendorId = getVendorId()
            if (vendorId.isEmpty()) {
                return
            }
            LiveRoomLauncher.launch(
                    context,
                    RouteData.ofVendor(
                            vendorId, dataRepo?.liveId() ?: "",
                            dataRepo?.liveDetailLoader()?.liveData()?.value?.feedType ?: -1,
                            "profile_avatar"
                    )
            )
            ActivityUtil.getActivity(context)?.let {
                CommonActivityUtil.overridePendingTransition(
                        it, CommonActivityUtil.PendingTransition.ENTER_LEFT_SWIPE
                )
            }
        }
        StreamTracker.trackInteraction(12)
    }

    private fun onCouponTipClick() {
        // A follow-vendor coupon shows a notice if already subscribed. Otherwise it claims the
        // coupon and fires a code-triggered alarm click into the vendor subscribe path. Other
        // coupons open the coupon panel.
        val displayCoupon = dataRepo?.couponState()?.couponToolTips()?.value?.displayCoupon ?: return
        if (displayCoupon.condition == "VENDOR_SUBSCRIPTION") {
            val isNotificationOn = dataRepo?.middleWareStreamerSubscribeMutable()?.value ?: false
            if (isNotificationOn) {
                SnackBar.make(this).setText(resString(R.string.vendor_notification_is_set)).show()
            } else {
                dataRepo?.couponState()?.findCoupon(displayCoupon)?.let { coupon ->
                    dataRepo?.couponState()?.receiveCoupon(coupon, false, true)
                }
                clickAlarm()
            }
        } else {
            playerBusinessRepo?.couponPanelVisible()?.post(true)
        }
    }

    /**
     * The count shows only with more than 0 likes and a visible like icon, matching the rule in
     * updateLikeVisibility.
     */
    private fun updateLikeView(likeDto: LikeDto) {
        val likeImageResId = if (likeDto.likeStatus) {
            R.drawable.rds_ic_heart_fill
        } else {
            R.drawable.rds_ic_heart_outline
        }
        val colorResId = if (likeDto.likeStatus) {
            R.color.rds_red_600
        } else {
            R.color.rds_white
        }
        val color = WidgetUtil.getColor(context.resources, colorResId)
        val drawable = context.getDrawableCompat(likeImageResId)
        likeIcon?.setImageDrawable(drawable?.tint(color))
        likeCountTextView?.let {
            it.text = NumberFormatter.formatCount(likeDto.likeNum)
            it.setVisibleOrGone(likeDto.likeNum > 0L && likeIcon?.visibility == View.VISIBLE)
        }
    }

    /**
     * 头像为Coupang Live时的订阅入口
     */
    private fun onCoupangLiveAvatarClick() {
        StreamTracker.trackClick("liveRoom", "avatar")
        CrossIntentUtils.checkLoginAndNavigateTo(context, CrossAction.Login) {
            val subscribeEvent = dataRepo?.liveDetailDynamicLoader()?.liveData()?.value?.subscribeEvent
            // With the flag on and that event type, setting cashbackEvent to 1 reaches
            // cashbackObserver, which shows the cashback dialog with source 1; otherwise
            // subscription starts directly with source 0.
            if (LiveFeatureFlag.isCashbackEventEnabled() && subscribeEvent?.subscribeEventType == 2) {
                dataRepo?.cashbackEvent()?.value = 1
            } else {
                subscribeCoupangLive(0)
            }
        }
    }

    private fun showAvatarTip(displayText: String) {
        // Blank text hides the tooltip. The close icon records the closing in both stores and
        // hides it; tapping the body records the closing and fires a user-style alarm click with
        // no tag.
        if (displayText.isNotBlank()) {
            avatarTooltip?.let { tooltip ->
                tooltip.setText(displayText)
                tooltip.isClickable = false
                tooltip.setVisibleOrGone(true)
                tooltip.setEndIconTouchListener {
                    getPushDataStore().recordTipsClosed()
                    SpLiveStore.markSubscribeTipsClosed()
                    tooltip.setVisibleOrGone(false)
                }
                // Replaces the listener set in initViews, so taps on the avatar tooltip no longer
                // reach onClick.
                ClickHookDispatcher.setOnClickListener(tooltip, View.OnClickListener {
                    getPushDataStore().recordTipsClosed()
                    SpLiveStore.markSubscribeTipsClosed()
                    alarmClickArea?.performClick()
                })
            }
        } else {
            avatarTooltip?.setVisibleOrGone(false)
        }
    }

    private fun showCashbackDialog(source: Int) {
        val activity = context.findFragmentActivity()
        // The dialog is shown only for a live activity. Its result is written back into the
        // dynamic detail, and a false result starts subscription with source 1.
        if (activity != null && activity.isAlive()) {
            val subscribeState = dataRepo?.liveDetailDynamicLoader()?.liveData()?.value?.subscribeState
            CashbackDialogFragment.newInstance(subscribeState) { isSubscribed ->
                if (isSubscribed != null) {
                    dataRepo?.liveDetailDynamicLoader()?.liveData()?.value?.subscribeState = isSubscribed
                }
                if (isSubscribed == false) {
                    subscribeCoupangLive(1)
                }
            }.show(activity.supportFragmentManager, "cashback_by_$source")
        }
        // Runs whether or not the dialog was shown, so a later manual-push success picks board
        // type 8 unless the source is set again.
        dataRepo?.cashbackSource = 0
    }

    fun updateSubscribeEvent(subscribeEvent: SubscribeEventDTO?) {
        // Program rooms hide the avatar and clear its tag; refreshViews then shows it again in its
        // program branch. A null event outside program rooms changes nothing.
        val id = liveDetail?.liveProgram?.id ?: -1L
        if (id > 0L) {
            vendorAvatar?.let {
                it.tag = false
                it.setVisibleOrGone(false)
            }
            refreshViews()
        } else if (subscribeEvent != null) {
            if (subscribeEvent.isNeedSubscribeLive) {
                // Live-channel mode: a fixed icon with no border, tag true, and the alarm always
                // shown, with the reward tip offered while subscribe tips are still allowed.
                vendorAvatar?.let { avatar ->
                    avatar.setVisibleOrGone(true)
                    avatar.setImageResource(R.drawable.icon_coupang_live_default)
                    avatar.setBorderWidth(0F)
                    avatar.tag = true
                    vendorAlarm?.setVisibleOrGone(true)
                    alarmClickArea?.setVisibleOrGone(true)
                    if (SpLiveStore.shouldShowSubscribeTips()) {
                        showAvatarTip(subscribeEvent.rewardDesc ?: "")
                    } else {
                        avatarTooltip?.setVisibleOrGone(false)
                    }
                }
            } else {
                vendorAvatar?.let {
                    it.tag = false
                    it.setVisibleOrGone(false)
                }
                vendorAlarm?.setVisibleOrGone(false)
                avatarTooltip?.setVisibleOrGone(false)
                alarmClickArea?.setVisibleOrGone(false)
                refreshViews()
            }
        }
    }

    fun refreshViews() {
        // Each refresh first hides the avatar tip and clears the avatar tag. It then picks, in
        // order, program, vendor streamer, streamer user or no avatar, and sets
        // showVendorSubscribe to match.
        val detail = liveDetail ?: return
        var avatarUrl: String? = ""
        showAvatarTip("")
        vendorAvatar?.tag = false
        if ((detail.liveProgram?.id ?: -1L) > 0L) {
            vendorAvatar?.setVisibleOrGone(true)
            avatarUrl = detail.liveProgram?.icon ?: ""
            showVendorSubscribe = null
            vendorAvatar?.setBorderWidth(1F)
            updateProgramSubscribeEventTips(isProgramSubscribe)
        } else if (detail.vendorLiveStreamer != null) {
            vendorAvatar?.setVisibleOrGone(true)
            vendorAvatar?.setBorderWidth(1F)
            avatarUrl = detail.vendorLiveStreamer?.streamerAvatar
            showVendorSubscribe = null
            updateNotificationState(mSubscribeState)
        } else if (detail.showVendorSubscribe) {
            showVendorSubscribe = true
            vendorAvatar?.setVisibleOrGone(true)
            vendorAvatar?.setBorderWidth(1F)
            avatarUrl = detail.streamerAvator
            updateNotificationState(mSubscribeState)
        } else {
            showVendorSubscribe = false
            vendorAvatar?.setVisibleOrGone(false)
            vendorAlarm?.setVisibleOrGone(false)
            alarmClickArea?.setVisibleOrGone(false)
        }
        updateLikeVisibility(detail.isShortForm)
        // An empty URL shows the default avatar and skips loading. The load callback checks the
        // tag when the image arrives, so live-channel mode set in the meantime keeps its fixed
        // icon.
        if (TextUtils.isEmpty(avatarUrl)) {
            vendorAvatar?.setImageResource(R.drawable.icon_vendor_default_avatar_v3)
            return
        }
        ImageLoader.with(context).load(avatarUrl).placeholder(R.drawable.icon_vendor_default_avatar_v3).asBitmap()
                .into { bitmap: Bitmap? ->
                    if ((vendorAvatar?.tag as? Boolean) ?: false) {
                        vendorAvatar?.setImageResource(R.drawable.icon_coupang_live_default)
                    } else if (bitmap != null) {
                        vendorAvatar?.setImageBitmap(bitmap)
                    }
                }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getRoomActivityRepo()?.shareRewardVisible()?.addViewObserver(shareIcon, shareIconObserver)
    }

    override fun onClick(v: View) {
        // Fast repeat clicks are dropped before any handler runs, including clicks fired by
        // clickAlarm.
        if (ClickUtils.isFastClick(v)) {
            return
        }
        when (v.id) {
            R.id.player_mask_common_live_bottom_action_share,
            R.id.share_click_area -> {
                requestAffiliateMarketing()
            }
            R.id.player_mask_common_live_bottom_action_coupon,
            R.id.coupon_click_area -> {
                // Opening the panel also posts a hide for the coupon tips, which clears the
                // show-tips flag through couponTipsObserver.
                playerBusinessRepo?.couponPanelVisible()?.post(true)
                //tips收
                playerBusinessRepo?.couponTipsVisible()?.post(false)
            }
            R.id.vendor_avatar -> {
                onVendorAvatarClick()
            }
            R.id.vendor_alarm,
            R.id.alarm_click_area -> {
                onAlarmButtonClick()
            }
            R.id.coupon_tips -> {
                onCouponTipClick()
                // coupon隐藏
                playerBusinessRepo?.couponTipsVisible()?.post(false)
            }
            R.id.player_iv_like,
            R.id.like_click_area -> {
                dataRepo?.let {
                    toggleLike(it)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getRoomActivityRepo()?.shareRewardVisible()?.removeViewObserver(shareIcon, shareIconObserver)
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        // Resets the stored source so the next success is not treated as a cashback subscription.
        dataRepo?.cashbackSource = 0
        SnackBar.make(this).setText(errorStr).show()
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        // cashbackSource 0 gives board type 8, and any other value gives 9. On confirm, type 9
        // posts the cashback event and type 8 shows the marketing dialog; the source is reset once
        // the board is requested.
        val boardType = if (dataRepo?.cashbackSource == 0) 8 else 9
        SubscribeBoardDialog.showBoard(
                context.findFragmentActivity()?.supportFragmentManager,
                boardType,
                object : SubscribeBoardDialog.BoardCallBack {
                    override fun onConfirm() {
                        getPushDataStore().saveBoardConfirmed(true)
                        if (boardType == 9) {
                            playerBusinessRepo?.showCashbackEvent()?.post(true)
                        } else {
                            LiveMarketingCampaignDialog.show(
                                    context.findFragmentActivity()?.supportFragmentManager
                            )
                        }
                    }
                },
                manualDto.operateSuccessTime
        )
        dataRepo?.cashbackSource = 0
    }

    fun startPopupWebViewWithRequestCode(popupUrlScheme: String) {
        // Appends the request code with "&" when the scheme already has a query and with "?"
        // otherwise.
        val url = popupUrlScheme + (if (popupUrlScheme.contains("?")) "&" else "?") + "requestCode=1001"
        ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get().handleUrl(context, url)
    }

    /**
     * The query and unsubscribe results of the manual-push contract are not used by this bar.
     */
    override fun onQueryPushStatusFailed(errorStr: String) {
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
    }

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
    }
}
