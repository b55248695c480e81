/*
 * Turns player events, chat messages and backend callbacks into overlay UI for a live-stream room,
 * by updating dialogs, flag views and LiveData on the data repository. The interactors that make
 * network calls are built in the constructor from the injected network. The lucky-draw,
 * manual-push and interaction collaborators, the push store and every dialog are built lazily the
 * first time they are accessed. Each LiveData observer is created once in init and only passes its
 * value to a helper, along with this processor. Custom IM events arrive as a Pair of a type key
 * and a payload, and handleCustomEvent sends each one to a branch by its key. Group chat messages
 * go into the item list; when this user sent them, they are also reported upstream and counted for
 * nudges.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.ChatLogInfo
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.dto.LivePollQuestionDTO
import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageType
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.DrawingGiftDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.liveroom.nudge.NudgeRecommendationDialog
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.floatview.ShareMediaProvider
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.EventDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomCouponListDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomProductListDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollInteractor
import com.telvilia.mobile.domain.livestream.player.model.AnnounceMessage
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionAddDto
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionFinishDto
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.EventStartMessage
import com.telvilia.mobile.domain.livestream.player.model.GoodsMarkMessage
import com.telvilia.mobile.domain.livestream.player.model.HostChatDto
import com.telvilia.mobile.domain.livestream.player.model.HostReplyDto
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.player.model.MessageDto
import com.telvilia.mobile.domain.livestream.player.model.NotificationVO
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.player.model.ProductPurchasedMessage
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContractor
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.PurchaseCallback
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.reward.RewardInteractor
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.AnnouncementView
import com.telvilia.mobile.domain.livestream.widget.view.AnnouncementViewV2
import com.telvilia.mobile.domain.livestream.widget.view.FlagRaffleViewV2
import com.telvilia.mobile.domain.livestream.widget.view.FlagRewardsView
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagView
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeInteractor
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.ArrayList

/**
 * One instance serves one player. shareAffiliateManager is not kept as a field and is used only to
 * build RewardInteractor in init.
 */
