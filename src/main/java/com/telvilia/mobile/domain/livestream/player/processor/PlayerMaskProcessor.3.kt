/*
 * Drives the live-room overlay for one player: it answers media-player and mask callbacks, opens
 * the product, coupon and event dialogs, holds back chat and item messages until outstanding
 * requests settle, and builds and tracks share actions. The dispatcher and dataRepository are read
 * fresh on most calls, so a null context or repository makes a step do nothing rather than fail.
 * Messages pass through deliverMessage, which buffers them while isChatEnabled is false;
 * finishPendingRequest flushes both buffers and opens delivery once pendingCount drops to zero.
 * Share media registration and unregistration work on the same provider instance, so register must
 * come before unregister for removal to match.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.liveroom.nudge.NudgeRecommendationDialog
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.util.ShareTypeMappingUtil
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.command.ShareCommand
import com.telvilia.mobile.domain.livestream.player.command.createLiveDetailShare
import com.telvilia.mobile.domain.livestream.player.component.floatview.CoupangLivePlayerFloatManager
import com.telvilia.mobile.domain.livestream.player.component.floatview.ShareMediaProvider
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.EventDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomCouponListDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomProductListDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.InteractionInteractor
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.Coupon
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.EventStartMessage
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.player.model.ReportCustomerChatMsgDTO
import com.telvilia.mobile.domain.livestream.player.model.getLiveDetail
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.PurchaseCallback
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.MissionCouponFlagRefresh
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.isAlive
import com.telvilia.mobile.domain.livestream.widget.view.FlagRaffleViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * The one network instance passed in here is shared by every lazily created interactor and dialog
 * below.
 */
