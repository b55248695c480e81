/*
 * Receives event-center events and mask actions for a live-stream player and passes them on to two
 * places. Chat messages, coupon checks, audience joins and stream-end notices go to the mask's
 * LivePlayerController. Resume, seek, mute, rate and log-visibility requests go to the
 * dispatcher's media player context. Every controller, dispatcher and view reference is nullable
 * and reached through ?., so calls made before setup or after release do nothing. release cancels
 * pending requests, closes dialogs and releases the controller, then clears the view fields.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.Audience
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.txyImpl.TXCouldPlayerProxy
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCheckCoupon
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithRoomClosed
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithStreamError
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMReceiveEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMRoomUserEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.widget.view.AnnouncementView
import com.telvilia.mobile.domain.livestream.widget.view.AnnouncementViewV2
import com.telvilia.mobile.domain.livestream.widget.view.FlagRaffleViewV2
import com.telvilia.mobile.domain.livestream.widget.view.FlagRewardsView
import com.telvilia.mobile.domain.livestream.widget.view.FlagView
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagView
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract

/**
 * Implements the player, event-center, interactor and flag-container callback interfaces, so one
 * instance receives all of them; several of these callbacks have empty bodies.
 */
class PlayerMaskProcessor : AbsBusinessProcessor(),
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener, PlayerMaskCallback, MaskEventCallback,
    IReceiver,
    IMediaPlayer.PlayStateChangeListener,
    ChatContract.Callback,
    RewardContract.GetCallback,
    AnimationPlayer.AnimationListener,
    PollContract.GetPollResultCallback,
    LuckyDrawContract.SubscribeCallback,
    ManualPushContract.Callback,
    LuckyDrawContract.Callback,
    CreatorSubscribeContract.CallBack,
    IFlagContainerService {
    private var purchaseResolver: ProductPurchaseResolver? = null
    private var announcementView: AnnouncementView? = null
    private var announcementView2: AnnouncementViewV2? = null
    private var flagRaffleView: FlagRaffleViewV2? = null
    private var flagRewardsView: FlagRewardsView? = null
    private var missionFlagView: MissionFlagView? = null
    private var missionFlagView2: MissionFlagViewV2? = null
    /**
     * Used only through ?., so events that arrive while it is null are dropped; release sets it to
     * null after calling its release.
     */
    private var playerController: LivePlayerController? = null
    private var animationTextView: TextView? = null
    private lateinit var network: CoupangNetwork
    /**
     * Holds the last value passed to setMute, not a playing state; setMute copies it into the
     * player context's mute.
     */
    private var active = false
    private var chatInteractor: ChatContract.Interactor? = null
    private var rewardInteractor: RewardContract.GetInteractor? = null
    private var pollInteractor: PollContract.Interactor? = null
    /**
     * Removed from statusLiveDataMutable in release only when
     * LiveFeatureFlag.isCashBackSubscribe() is true; being lateinit, it must be assigned before
     * release reaches that line.
     */
    private lateinit var couponObserver: Observer<*>

    /**
     * Picks a handler by event type and ignores any type not listed; each cast of event.data
     * assumes the payload that matches its event, and a mismatched payload throws
     * ClassCastException.
     */
    override fun receive(event: Event) {
        when (event) {
            is IMReceiveEvent -> handleImMessage(event.data as ImMessage)
            is EventCheckCoupon -> refreshCouponList(1)
            is IMRoomUserEvent -> {
                // Only joins are handled; leave events fall through without any effect here.
                if (event.isJoin) {
                    playerController?.let {
                        // Builds a new Audience from the ImUser's id, name and avatar, casting
                        // event.data again for each field.
                        val audience = Audience()
                        audience.id = (event.data as ImUser).id
                        audience.name = (event.data as ImUser).name
                        audience.avatar = (event.data as ImUser).avatar
                        it.addAudience(audience)
                    }
                }
            }
            is EventPlayEndWithStreamError ->
                playerController?.onPlayerEndWithStreamError((event.data as Number).toInt())
            is EventPlayEndWithRoomClosed -> playerController?.onPlayerEnd()
            is IMCustomEvent -> handleCustomEvent(event)
        }
    }

    /**
     * Cancels the chat, reward, poll and product-id requests before the dialogs and controller are
     * torn down.
     */
    override fun release() {
        chatInteractor?.cancel()
        rewardInteractor?.cancel()
        pollInteractor?.cancelPollOptionRequest()
        productListDialog?.dismiss()
        purchaseResolver?.cancelPidRequest()
        eventDialog?.clearTabs()
        playerController?.release()
        playerController = null
        animationTextView = null
        announcementView = null
        announcementView2 = null
        missionFlagView = null
        missionFlagView2 = null
        // Each flag view is released and its field cleared only when it is non-null, so a second
        // release call skips both views.
        flagRaffleView?.let {
            removeFlag(it)
            it.release()
            flagRaffleView = null
        }
        flagRewardsView?.let {
            removeFlag(it)
            it.release()
            flagRewardsView = null
        }
        // Gated by the same flag that decides whether the coupon observer is in use.
        if (LiveFeatureFlag.isCashBackSubscribe()) {
            dataRepository?.statusLiveDataMutable?.removeObserver(couponObserver)
        }
    }

    /**
     * Forwards to the controller, so nothing happens once the controller is null.
     */
    override fun removeFlag(flagView: FlagView) {
        playerController?.removeFlag(flagView)
    }

    /**
     * Same delegation as removeFlag, but to the controller's rewards-flag list.
     */
    override fun removeRewardsFlag(flagView: FlagView) {
        playerController?.removeRewardsFlag(flagView)
    }

    // <editor-fold defaultstate="collapsed" desc="Player Control">
    override fun resume() {
        // A finished stream is started again through reStart instead of being resumed; any other
        // state asks the controller service to resumePlayer(true).
        if (dispatcher?.mediaPlayerContext?.playState === IMediaPlayer.PlayState.PlaybackComplete) {
            reStart()
            return
        }
        controllerService?.resumePlayer(true)
    }

    /**
     * The position is passed to seekTo unchanged, so its unit is whatever the player context
     * expects.
     */
    override fun seek(seekPos: Int) {
        dispatcher?.let {
            it.mediaPlayerContext?.seekTo(seekPos)
        }
    }

    /**
     * Stored in SpLiveStore before the dispatcher check, so the mute setting is saved even when no
     * player context exists.
     */
    override fun setMute(isMuted: Boolean) {
        this.active = isMuted
        SpLiveStore.setPlayMute(isMuted)
        dispatcher?.let {
            it.mediaPlayerContext?.mute = this.active
        }
    }

    /**
     * The scale goes to playRate as given, for example 1.5f for one and a half speed, with no
     * range check here.
     */
    override fun setRate(scale: Float) {
        dispatcher?.let { it.mediaPlayerContext?.playRate = scale }
    }

    /**
     * Takes effect only when the player is a TXCouldPlayerProxy; for any other player the safe
     * cast gives null and nothing is set.
     */
    override fun showVideoLog(state: Boolean) {
        (dispatcher?.mediaPlayerContext?.player as? TXCouldPlayerProxy)?.logVisible = state
    }
    // </editor-fold>

    override fun onQueryEventDetailFailed(errorMsg: String) {}

    /**
     * This and the next three callbacks have empty bodies, so their results are dropped here.
     */
    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {}

    override fun onUnsubscribeManualPushFailed(errorStr: String) {}

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {}

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) {}

    /**
     * Declared with no members.
     */
    companion object
}