class PlayerMaskProcessor(
    private val network: CoupangNetwork,
    shareAffiliateManager: ShareAffiliateManager
) : AbsBusinessProcessor(), IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, PlayerMaskCallback, MaskEventCallback, IReceiver,
        IMediaPlayer.PlayStateChangeListener, ChatContract.Callback, RewardContract.GetCallback,
        AnimationPlayer.AnimationListener, PollContract.GetPollResultCallback, LuckyDrawContract.SubscribeCallback,
        ManualPushContract.Callback, LuckyDrawContract.Callback, CreatorSubscribeContract.CallBack,
        IFlagContainerService {

    /**
     * The helper takes the processor as an explicit parameter, so the dialog's result callback
     * calls subscribeOrFollowCreator on that instance.
     */
    companion object {

        // Shows the Coupang Live subscribe dialog once the preceding step succeeded
        private fun showCoupangLiveSubscribeDialog(
            context: Context,
            subscribeType: Int,
            processor: PlayerMaskProcessor,
            id: String,
            isSuccess: Boolean
        ) {
            if (!isSuccess) {
                return
            }
            // Both leading slots are passed as null, and the initial subscribe and follow flags
            // are the pair (false, false). The result lambda passes the user's two choices and the
            // creator id on to the processor; for example, subscribe=true and follow=false leads
            // to subscribeOrFollowCreator(true, false, id).
            FollowSubscribePushDialog.show(
                    context,
                    null,
                    null,
                    Pair(getLocalizedString(R.string.coupang_live_text), ""),
                    Pair(false, false),
                    onResult = { subscribe: Boolean, follow: Boolean ->
                        processor.subscribeOrFollowCreator(subscribe, follow, id)
                    },
                    isCoupangLive = true,
                    subscribeType = subscribeType
            )
        }
    }

    /**
     * None of the nullable view, dialog and flag fields below is set in the constructor, so each
     * starts as null or false and gets its value from later callbacks.
     */
    private var purchaseResolver: ProductPurchaseResolver? = null
    private var eventDetail: EventSimpleDetail? = null
    private var subscribeBoardDialog: SubscribeBoardDialog? = null
    private var pendingSubscribeBoardDialog: SubscribeBoardDialog? = null
    private var nudgeDialog: NudgeRecommendationDialog? = null
    private var creatorSubscribed = false
    private var creatorSubscribePending = false
    private var isLiveEnded = false
    private var reportPopup: DefaultTemplatePopupFragment? = null
    private var dialogCount = 0
    private var lastChatText: String? = null
    private var affiliateMarketing: AffiliateMarketingVO? = null
    private var isAffiliateShown = false
    private var announcementView: AnnouncementView? = null
    private var announcementView2: AnnouncementViewV2? = null
    private var flagRaffleView: FlagRaffleViewV2? = null
    private var flagRewardsView: FlagRewardsView? = null
    private var missionFlagView: MissionFlagView? = null
    private var missionFlagView2: MissionFlagViewV2? = null
    private var playerController: LivePlayerController? = null
    private var eventDialogShown = false
    private var drawingGiftDialog: DrawingGiftDialog? = null
    private var progressDialog: ProgressBarDialog? = null
    private var hasPendingPlay = false
    private var shareMediaProvider: ShareMediaProvider? = null
    private var adjustTimeEnabled = false
    private var pendingCount = 0
    private var isChatEnabled = false
    private var deferredFlag = false
    private var isInputEnabled = false
    private var isCouponMissionActive = false
    private var animationTextView: TextView? = null
    private var attached = false

    /**
     * None of these non-null fields has an initializer here; each one is assigned in init, so it
     * must keep an assignment there.
     */
    private var active: Boolean
    private var chatInteractor: ChatContract.Interactor
    private var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor
    private var rewardInteractor: RewardContract.GetInteractor
    private var pollInteractor: PollContract.Interactor
    /**
     * A Lazy holder builds its collaborator only on the first .value access and then returns the
     * same instance on every later access.
     */
    private val luckyDrawInteractorLazy: Lazy<LuckyDrawInteractor>
    private val chatLazy: Lazy<ManualPushInteractor>
    private val interactionInteractor: Lazy<InteractionInteractor>
    private var chatMessages: MutableList<Message>
    private var itemList: MutableList<Message>
    private var disposables: CompositeDisposable
    private val pushDataStore: Lazy<RxPushDataStore>
    private val animationPlayer: AnimationPlayer
    private var eventId: String

    /**
     * Observer instances are kept as fields so that the same object can be passed each time one is
     * registered with a LiveData.
     */
    private val detailObserver: Observer<LiveDetail>
    private val dynamicDetailObserver: Observer<LiveDetailDynamic>
    private val pollResultObserver: Observer<String>
    private val liveDataObserver: Observer<ProductPage>
    private val announceObserver: Observer<String>
    private val chatListObserver: Observer<List<*>>
    private val chatTextObserver: Observer<CharSequence>
    private val autoReleaseObserver: Observer<String>
    private val couponListDialog: Lazy<RoomCouponListDialog?>
    private val couponObserver: Observer<Int>
    private val repositoryLazy: Lazy<EventDialog>
    private val roomMoreToolLazy: Lazy<TextMsgInputDialog?>
    private val lazyInitializer: Lazy<RoomProductListDialog?>
    private val dataLoader: (Product, PurchaseCallback) -> Unit
    private val dataLazy: Lazy<RoomMoreTool>

    init {
        // active copies the stored mute preference once, at construction time; later changes to
        // that preference are not seen unless this field is reassigned.
        this.active = SpLiveStore.getPlayMute2()
        // All four interactors built here share the single network instance passed to the
        // constructor.
        this.chatInteractor = ChatContractor(network)
        this.creatorSubscribeInteractor = SubscribeInteractor(network)
        this.rewardInteractor = RewardInteractor(network, shareAffiliateManager)
        this.pollInteractor = PollInteractor(network)
        // The captured reference is what every lazy factory, observer and function value below
        // receives as its processor argument.
        val processor: PlayerMaskProcessor = this // 将其保存到一个变量中
        this.luckyDrawInteractorLazy =
                lazy<LuckyDrawInteractor> { createLuckyDrawInteractor(processor) }
        this.chatLazy = lazy<ManualPushInteractor> { createManualPushInteractor(processor) }
        this.interactionInteractor = lazy<InteractionInteractor> { createInteractionInteractor(processor) }
        this.chatMessages = ArrayList<Message>()
        this.itemList = ArrayList<Message>()
        this.disposables = CompositeDisposable()
        this.pushDataStore = lazy<RxPushDataStore> { createRxPushDataStore() }
        // The listener is attached before the player is stored, so this processor gets the
        // AnimationListener callbacks for the player's whole lifetime.
        val player = AnimationPlayer()
        player.setListener(this)
        animationPlayer = player
        eventId = ""
        // Each observer only adapts the LiveData callback into a helper call. Go by the helper
        // rather than the field name: for example, announceObserver calls onLuckyDrawStateChanged,
        // chatListObserver calls handleMissionStatuses, and chatTextObserver calls
        // updateAnnouncement.
        this.detailObserver = Observer { info: LiveDetail ->
            handleLiveDetail(processor, info)
        }

        this.dynamicDetailObserver = Observer { info: LiveDetailDynamic ->
            handleDynamicUpdate(processor, info)
        }

        this.pollResultObserver = Observer { answer: String ->
            showToastIfNotEmpty(processor, answer)
        }

        this.liveDataObserver = Observer { page: ProductPage ->
            onProductPageChanged(processor, page)
        }

        this.announceObserver = Observer { value: String ->
            onLuckyDrawStateChanged(processor, value)
        }

        this.chatListObserver = Observer { list: List<*> ->
            handleMissionStatuses(processor, list)
        }

        this.chatTextObserver = Observer { input: CharSequence ->
            updateAnnouncement(processor, input)
        }

        this.autoReleaseObserver = Observer { productId: String ->
            handlePurchaseEvent(processor, productId)
        }

        // The dialog lazies are typed nullable, so their factory may produce null and any reader
        // of .value has to null-check the result.
        this.couponListDialog =
                lazy<RoomCouponListDialog?> { createRoomCouponListDialog(processor) }

        this.couponObserver = Observer { value: Int ->
            onCashbackValueChanged(processor, value)
        }

        this.repositoryLazy = lazy<EventDialog> { createEventDialog(processor) }
        this.roomMoreToolLazy =
                lazy<TextMsgInputDialog?> { createMsgInputDialog(processor) }
        this.lazyInitializer = lazy<RoomProductListDialog?> { createRoomProductListDialog(processor) }
        // This is a plain function value, not a Lazy, so each call passes the product and purchase
        // callback straight to onProductPurchase.
        this.dataLoader = { product: Product, callback: PurchaseCallback ->
            onProductPurchase(processor, product, callback)
        }

        this.dataLazy = lazy<RoomMoreTool> { createRoomMoreTool(processor) }
    }

    /**
     * Each event value is cast to a Pair whose first element is the type key and whose second is
     * the payload. A value that is not a Pair throws ClassCastException, and so does a key that is
     * not a String when eventType is cast.
     */
    private fun handleCustomEvent(event: IMCustomEvent) {
        // The price update runs before the key dispatch and separately from it. It happens only
        // while the product list dialog is showing, the key is "product" and the payload is a
        // GoodsMarkMessage. Because no when branch matches "product", such an event then ends in
        // else.
        val dialog: Dialog? = getProductListDialog()
        if (dialog != null && dialog.isShowing &&
                (event.getValue() as Pair<*, *>).first == "product" &&
                (event.getValue() as Pair<*, *>).second is GoodsMarkMessage
        ) {
            getProductListDialog()?.updatePrices((event.getValue() as Pair<*, *>).second as GoodsMarkMessage)
        }
        val eventType = (event.getValue() as Pair<*, *>).first as String
        when (eventType) {
            "couponMissionAdd" -> {
                // Payloads are read with safe casts, so a payload of the wrong type just skips its
                // branch. The indicator appears only when the mission's batch id equals the
                // current room id.
                val info = (event.getValue() as Pair<*, *>).second as? CouponMissionAddDto
                if (info != null && info.liveRoomBatchId == DataRepository.currentRoomId()) {
                    getCouponListDialog()?.showIndicator()
                }
            }

            "luckyDrawEventStart" -> {
                val message = (event.getValue() as Pair<*, *>).second as? EventStartMessage
                if (message != null) {
                    // The start message is applied first, and only then is any earlier result
                    // dismissed.
                    applyEventStartMessage(message)
                    dismissEventResult()
                }
            }

            "luckyDrawEventInSelecting", "luckyDrawEventHasResult" -> {
                // Both keys are stored as the raw status string, for example
                // "luckyDrawEventInSelecting". setValue notifies observers at once and has to be
                // called on the main thread.
                dataRepository?.luckyDrawStatusLiveData?.setValue(eventType)
            }

            "pollResult" -> {
                val dto = (event.getValue() as Pair<*, *>).second as? LivePollResultDTO
                if (dto != null) {
                    onLivePollResult(dto)
                }
            }

            "couponMissionFinish" -> {
                val dto = (event.getValue() as Pair<*, *>).second as? CouponMissionFinishDto
                // The room check matches the one in couponMissionAdd, so a mission finished in
                // another room leaves the coupon dialog unchanged.
                if (dto != null && DataRepository.currentRoomId() == dto.liveRoomBatchId) {
                    // When the coupon dialog is open, its special tab is reloaded in place; when
                    // it is closed, only the indicator is shown.
                    val couponDialog: Dialog? = getCouponListDialog()
                    if (couponDialog != null && couponDialog.isShowing) {
                        getCouponListDialog()?.reloadSpecialTab()
                    } else {
                        getCouponListDialog()?.showIndicator()
                    }
                }
            }

            "hostChat" -> {
                // The message is delivered even when the payload cast fails, and in that case it
                // carries only the "hostChat" type.
                val hostChatMessage: Message = Message()
                hostChatMessage.messageType = "hostChat"
                val hostChatDto = (event.getValue() as Pair<*, *>).second as? HostChatDto
                if (hostChatDto != null) {
                    hostChatMessage.nickname = hostChatDto.chatType
                    hostChatMessage.body = hostChatDto.userId ?: ""
                    hostChatMessage.userId = hostChatDto.chatMessage
                    hostChatMessage.content = hostChatDto.chatMessage
                }
                deliverMessage(hostChatMessage, null)
                // After the message is delivered, the vendor reply data, if present, is tagged
                // with the current player key.
                val vendorReplyData = this.dataRepository?.vendorReplyData
                if (vendorReplyData != null) {
                    vendorReplyData.liveId = this.playerKey
                }
            }

            "pollStart" -> {
                val dto = (event.getValue() as Pair<*, *>).second as? LivePollQuestionDTO
                if (dto != null) {
                    showPollQuestion(dto)
                }
            }

            "roomNotification" -> {
                val vo = (event.getValue() as Pair<*, *>).second as? NotificationVO
                if (vo != null) {
                    this.playerController?.handleNotification(vo)
                }
            }

            "liveAnnounce" -> {
                val info = (event.getValue() as Pair<*, *>).second as? AnnounceMessage
                if (info != null) {
                    // The event dialog is switched to announcement-only mode before the title is
                    // published to announceLiveData.
                    getEventDialog()?.setAnnouncementOnly(true)
                    this.dataRepository?.announceLiveData?.setValue(info.title)
                }
            }

            "viewerPaymentCompleted" -> {
                val info = (event.getValue() as Pair<*, *>).second as? ProductPurchasedMessage
                if (info != null) {
                    onProductPurchased(info)
                }
            }

            "chatReply" -> {
                // As with hostChat, the message is delivered even when there is no HostReplyDto
                // payload.
                val replyMessage: Message = Message()
                replyMessage.messageType = "chatReply"
                val hostReplyDto = (event.getValue() as Pair<*, *>).second as? HostReplyDto
                if (hostReplyDto != null) {
                    val replyType = hostReplyDto.replyType
                    // A replyType of 1 selects "VENDOR_CHAT"; null, 0, 2 or any other value
                    // selects "CREATOR_CHAT".
                    replyMessage.imageUrl =
                            if (replyType == null || replyType != 1) "CREATOR_CHAT" else "VENDOR_CHAT"
                    replyMessage.profileUrl = hostReplyDto.customerNickName
                    replyMessage.iconUrl = hostReplyDto.replierAnswer
                    replyMessage.content = hostReplyDto.replierAnswer
                    replyMessage.body = hostReplyDto.replierImId ?: ""
                }
                deliverMessage(replyMessage, null)
                // The bottom bar state is set to true after every chat reply, whether or not a
                // payload was present.
                this.playerController?.setBottomBarState(true)
            }

            else -> return
        }
    }

    /**
     * Passes the detail straight to addRaffleFlag, with no filtering.
     */
    private fun handleEventSimpleDetail(detail: EventSimpleDetail) {
        addRaffleFlag(detail)
    }

    /**
     * Only GROUP messages are handled; messages of any other type are ignored completely.
     */
    private fun handleImMessage(message: ImMessage) {
        if (message.type == ImMessageType.GROUP) {
            val paramMessage: Message = Message()
            paramMessage.userName = message.user.name
            paramMessage.content = message.data.toString()
            paramMessage.body = message.user.id

            // The message is passed along with itemList, whereas messages built from custom events
            // pass null as the list.
            deliverMessage(paramMessage, this.itemList)
            // Only messages this user sent are reported back and counted toward the nudge.
            if (message.bySelf) {
                // The report uses the current player key as the room. vendorItemId is filled in
                // only when extraData is a ChatLogInfo and is null otherwise.
                chatInteractor.reportImMessage(
                        this.playerKey,
                        MessageDto(
                                type = "chat",
                                subType = "chat",
                                userId = message.user.id,
                                nickName = message.user.name,
                                content = message.data.toString(),
                                vendorItemId = if ((message.extraData is ChatLogInfo)) (message.extraData as ChatLogInfo).vendorItemId else null,
                                isHost = false,
                                imageUrl = null,
                                extra = null
                        )
                )

                // commentSent is incremented on the current value object in place, so a value of 2
                // becomes 3. When the LiveData or its value is null, nothing is incremented.
                val nudgeLiveData = this.dataRepository?.nudgeLiveData
                if (nudgeLiveData != null) {
                    val nudgeLiveData2 = this.dataRepository?.nudgeLiveData
                    val value = nudgeLiveData2?.value
                    if (value != null) {
                        val nudgeLiveData3 = this.dataRepository?.nudgeLiveData
                        val value2 = nudgeLiveData3?.value
                        val i = value2?.commentSent ?: 0
                        value.commentSent = i + 1
                    }
                }
                // postValue publishes the same, now changed, object again so that observers hear
                // about the new count. It hands delivery to the main thread, so this works from
                // any thread. If the current value is null, null is posted.
                val nudgeLiveData4 = this.dataRepository?.nudgeLiveData
                if (nudgeLiveData4 != null) {
                    val nudgeLiveData5 = this.dataRepository?.nudgeLiveData
                    nudgeLiveData4.postValue(nudgeLiveData5?.value)
                }
            }
        }
    }
}