class PlayerMaskProcessor(private val network: CoupangNetwork) : AbsBusinessProcessor(), IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, PlayerMaskCallback, MaskEventCallback,
    IReceiver, IMediaPlayer.PlayStateChangeListener, ChatContract.Callback,
    RewardContract.GetCallback, AnimationPlayer.AnimationListener, PollContract.GetPollResultCallback, LuckyDrawContract.SubscribeCallback,
    ManualPushContract.Callback, LuckyDrawContract.Callback,
    CreatorSubscribeContract.CallBack, IFlagContainerService {
    /**
     * Used by the product click listener and handed to the product list dialog; while null, a
     * product click is only tracked and opens nothing.
     */
    private var purchaseResolver: ProductPurchaseResolver? = null
    private var eventSimpleDetail: EventSimpleDetail? = null
    private var nudgeDialog: NudgeRecommendationDialog? = null
    private var affiliateMarketingVO: AffiliateMarketingVO? = null
    private var flagRaffleView: FlagRaffleViewV2? = null
    private var playerController: LivePlayerController? = null
    /**
     * Set only inside eventDialog's lazy initializer when a context exists, so it tells whether
     * the dialog was built without reading eventDialog, which would build it.
     */
    private var eventDialogCreated = false
    private var shareMediaProvider: ShareMediaProvider? = null
    /**
     * Gates adjustServerTime; while false no server time request is made.
     */
    private var adjustTimeEnabled = false
    /**
     * Counts outstanding requests; only a decrement that lands exactly on zero triggers the flush
     * in finishPendingRequest.
     */
    private var pendingCount = 0
    /**
     * While false, deliverMessage puts messages into the buffer it is given instead of passing
     * them to the controller.
     */
    private var isChatEnabled = false
    /**
     * Set when a subscription result comes back unsuccessful, so the dialog can still be shown
     * later.
     */
    private var subscribeDialogPending = false
    /**
     * These lateinit interactors must be assigned before use; for example reportChatMessage reads
     * chatInteractor and throws if it is still unset.
     */
    private lateinit var chatInteractor: ChatContract.Interactor
    private lateinit var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor
    private lateinit var rewardInteractor: RewardContract.GetInteractor
    private lateinit var pollInteractor: PollContract.Interactor
    /**
     * Buffer for chat messages that arrive before delivery is enabled; flushed before itemList.
     */
    private var chatMessages: MutableList<Message> = mutableListOf()
    private var itemList: MutableList<Message> = mutableListOf()

    /**
     * The interactors are built on first access, all sharing the constructor's network.
     */
    private val manualPushInteractor by lazy { ManualPushInteractor(network) }

    private val luckyDrawInteractor by lazy { LuckyDrawInteractor(network) }

    private val interactionInteractor by lazy { InteractionInteractor(network) }

    /**
     * Backed by the app-wide shared preferences singleton and created only when first read.
     */
    private val rxPushDataStore by lazy {
        RxPushDataStore(CoupangSharedPref.getInstance().sharedPreferences)
    }

    /**
     * The PurchaseCallback argument is ignored; every click is tracked as a "list" click from
     * "liveRoom" before details open with the second argument true.
     */
    private val productClickListener: (Product, PurchaseCallback?) -> Unit = { product, _ ->
        StreamTracker.trackProductClick(dataRepository, "list", product, "liveRoom")
        purchaseResolver?.gotoDetails(product, true)
    }

    /**
     * Kotlin lazy runs once, so if the dispatcher or context is null at first access the dialog
     * stays null for the processor's lifetime; purchaseResolver is captured as it was at that
     * moment.
     */
    private val productListDialog by lazy {
        dispatcher?.context?.let {
            RoomProductListDialog(it, network, dataRepository, productClickListener, purchaseResolver)
        }
    }

    /**
     * Refresh in the coupon dialog sends MissionCouponFlagRefresh through the dispatcher, and
     * subscribe toggles are forwarded to applyCouponSubscription with the coupon and its new
     * state.
     */
    private val couponListDialog by lazy {
        dispatcher?.context?.let { context ->
            RoomCouponListDialog(context, network, dataRepository).also { dialog ->
                dialog.setOnRefreshListener {
                    dispatcher?.sendEvent(MissionCouponFlagRefresh)
                }
                dialog.setOnSubscribeListener { coupon: Coupon, subscribed: Boolean ->
                    applyCouponSubscription(coupon, subscribed)
                }
            }
        }
    }

    /**
     * The live id falls back to an empty string when there is no repository at creation time.
     */
    private val eventDialog by lazy {
        dispatcher?.context?.let { context ->
            eventDialogCreated = true
            EventDialog(context, network, dataRepository?.liveId ?: "", this)
        }
    }

    /**
     * Ignores the emitted page and re-reads the loader's current value inside
     * showRecommendedProducts.
     */
    private val productPageObserver = Observer<ProductPage> {
        showRecommendedProducts()
    }

    /**
     * Only the two lucky-draw states below are handled; any other string is ignored.
     */
    private val luckyDrawStateObserver = Observer<String> { state ->
        when (state) {
            "luckyDrawEventInSelecting" -> {
                // A null flagRaffleView gives null, which is not equal to false, so nothing is
                // shown until the view exists.
                if (flagRaffleView?.isDialogShowing() == false) {
                    showLuckyDrawSelecting()
                }
            }
            "luckyDrawEventHasResult" -> {
                if (flagRaffleView?.isDialogShowing() == false) {
                    showLuckyDrawResult()
                }
            }
        }
    }

    // Shows the matching subscribe dialog once the subscription succeeded, otherwise keeps it pending.
    private fun handleSubscribeResult(
        programSubscribe: Boolean,
        followSubscribe: Boolean,
        context: Context,
        forceShow: Boolean,
        success: Boolean
    ): Unit {
        // Priority is program, then follow, then streamer; forceShow only affects the streamer
        // dialog.
        if (success) {
            if (programSubscribe) {
                showProgramSubscribeDialog()
            } else if (followSubscribe) {
                showFollowSubscribeDialog()
            } else {
                showStreamerSubscribeDialog(context, forceShow)
            }
        } else {
            subscribeDialogPending = true
        }
    }

    /**
     * Passes nulls through when the live detail has not loaded yet.
     */
    private fun trackStreamer() {
        StreamTracker.trackStreamer(
            dataRepository?.liveDetailLoader?.liveData?.value?.streamerUserId,
            dataRepository?.liveId
        )
    }

    /**
     * Proceeds only with a non-empty product list and a live activity that is not finishing.
     */
    private fun showRecommendedProducts() {
        val productPage = dataRepository?.productPageLoader?.liveData?.value
            ?.takeIf { !it.entityList.isNullOrEmpty() }
        val activity = dispatcher?.context?.findActivity()

        if (productPage != null && activity != null && !activity.isFinishing) {
            // The view model is scoped to the activity, so its recommendation record is shared by
            // every player in that activity.
            val viewModel = ViewModelProvider(activity).get(ShortVideoActivityViewModel::class.java)
            if (viewModel.shouldRecommend(playerKey, true)) {
                // The room is recorded before any dialog opens, whichever branch follows.
                viewModel.addExitedRoom(playerKey)
                if (DataRepository.isDirectProductClickEnabled()) {
                    // A null current vid is looked up as 0; when no product matches, nothing is
                    // opened.
                    productPage.findProductByVid(dataRepository?.currentVid ?: 0L)?.let {
                        productListDialog?.invokeProductClick(it)
                    }
                } else {
                    productListDialog?.let {
                        TouchHookDispatcher.showDialog(it)
                    }
                }
            }
        }
    }

    // Once every pending request has finished, the queued messages are delivered.
    private fun finishPendingRequest() {
        // Prefix decrement: with a count of 2, the first call leaves 1 and does nothing, and the
        // second reaches 0 and flushes.
        if (--pendingCount == 0) {
            // If the context is no longer alive at zero, both buffers are kept and chat stays
            // disabled.
            if (dispatcher?.context?.isAlive() == true) {
                // flushMessages delivers with a null list, so these messages reach the controller
                // even though isChatEnabled is still false here.
                flushMessages(chatMessages)
                flushMessages(itemList)
                isChatEnabled = true
            }
        }
    }

    private fun unregisterShareMedia() {
        // Removes the same provider instance that registerShareMedia added.
        CoupangLivePlayerFloatManager.getInstance()?.removeShareMediaProvider(shareMediaProvider)
    }

    private fun updateEventTime(message: EventStartMessage) {
        // Runs only when dynamic live detail is loaded; eventSimpleDetail is replaced with the
        // result of updating its event time.
        dataRepository?.liveDetailDynamicLoader?.liveData?.value?.let {
            eventSimpleDetail = it.updateEventTime(message)
        }
    }

    private fun registerShareMedia() {
        // Built once and reused, so later registrations and the removal all refer to one instance.
        if (shareMediaProvider == null) {
            shareMediaProvider = object : ShareMediaProvider {
                // Each getter reads the dispatcher at call time, so the float manager sees current
                // context and player state, or null after the dispatcher is gone.
                override fun getContext(): Context? {
                    return dispatcher?.context
                }

                override fun getMediaContext(): MediaSourceContext? {
                    return dispatcher?.mediaSourceContext
                }

                override fun getMediaPlayerContext(): IMediaPlayerContext? {
                    return dispatcher?.mediaPlayerContext
                }

                override fun getOnInfoListener(): IMediaPlayer.OnInfoListener {
                    return object : IMediaPlayer.OnInfoListener {
                        override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                            // Info events received through the float manager are routed back into
                            // this processor's own onInfo.
                            return this@PlayerMaskProcessor.onInfo(mp, what, extra)
                        }
                    }
                }

                override fun reStore() {
                    dispatcher?.restore()
                }
            }
        }
        CoupangLivePlayerFloatManager.getInstance()?.addShareMediaProvider(shareMediaProvider)
    }

    private fun deliverMessage(message: Message, list: MutableList<Message>?) {
        // A null list forces immediate delivery; with no controller the message is dropped.
        if (!isChatEnabled && list != null) {
            list.add(message)
        } else {
            playerController?.handleMessage(message)
        }
    }

    private fun reportChatMessage(message: Message, reportType: String) {
        // Null sender id, content and live id are sent as empty strings; the result comes back to
        // this processor as the callback.
        chatInteractor.reportMessage(
            ReportCustomerChatMsgDTO(
                dataRepository?.liveId ?: "",
                "",
                message.senderId ?: "",
                message.content ?: "",
                1,
                message.messageId,
                reportType
            ),
            this
        )
    }

    private fun share(marketingVO: AffiliateMarketingVO? = null) {
        // Returns silently when there is no context or no live detail.
        val context = dispatcher?.context ?: return
        val liveDetail = dataRepository?.getLiveDetail() ?: return
        val shareVO = createLiveDetailShare(liveDetail)

        if (marketingVO != null) {
            // Share options are copied only when the agreement status is non-empty and not
            // "OPT-OUT".
            if (StringUtil.isNotEmpty(marketingVO.agreementDetailStatus)
                && "OPT-OUT" != marketingVO.agreementDetailStatus
            ) {
                shareVO.setOptions(marketingVO.options)
            }
            // A non-empty landing URL replaces the share URL, web URL and marketing link together.
            if (StringUtil.isNotEmpty(marketingVO.landingUrl)) {
                shareVO.setUrl(marketingVO.landingUrl)
                shareVO.setWebUrl(marketingVO.landingUrl)
                shareVO.setMarketingLink(marketingVO.landingUrl)
            }
            // With an explicit marketing object its landing type and share source are always
            // applied, even if null.
            shareVO.setLandingType(marketingVO.landingType)
            shareVO.setShareSource(marketingVO.shareSource)
        } else {
            // Without an argument, the stored affiliateMarketingVO contributes only landing type
            // and share source, never URLs or options.
            affiliateMarketingVO?.let {
                shareVO.setLandingType(it.landingType)
                shareVO.setShareSource(it.shareSource)
            }
        }

        ShareCommand(context) { shareType ->
            dataRepository?.let { repository ->
                StreamTracker.trackShare(
                    repository.liveId,
                    repository.liveDetailLoader.liveData.value?.title ?: "",
                    repository.liveDetailDynamicLoader.liveData.value?.followState ?: false,
                    repository.liveDetailLoader.liveData.value?.streamerUserId ?: "",
                    repository.liveDetailLoader.liveData.value?.streamerUserName ?: "",
                    if (repository.liveDetailLoader.liveData.value?.isShortForm == true) {
                        // Short-form content is tracked with feed type 5; otherwise the stored
                        // feed type is used, or -1 when missing.
                        5L
                    } else {
                        repository.liveDetailLoader.liveData.value?.feedType ?: -1L
                    },
                    "live",
                    ShareTypeMappingUtil.mapShareType(shareType!!),
                    repository.trackExtra
                )
            }
        }.execute(shareVO)
    }

    private fun adjustServerTime() {
        if (adjustTimeEnabled) {
            luckyDrawInteractor.adjustTime(object : LuckyDrawContract.TimeCallback {
                override fun onGetTimeFromServer(time: Long) {
                    // postValue is used because the callback may arrive off the main thread;
                    // observers get the time on the main thread.
                    dataRepository?.serverTime?.postValue(time)
                }
            })
        }
    }

    private fun flushMessages(list: MutableList<Message>) {
        // Iterates over a copied array, then clears the list, so every buffered message is
        // delivered once in arrival order.
        for (message in list.toTypedArray()) {
            deliverMessage(message, null)
        }
        list.clear()
    }

    companion object
}
