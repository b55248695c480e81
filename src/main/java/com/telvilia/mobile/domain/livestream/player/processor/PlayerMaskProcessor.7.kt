/*
 * Connects one live-stream player to its dispatcher and keeps its overlay, flags and subscription
 * state in step with repository data and push events. start2 must run first, since it is what
 * registers the processor as media listener, event receiver, play-state listener and the
 * "IFlagContainerService" service. It also attaches the LiveData observers and the push-store
 * subscriptions, which write follow and subscribe changes back into the repository's dynamic
 * detail. Lifecycle callbacks later reuse the dispatcher, dataRepository and playerController
 * state to re-show dialogs or the rewards flag on resume and to dismiss dialogs on stop.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.getStreamerUserId
import com.telvilia.mobile.domain.livestream.player.model.setFollowState
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCheckCoupon
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithRoomClosed
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithStreamError
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMReceiveEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMRoomUserEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.simplevideo.VideoActivityViewModel
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.toFragmentActivity
import com.telvilia.mobile.domain.livestream.widget.view.FlagRewardsView
import com.telvilia.mobile.domain.livestream.widget.view.FlagView
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagView
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Serves as the player-side callback for every listed contract. It works through the dispatcher
 * for media and event wiring, and through dataRepository for per-room state.
 */
