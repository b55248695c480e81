/*
 * Connects the live room's media player, chat history, follow, lucky draw, poll, nickname and
 * marketing-link results to the on-screen player UI. Player info, error and completion events
 * drive the LivePlayerController's buffering view, begin, end and progress. Interactor results
 * update the shared DataRepository live data, or show toasts, snack bars and dialogs. Flags such
 * as hasPendingPlay and the subscribeBoardDialog reference carry state from one callback to the
 * next. onFragmentDestroy removes observers and listeners, hides the float window, releases the
 * controller and cancels pending requests, so every lateinit field it touches must be assigned
 * before the fragment is destroyed.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO
import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.EventResultDialogV2
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.floatview.CoupangLivePlayerFloatManager
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.player.model.MessageDto
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.player.model.getStreamerUserId
import com.telvilia.mobile.domain.livestream.player.model.setFollowState
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.util.toFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.FlagRaffleViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PlayerMaskProcessor : AbsBusinessProcessor(), IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener, PlayerMaskCallback<Any>, MaskEventCallback, IReceiver, IMediaPlayer.PlayStateChangeListener,
    ChatContract.Callback<Any?>, RewardContract.GetCallback, AnimationPlayer.AnimationListener,
    PollContract.GetPollResultCallback, LuckyDrawContract.SubscribeCallback, ManualPushContract.Callback,
    LuckyDrawContract.Callback, CreatorSubscribeContract.CallBack, IFlagContainerService {

    // region Fields
    private lateinit var itemList: List<*>

    /**
     * Converted history chat messages are appended here; it is lateinit, so it must be assigned
     * before onGetHistoryMessage runs.
     */
    private lateinit var chatMessages: MutableList<Message>

    private lateinit var interactionInteractor: Lazy<*>

    private lateinit var luckyDrawInteractorLazy: Lazy<*>

    /**
     * Used after a successful follow to subscribe to the creator; it must be initialized before
     * onFollowSuccess with isFaved true.
     */
    private lateinit var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor

    private lateinit var repositoryLazy: Lazy<*>

    private lateinit var network: CoupangNetwork

    private lateinit var couponListDialog: Lazy<*>

    /**
     * Lateinit and used unconditionally in onFragmentDestroy, so it must be assigned before
     * teardown.
     */
    private lateinit var disposables: CompositeDisposable

    private lateinit var stateObserver: Observer<Any?>

    /**
     * Detached in onFragmentDestroy from both the player repository's and the data repository's
     * hideLiveData.
     */
    private lateinit var autoReleaseObserver: Observer<Any?>

    /**
     * Every use goes through a safe call, so player events are silently ignored while this is
     * null.
     */
    private var playerController: LivePlayerController? = null

    private var flagRaffleView: FlagRaffleViewV2? = null

    private var initialized = false

    private var attached = false

    private var deferredFlag = false

    private var isInputEnabled = false

    private var isCouponMissionActive = false

    private var hasPendingPlay = false

    /**
     * Only when this is set and eventDialog is still showing does teardown detach its slide
     * fragment.
     */
    private var eventDialogShown = false

    private var reportPopup: DefaultTemplatePopupFragment? = null

    /**
     * Non-null while an unfollow board is open, which keeps a second one from stacking; the
     * board's callback sets it back to null.
     */
    private var subscribeBoardDialog: SubscribeBoardDialog? = null

    private var animationTextView: TextView? = null
    /**
     * Set to the last marketing-link result, or null after a failed lookup.
     */
    private var affiliateMarketing: AffiliateMarketingVO? = null
    private var progressDialog: ProgressBarDialog? = null
    // endregion

    // region onAnimationComplete
    override fun onAnimationComplete() {

        // Hides the tip text once the purchase animation ends, whatever alpha the fade left it at.
        animationTextView?.let { textView ->
            setVisible(textView, false)
        }

    }

    /**
     * Shows the purchase tip over the animation. With duration 3000 ms, the text fades in from 500
     * to 1000 ms and fades out from 2000 to 2500 ms.
     */
    override fun onAnimationStart(duration: Long) {

        businessDispatcher?.secondaryContainer?.let { container ->

            val mainDes = container.context.resources?.getString(R.string.live_purchase_tips)

            // A missing or blank string skips the tip entirely, and the view stays as it was.
            if (!mainDes.isNullOrBlank()) {
                animationTextView?.let { textView ->
                    textView.text = mainDes
                    // Alpha is zeroed before the view becomes VISIBLE, so the text does not flash
                    // at full opacity before its fade-in.
                    textView.alpha = 0f
                    textView.visibility = View.VISIBLE
                    val alpha = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f)
                        .setDuration(500)
                    alpha.startDelay = 500
                    val disappear = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f)
                        .setDuration(500)
                    // The fade-out is timed from the animation length, ending 500 ms before the
                    // animation completes.
                    disappear.startDelay = duration - 1000
                    alpha.start()
                    disappear.start()
                }

            }

        }
    }
    // endregion

    // region onCompletion
    override fun onCompletion(mp: IMediaPlayer) {

        playerController?.onPlayerEnd()

    }
    // endregion

    // region onError
    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {

        // Only error code -257 shows the buffering view; every other error changes nothing here.
        if (what == -257) {
            playerController?.showBufferingView()
        }

        // Returns false for every error, including -257.
        return false
    }
    // endregion

    // region onFollowFailed
    override fun onFollowFailed(param: Any?) {

        // When the failed follow came from a store-subscribe coupon, the coupon is reset and no
        // toast is shown.
        if (dataRepository?.couponState?.coupon?.isStoreSubscribeCoupon == true) {
            dataRepository?.couponState?.resetCoupon()
            return
        }

        // A non-String param, or an empty one, falls back to the generic localized error text;
        // nothing is shown without a context.
        var errorMsg: String? = if (param is String) param else null

        businessDispatcher?.context?.let { context ->
            if (errorMsg?.isNotEmpty() != true) {
                errorMsg = getLocalizedString(R.string.toast_error_message)
            }
            ToastUtil.showTextToast(context, errorMsg)
        }
    }
    // endregion

    // region onFollowSuccess
    override fun onFollowSuccess(streamerId: String, isFaved: Boolean) {

        // False when the repository is null, because the streamer id is compared with null.
        val isMyself = streamerId == dataRepository?.getStreamerUserId()

        // The push store is updated for both follow and unfollow, before any branch.
        pushDataStore.updateFollowState(streamerId, isFaved)

        if (isFaved) { // 关注成功
            val repository: DataRepository? = dataRepository

            repository?.let { repository ->
                if (isMyself) {
                    repository.setFollowState(true)
                }

                repository.imState.customCommand.value = "CustomCmdMsg_FOLLOW"

                StreamTracker.trackFollow(repository, "liveRoom", isMyself)
            }

            // The second flag is isInputEnabled when the room's own streamer was followed, and
            // isCouponMissionActive for any other streamer.
            creatorSubscribeInteractor.subscribeCreator(
                streamerId, if (isMyself) isInputEnabled else isCouponMissionActive, true, this
            )
        } else {
            // Unfollowing the room's streamer clears its follow state and posts false to
            // retryLiveData; unfollowing anyone else posts false to couponLiveData instead.
            if (isMyself) {
                dataRepository?.setFollowState(false)

                dataRepository?.retryLiveData?.postValue(false)
            } else {
                dataRepository?.couponLiveData?.postValue(false)
            }
            // 取消关注直播间的弹窗
            if (null == subscribeBoardDialog) {
                val activity = businessDispatcher?.context?.toFragmentActivity()
                subscribeBoardDialog = SubscribeBoardDialog.show(
                    activity?.supportFragmentManager,
                    2,
                    SubscribeBoardDialog.BoardCallBack {
                        businessDispatcher?.primaryContainer?.let { primaryContainer ->
                            val vendorLiveStreamer = dataRepository?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer
                            // The snack bar text depends on whether the loaded detail has a vendor
                            // streamer.
                            if (vendorLiveStreamer == null) {
                                SnackBar.make(primaryContainer).withTextRes(R.string.creator_push_has_been_close).show()
                            } else {
                                SnackBar.make(primaryContainer).withTextRes(R.string.notification_has_been_close)
                                    .show()
                            }
                        }
                        subscribeBoardDialog = null
                    })
            }
        }
    }
    // endregion

    // region onFragmentDestroy
    override fun onFragmentDestroy() {

        // Removes the same observer as the later dataRepository removal, but on the player
        // repository's hideLiveData.
        playerDataRepository?.let { model -> model.hideLiveData?.removeObserver(autoReleaseObserver) }
        detachViews()
        businessDispatcher?.mediaPlayerContext?.removePlayStateChangeListener(this)

        CoupangLivePlayerFloatManager.getInstance()?.hideFloat(false)

        playerController?.release()

        if (eventDialogShown && eventDialog?.isShowing == true) {
            eventDialog?.detachSlideFragment()
        }

        dataRepository?.hideLiveData?.removeObserver(autoReleaseObserver)

        // Disposables are cleared and requests cancelled last, after the views, player and dialogs
        // are torn down.
        disposables.a()
        luckyDrawInteractor.cancel()
        manualPushInteractor.cancelRequest()
    }
    // endregion

    // region onGetEventDetailSuccess
    override fun onGetEventDetailSuccess(eventDetail: EventDetailDTO) {

        // Without an eventResult nothing happens, not even the raffle view update.
        eventDetail.eventResult?.let { result ->
            flagRaffleView?.showEventDetail(eventDetail.eventSimple)

            dataRepository?.chatLiveData?.postValue(result)
            // Any status other than 2, null included, dismisses the current event result.
            if (result.eventResultStatus == null || result.eventResultStatus != 2) {
                dismissEventResult()
            }
            // A pending play flag swallows exactly one result dialog; the chat post and dismissal
            // above still run.
            if (hasPendingPlay) {
                hasPendingPlay = false
                return@let
            }

            val activity = businessDispatcher?.context?.toFragmentActivity()
            // The dialog shows the result without the second flag, and mainOperator defaults to 0
            // when absent.
            EventResultDialogV2.show(
                activity?.supportFragmentManager, dataRepository?.currentObjectId ?: ""
            ).showEventResult(result, false, eventDetail.eventSimple?.eventId, eventDetail.eventSimple?.mainOperator ?: 0)
        }
    }
    // endregion

    // region onGetHistoryMessage
    override fun onGetHistoryMessage(historyList: List<*>?, args: Any?) {

        historyList?.let { items ->

            val realList: MutableList<MessageDto> = arrayListOf()

            items.forEach {

                // Every element is cast, so a non-MessageDto entry throws before any message is
                // added.
                val message = it as MessageDto

                // Only items with type "chat" survive, so the messageType fallback below is always
                // "chat".
                if (message.type == "chat") {
                    realList.add(message)
                }
            }
            realList.forEachIndexed { index, message ->
                val response = Message()

                response.enabled = true
                response.userName = message.userName
                response.content = message.data
                // A null sender id becomes an empty body rather than null.
                response.body = if (message.userId != null) message.userId else ""  //发送的人id
                response.messageType = if (message.messageType != null) message.messageType else message.type


                if ("hostChat" == response.messageType) {

                    response.nickname = message.hostChat?.chatType
                    response.userId = message.hostChat?.chatMessage
                } else if ("chatReply" == response.messageType) {


                    message.chatReply?.let {

                        // Reply type 1 marks the reply as VENDOR_CHAT; null or any other value
                        // becomes CREATOR_CHAT.
                        response.imageUrl = if (it.replyType != null && it.replyType == 1) {
                            "VENDOR_CHAT"
                        } else {
                            "CREATOR_CHAT"
                        }
                        response.iconUrl = it.replierAnswer
                        response.profileUrl = it.customerNickName
                    }
                }


                chatMessages.add(response)
                // The first chat message decides the bottom bar's host-reply state
                if (index == 0) {
                    playerController?.setBottomBarState(message.hasHostReply ?: false)
                }
            }
        }

        // Runs even when historyList is null, so pending messages are released either way.
        releasePendingMessages()
    }
    // endregion

    // region onGetNicknameInfo
    override fun onGetNicknameInfo(info: NickNameDto) {

        // The progress dialog is closed before the nickname info reaches the input dialog, and the
        // error path only closes it.
        cancelProgressDialog()
        textMsgInputDialog?.setNicknameInfo(info)

    }
    // endregion

    // region onGetNicknameInfoError
    override fun onGetNicknameInfoError(args: Any?) {

        cancelProgressDialog()
    }
    // endregion

    // region onGetPollResultFailed
    override fun onGetPollResultFailed(result: LivePollResultDTO) {

        // Failure and success both go through handlePollResult; failure just passes no item list.
        handlePollResult(result)
    }
    // endregion

    // region onGetPollResultSuccess
    override fun onGetPollResultSuccess(result: LivePollResultDTO, items: List<*>?) {

        handlePollResult(result, items)
    }
    // endregion

    // region onInfo
    override fun onInfo(
            mp: IMediaPlayer, what: Int, extra: Int,
            bundle: Bundle?): Boolean {

        // Code 1 ends buffering and starts playback, 2 shows buffering, and 4 reports progress;
        // any other code returns false at once.
        when (what) {
            1 -> {

                playerController?.hideBufferingView()
                playerController?.onPlayerBegin()

            }
            2 -> { //视频缓冲中

                // 开始缓冲
                playerController?.showBufferingView()

            }
            4 -> { //进度监听
                // A missing bundle or key reports 0; note that the controller takes duration first
                // and progress second.
                val progress = bundle?.getLong("video_progress") ?: 0L
                val duration = bundle?.getLong("video_duration") ?: 0L
                playerController?.onPlayerProgressUpdate(duration, progress)
            }
            else -> return false
        }
        return false
    }
    // endregion

    // region onMarketingLinkFail
    override fun onMarketingLinkFail() {
        // A failed lookup clears any earlier result and shares without marketing data.
        affiliateMarketing = null
        shareAffiliateMarketing()
    }
    // endregion

    // region onMarketingLinkSuccess
    override fun onMarketingLinkSuccess(marketingVO: AffiliateMarketingVO) {

        affiliateMarketing = marketingVO

       // UNACCEPTED with a popup URL opens that URL instead of sharing; UNACCEPTED without one, or
       // a blacklisted result, shares without the VO; only an accepted, non-blacklisted result
       // shares with it.
       if (marketingVO.agreementDetailStatus == "UNACCEPTED") {
            if (marketingVO.popupUrl.isNullOrEmpty()) {
                shareAffiliateMarketing()
            } else {
               openSchemeUrl(marketingVO.popupUrl ?: "")
            }
        } else {
            if (marketingVO.isBlacklist == true) {
                shareAffiliateMarketing()
            } else {
                shareAffiliateMarketing(marketingVO)
            }
        }
    }
    // endregion

    companion object
}
