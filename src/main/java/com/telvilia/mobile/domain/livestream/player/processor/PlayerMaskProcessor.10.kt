/*
 * Handles the live room's subscription results and sets up the player mask overlay. Subscription
 * callbacks for creators, live streams, manual pushes and programs write their outcome into the
 * shared repository's loader data and the push data store, send tracking events, then choose which
 * popup, board or snackbar to show. onViewCreated must run before the controller-based actions,
 * since playerController stays null until a context is available there. pause, reStart and reTry
 * hand player control to the controller and recovery services.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.SubscribeLiveProgressDTO
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.LiveMarketingCampaignDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.streamerUserId
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerRetry
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.util.getFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.highlightNotificationText
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.rds.units.SnackBar

/**
 * Implements many player and interactor callback interfaces in one processor, so each result
 * arrives here and is applied to the state that the dispatcher and repository expose.
 */
class PlayerMaskProcessor : AbsBusinessProcessor(),
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        PlayerMaskCallback,
        MaskEventCallback,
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
    /**
     * When set, a creator subscription result ends in the campaign path: the campaign popup for
     * the room's own streamer, or isLiveEnded set to true for any other streamer.
     */
    private var needShowCampaignPopIn = false
    private var isLiveEnded = false

    private var dialogCount = 0
    /**
     * Sent as subscribeFeatureTx with both creator and program subscription tracking events.
     */
    private var lastChatText: String? = null
    private var itemList: List<Any?>? = null
    private var active = false
    private var chatInteractor: ChatContract.Interactor? = null
    private var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor? = null
    private var playerController: LivePlayerController? = null
    private var hasPendingPlay = false
    private var isInputEnabled = false
    private var animationTextView: TextView? = null
    private lateinit var network: CoupangNetwork
    private lateinit var lazyInitializer: Lazy<*>
    private lateinit var dataLoader: Function2<*, *, *>

    /**
     * A pending coupon selection takes priority over everything else. It only refreshes the coupon
     * dialog and clears the selection, so nothing is saved, tracked or shown for that result.
     */
    override fun onSubscribeCreatorSuccess(streamerId: String, subscribeSuccess: Boolean, bsnEnabled: Boolean, operateTime: String) {
        val couponState = getRepository()?.couponState
        if (couponState != null && couponState.isCouponSelected == true) {
            getRepository()?.couponState?.coupon?.let {
                // A missing feedType falls back to -1.
                getCouponListDialog()?.updateCoupon(it, getRepository()?.detailLoader?.dataLiveData?.value?.feedType ?: -1)
            }
            getRepository()?.couponState?.reset()
            return
        }
        getPushDataStore().saveStreamerSubscribe(streamerId, subscribeSuccess, bsnEnabled)

        // If there is no repository, this compares a non-null id with null and gives false, so the
        // result is handled as another streamer's.
        val isOwn = streamerId == getRepository()?.streamerUserId
        if (isOwn) {
            // The own streamer and other streamers write to separate state fields and post to
            // different LiveData, so observers of retryLiveData react only to the room's own
            // streamer.
            getRepository()?.productLoader?.dataLiveData?.value?.subscribeStreamerState = subscribeSuccess
            getRepository()?.productLoader?.dataLiveData?.value?.enableNightSendForStreamer = bsnEnabled
            getRepository()?.retryLiveData?.postValue(subscribeSuccess)
        } else {
            getRepository()?.productLoader?.dataLiveData?.value?.streamerSubscribeState = subscribeSuccess
            getRepository()?.productLoader?.dataLiveData?.value?.enableNightSendForVendor = bsnEnabled
            getRepository()?.couponLiveData?.postValue(true)
        }
        StreamTracker.sendSubscribeEvent(
                "liveRoom",
                streamerId,
                bsnEnabled,
                getRepository()?.detailLoader?.dataLiveData?.value?.streamerUserName ?: "",
                currentObjectId = getRepository()?.currentObjectId,
                feedType = getRepository()?.detailLoader?.dataLiveData?.value?.feedType?.toLong() ?: -1L,
                subscribeFeatureTx = lastChatText)
        // Returns after this branch so that neither the activity tooltip popup nor the
        // notification board is also shown for the same result.
        if (needShowCampaignPopIn) {
            if (isOwn) {
                showCampaignSubscribePopup(operateTime, getRepository()?.detailLoader?.dataLiveData?.value?.activityEvent)
                isLiveEnded = false
            } else {
                isLiveEnded = true
            }
            return
        }
        // 活动订阅, 显示活动订阅弹窗, 否则走正常流程显示订阅弹窗
        if (getRepository()?.detailLoader?.dataLiveData?.value?.activityEvent?.showTooltip == true && isOwn) {
            showCampaignSubscribePopup(operateTime, getRepository()?.detailLoader?.dataLiveData?.value?.activityEvent)
        } else {
            showNotificationBoard(subscribeSuccess, streamerId)
        }
    }

    /**
     * Only String errors reach the user. Errors of any other type are dropped silently.
     */
    override fun onSubscribeLiveStreamFail(error: Any?) {
        (error as? String)?.let { message ->
            showMessage(message)
        }
    }

    override fun onSubscribeLiveStreamSuccess(previewDTO: SubscribeLiveProgressDTO) {
        StreamTracker.sendLiveStreamSubscribeEvent(
                "liveRoom",
                previewDTO.nextLiveId,
                previewDTO.liveTitle,
                previewDTO.streamerUserId,
                false,
                previewDTO.startTime,
                getRepository()?.streamerName
        )

        getDispatcher()?.getContext()?.let {
            // The localized confirmation text is highlighted against the dispatcher's context
            // before it is shown as plain text.
            showMessage(getLocalizedString(R.string.live_stream_notification_is_set).highlightNotificationText(it).toString())
        }
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        // Resets bitrate to 0 so the next manual push success shows board type 8.
        getRepository()?.bitrate = 0
        showMessage(errorStr)
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        getDispatcher()?.getContext()?.let { context ->
            val type = if (getRepository()?.bitrate == 0) 8 else 9
            // The callback captures type when the board is created, so resetting bitrate further
            // down does not change which confirm branch runs.
            SubscribeBoardDialog.Companion.show(getFragmentActivity(context)?.supportFragmentManager, type, object : SubscribeBoardDialog.BoardCallBack {
                override fun onConfirm() {
                    // Confirming always enables push first. Type 8 then resets the audience and
                    // shows the campaign dialog, and type 9 opens the product list dialog if there
                    // is one.
                    getPushDataStore().setEnabled(true)
                    if (type != 9) {
                        playerController?.resetAudience()
                        LiveMarketingCampaignDialog.show(getFragmentActivity(context)?.supportFragmentManager)
                    } else {
                        getProductListDialog()?.let {
                            TouchHookDispatcher.showDialog(it)
                        }
                    }
                }
            }, manualDto.operateSuccessTime)
        }
        // Runs even when no context was available and no board was shown, so bitrate is always
        // back to 0 afterwards.
        getRepository()?.bitrate = 0
    }

    override fun onSubscribeProgramFailed(error: Any?, programId: String, subscribed: Boolean) {
        getDispatcher()?.getPrimaryContainer()?.let { container ->
            val errorMessage = (error as? String)?.takeIf { it.isNotEmpty() }
                    ?: getLocalizedString(R.string.program_notification_set_failed)
            SnackBar.obtain(container)
                    .withText(errorMessage).withIconRes(R.drawable.rds_ic_attention_filled_red).show()
        }
        // Decremented even when there is no container and no snackbar was shown.
        dialogCount--
    }

    override fun onSubscribeProgramSuccess(programId: String, subscribeSuccess: Boolean, bsnEnabled: Boolean, operateTime: String) {
        getRepository()?.productLoader?.dataLiveData?.value?.programSubscribeState = subscribeSuccess
        getRepository()?.productLoader?.dataLiveData?.value?.enableNightSendForProgram = bsnEnabled
        // Posting the result lets observers of nudgeLiveDataQueue react to the new program
        // subscription state.
        getRepository()?.nudgeLiveDataQueue?.postValue(subscribeSuccess)
        getPushDataStore().saveProgramSubscribe(programId, subscribeSuccess, bsnEnabled)
        // 打点
        StreamTracker.sendSubscribeEvent(
                "liveRoom",
                programId,
                bsnEnabled,
                getRepository()?.detailLoader?.dataLiveData?.value?.liveProgram?.name ?: "",
                currentObjectId = getRepository()?.currentObjectId,
                feedType = getRepository()?.detailLoader?.dataLiveData?.value?.feedType?.toLong() ?: -1L,
                subscribeFeatureTx = lastChatText,
                programId = programId)
        showSubscribeBoard(subscribeSuccess, programId)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Everything in this block is skipped when the dispatcher has no context, and
        // playerController then stays null. The controller is attached to the primary container
        // before its views are inflated, and it is bound to this processor as the player callback
        // and as the mask event callback.
        getDispatcher()?.getContext()?.let { context ->
            playerController = LivePlayerController(context, getRepository())
            getDispatcher()?.getPrimaryContainer()?.addView(playerController)
            playerController?.inflateViews(context)
            playerController?.bindPlayer(this)
            playerController?.setMaskEventCallback(this)
        }
        // Looked up from the secondary container whether or not a controller was created.
        animationTextView = getDispatcher()?.getSecondaryContainer()?.findViewById(R.id.purchase_tips)
    }

    override fun pause() {
        // Passes true to pausePlayer.
        getControllerService()?.pausePlayer(true)
    }

    /**
     * reStart and reTry both show buffering first. reStart calls the recovery service's reStart,
     * while reTry calls tryToRecovery and also sends EventPlayerRetry through the dispatcher to
     * other receivers.
     */
    override fun reStart() {
        playerController?.showBufferingView()
        getRecoveryService()?.reStart()
    }

    override fun reTry() {
        playerController?.showBufferingView()
        getRecoveryService()?.tryToRecovery()
        getDispatcher()?.sendEvent(EventPlayerRetry)
    }

    companion object
}