class PlayerMaskProcessor : AbsBusinessProcessor(), IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, PlayerMaskCallback,
        MaskEventCallback, IReceiver, IMediaPlayer.PlayStateChangeListener, ChatContract.Callback, RewardContract.GetCallback, AnimationPlayer.AnimationListener, PollContract.GetPollResultCallback,
        LuckyDrawContract.SubscribeCallback, ManualPushContract.Callback, LuckyDrawContract.Callback, CreatorSubscribeContract.CallBack, IFlagContainerService {

    private var purchaseResolver: ProductPurchaseResolver? = null
    private var eventSimpleDetail: EventSimpleDetail? = null
    /**
     * Set true on every onActivityResume and cleared there only when an existing rewards view is
     * updated in place.
     */
    private var rewardsFlagPending = false
    private var flagRewardsView: FlagRewardsView? = null
    private var missionFlagView: MissionFlagView? = null
    private var playerController: LivePlayerController? = null
    private var progressDialog: ProgressBarDialog? = null
    private var messageBlocked = false
    private var hasPendingPlay = false
    private var pendingCount: Int = 0
    private var isChatEnabled: Boolean = false
    /**
     * Read once per resume: when true, onActivityResume clears it and may open the message input
     * if notifications are now allowed.
     */
    private var pendingNotificationCheck = false
    /**
     * Becomes true only after start2 gets a non-null dispatcher.
     */
    private var attached = false
    private val network: CoupangNetwork
    /**
     * Returned as-is by isMute.
     */
    private var mute = false
    private var chatInteractor: ChatContract.Interactor? = null
    private var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor? = null
    private var rewardInteractor: RewardContract.GetInteractor? = null
    private val repositoryLazy: Lazy<*>
    private val chatLazy: Lazy<*>
    private val luckyDrawInteractorLazy: Lazy<*>
    private var itemList: List<*>? = null
    /**
     * Holds the push-store subscriptions made in start2.
     */
    private var disposables = CompositeDisposable()
    private val detailObserver: Observer<LiveDetail>
    private val dynamicDetailObserver: Observer<LiveDetailDynamic>
    private val pollResultObserver: Observer<Any?>
    private val liveDataObserver: Observer<Any?>
    private val announceObserver: Observer<Any?>
    private val chatListObserver: Observer<Any?>
    private val chatTextObserver: Observer<Any?>
    private val autoReleaseObserver: Observer<Any?>
    private val couponObserver: Observer<Int>
    private val interactionInteractor: Lazy<*>
    private val dataLazy: Lazy<*>

    /**
     * Decides between setting the status directly and requesting a subscription. Example: with the
     * cash-back flag on, text "abc" and subscribeEventType 2, statusLiveDataMutable gets 1 and no
     * request is made. Text "" or "lucky_draw", the flag off, or any other event type all lead to
     * requestSubscribe(0).
     */
    private fun updateSubscribeState(vendorCouponsText: String) {
        var subscribeType = 0
        if (LiveFeatureFlag.isCashBackSubscribe() && vendorCouponsText.isNotEmpty() && vendorCouponsText != "lucky_draw") {
            val subscribeEvent = dataRepository?.productLoader?.dataLiveData?.value?.subscribeEvent
            if (subscribeEvent?.subscribeEventType == 2) {
                subscribeType = 1
                dataRepository?.statusLiveDataMutable?.value = subscribeType
                return
            }
        }
        requestSubscribe(subscribeType)
    }

    /**
     * Drops the flag silently when no player controller exists yet.
     */
    override fun addFlag(flagView: FlagView) {
        playerController?.addFlag(flagView)
    }

    override fun addRewardsFlag(flagView: FlagView) {
        playerController?.addRewardsFlag(flagView)
    }

    override fun isMute(): Boolean {
        return mute
    }

    /**
     * Reports false when there is no dispatcher or no media context state.
     */
    override fun isPlaying(): Boolean {
        return this.dispatcher?.mediaPlayerContext?.isPlaying ?: false
    }

    /**
     * Returns before touching any state if there is no dispatcher, so nothing is registered and
     * attached stays false.
     */
    override fun start2() {
        val dispatcher = this.dispatcher ?: return
        // Computed once here; it gates the IM receivers and all repository observers below.
        val isTypeTwo = isTypeTwo(getSessionId3())
        val activity = dispatcher.context?.toFragmentActivity()
        attached = true
        // Left null when the dispatcher has no context.
        purchaseResolver = dispatcher.context?.let { ProductPurchaseResolver(it, dataRepository) }
        dispatcher.addLiveCycleMonitor(this)
        dispatcher.addOnInfoListener(this)
        dispatcher.addOnErrorListener(this)
        dispatcher.addOnCompletionListener(this)
        dispatcher.registerReceiver(IMCustomEvent::class.java, this)
        dispatcher.registerReceiver(EventCheckCoupon::class.java, this)
        dispatcher.registerReceiver(EventPlayEndWithStreamError::class.java, this)
        dispatcher.registerReceiver(EventPlayEndWithRoomClosed::class.java, this)
        dispatcher.mediaPlayerContext.addPlayStateChangeListener(this)
        // Publishing this processor under a string key lets other components reach addFlag and
        // addRewardsFlag through the dispatcher.
        dispatcher.addService("IFlagContainerService", this)
        // Fixed at 2 on every start.
        pendingCount = 2
        if (isTypeTwo) {
            dispatcher.registerReceiver(IMReceiveEvent::class.java, this)
            dispatcher.registerReceiver(IMRoomUserEvent::class.java, this)
            // The coupon status observer is attached only when cash-back subscribe is enabled.
            if (LiveFeatureFlag.isCashBackSubscribe()) dataRepository?.statusLiveDataMutable?.observeForever(couponObserver)
            // observeForever ties these observers to no lifecycle owner, so they receive updates
            // whether or not the activity is visible.
            dataRepository?.detailLoader?.dataLiveData?.observeForever(detailObserver)
            dataRepository?.productLoader?.dataLiveData?.observeForever(dynamicDetailObserver)
            dataRepository?.inventoryLiveData?.observeAutoRelease(pollResultObserver)
            dataRepository?.couponLoader?.dataLiveData?.observeForever(liveDataObserver)
            dataRepository?.chatTextLiveData?.observeAutoRelease(chatTextObserver)
            dataRepository?.reloadLiveData?.observeAutoRelease(chatListObserver)
            isChatEnabled = false
        }
        if (activity != null) {
            // Only the player whose key matches the activity's current player key marks the
            // product list dialog for a pending scroll.
            val model: VideoActivityViewModel = ViewModelProvider(activity).get(ShortVideoActivityViewModel::class.java)
            if (model.mediaSource.currentPlayerKey == playerKey) {
                getProductListDialog()?.setPendingScroll(true)
            }
        }
        getDataRepository2()?.hideLiveData?.observeAutoRelease(autoReleaseObserver)
        if (isTypeTwo && activity != null) {
            // The announcement observer is bound to the activity lifecycle, so it needs both a
            // type-two session and an activity.
            dataRepository?.reportLiveData?.observe(activity, announceObserver)
        }
        // Called before any subscription is added in this method.
        disposables.a()
        // Both id checks run independently. A value equal to the streamer user id updates the
        // streamer fields and posts to retryLiveData, and a value equal to the vendor streamer id
        // updates the vendor fields and posts to couponLiveData.
        disposables.add(getPushDataStore().subscribeStateChanges().subscribe {
            if (it.value == getRepository(this)?.getStreamerUserId()) {
                // Edits the current dynamic detail in place without re-posting it; the change is
                // signalled through the separate LiveData posted afterwards.
                getRepository(this)?.productLoader?.dataLiveData?.value?.let { dynamicDetail ->
                    dynamicDetail.subscribeStreamerState = it.isEnabled
                    dynamicDetail.isEnableNightSendForStreamer = it.isChecked
                }
                getRepository(this)?.retryLiveData?.postValue(it.isEnabled)
            }
            if (it.value == getRepository(this)?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer?.streamerId) {
                getRepository(this)?.productLoader?.dataLiveData?.value?.let { dynamicDetail ->
                    dynamicDetail.streamerSubscribeState = it.isEnabled
                    dynamicDetail.isEnableNightSendForVendor = it.isChecked
                }
                getRepository(this)?.couponLiveData?.postValue(it.isEnabled)
            }
        })
        disposables.add(getPushDataStore().programSubscribeStateChanges().subscribe {
            // The program id is compared as a string, so a program id 42 matches only the value
            // "42".
            if (it.value == getRepository(this)?.detailLoader?.dataLiveData?.value?.liveProgram?.id?.toString()) {
                getRepository(this)?.productLoader?.dataLiveData?.value?.let { dynamicDetail ->
                    dynamicDetail.programSubscribeState = it.isEnabled
                    dynamicDetail.isEnableNightSendForProgram = it.isChecked
                }
                getRepository(this)?.nudgeLiveDataQueue?.postValue(it.isEnabled)
            }
        })
        disposables.add(getPushDataStore().followStateChanges().subscribe {
            // The pair's second item is the new follow state. A follow applies only to the
            // streamer, while an unfollow is also checked against the vendor streamer id and then
            // posts false to couponLiveData.
            if (it.second as Boolean) {
                if (it.first == getRepository(this)?.getStreamerUserId()) {
                    getRepository(this)?.setFollowState(true)
                }
            } else {
                if (it.first == getRepository(this)?.getStreamerUserId()) {
                    getRepository(this)?.setFollowState(false)
                    getRepository(this)?.retryLiveData?.postValue(false)
                } else if (it.first == getRepository(this)?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer?.streamerId) {
                    getRepository(this)?.couponLiveData?.postValue(false)
                }
            }
        })
        disposables.add(getPushDataStore().audienceResetEvents().subscribe {
            // While reporting is enabled, the event only unblocks messages and the audience reset
            // is skipped.
            if (isReportEnabled(this)) {
                setMessageBlocked(this, false)
                return@subscribe
            }

            // Kotlin's String.toBoolean is true only for "true" in any letter case, so any other
            // payload leaves the audience alone.
            if (it.toBoolean()) {
                getPlayerController(this)?.resetAudience()
            }
        })
        // Every bottom-bar event resets the bar, whatever it carries.
        disposables.add(getPushDataStore().bottomBarResetEvents().subscribe {
            getPlayerController(this)?.resetBottomBar()
        })
    }

    override fun notifyPriorityChanged() {
        playerController?.notifyPriorityChanged()
    }

    override fun onActivityResume() {
        super.onActivityResume()
        registerShareMedia()
        // The check runs at most once per request because the flag is cleared before the
        // permission test.
        if (pendingNotificationCheck) {
            pendingNotificationCheck = false
            val context = dispatcher?.context
            if (context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // The input opens 500 ms later through the container view; with no container view
                // nothing is shown.
                dispatcher?.containerView?.postDelayed({ showMsgInputWithContext(this, context) }, 500L)
            }
        }
        syncLuckyDrawTime()
        resetPlayerState()
        rewardsFlagPending = true
        // If there is no event flag list entry, no rewards flag is shown or updated and
        // rewardsFlagPending stays true.
        val detail = dataRepository?.productLoader?.dataLiveData?.value?.interactionEventFlagList?.z0()
        if (detail != null) {
            val view = flagRewardsView
            // With no view yet it is created through showRewardsFlag, and this method leaves
            // rewardsFlagPending true. An existing view is updated and the pending mark is
            // cleared.
            if (view == null) {
                showRewardsFlag(detail)
            } else {
                view.update(detail)
                rewardsFlagPending = false
            }
        }
    }

    override fun onActivityStop() {
        super.onActivityStop()
        // Text input, coupon list and event dialogs are dismissed whenever the activity stops, so
        // none stays open across the stop.
        getTextMsgInputDialog()?.dismiss()
        getCouponListDialog()?.dismiss()
        getEventDialog()?.dismiss()
    }

}
