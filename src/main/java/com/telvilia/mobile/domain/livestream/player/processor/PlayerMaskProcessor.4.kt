/*
 * Shows and wires the interactive popups and dialogs that sit over a live-stream player: a
 * campaign subscription popup, a cashback dialog, coupon and product lists, poll questions,
 * purchase effects and a recommendation dialog. Incoming poll and purchase messages are applied
 * only when their batch id matches the repository's current object id, so data for another
 * broadcast is ignored. Results flow back out as events sent through the dispatcher, such as
 * EventCouponRefresh and NudgeRefresh, and as writes into repository LiveData. Dialogs and
 * interactors are held in lateinit Lazy fields that are read through private getters, so each Lazy
 * must be assigned before its getter is first used, or Kotlin throws
 * UninitializedPropertyAccessException. Every path null-checks dispatcher and dataRepository and
 * does nothing when they are absent.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.CampaignDTO
import com.telvilia.mobile.domain.livestream.dto.LivePollQuestionDTO
import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO
import com.telvilia.mobile.domain.livestream.internal.WorkerExecutor
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomDummyPresenter
import com.telvilia.mobile.domain.livestream.liveroom.cashback.CashbackDialogFragment
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.liveroom.more.RoomMoreTool
import com.telvilia.mobile.domain.livestream.liveroom.nudge.NudgeRecommendationDialog
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.EventDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomCouponListDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomPollQuestionDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomProductListDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.TextMsgInputDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.InteractionInteractor
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.Coupon
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.ProductPurchasedMessage
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCouponRefresh
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.NudgeRefresh
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isContextAlive
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import java.util.Random

/**
 * Implements the player listeners and the interactor callback contracts so this one object can be
 * passed directly as the callback, as handlePollResult does when it passes this to getPollOption.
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
    CreatorSubscribeContract.CallBack, IFlagContainerService {

    companion object

    private lateinit var network: CoupangNetwork
    /**
     * Each Lazy field below is resolved only on the first read of its matching getter, and later
     * reads return the same instance.
     */
    private lateinit var interactionInteractorLazy: Lazy<InteractionInteractor>
    private lateinit var pollInteractor: PollContract.Interactor
    private lateinit var itemList: List<Any?>
    private lateinit var rewardInteractor: RewardContract.GetInteractor
    private lateinit var textMsgInputDialogLazy: Lazy<TextMsgInputDialog?>
    private lateinit var eventDialogLazy: Lazy<EventDialog?>
    private var affiliateMarketing: AffiliateMarketingVO? = null

    private lateinit var luckyDrawInteractorLazy: Lazy<LuckyDrawInteractor>
    private lateinit var roomMoreToolLazy: Lazy<RoomMoreTool>
    private var missionFlagView2: MissionFlagViewV2? = null

    private var pendingCount = 0
    private var deferredFlag = false
    private var playerController: LivePlayerController? = null
    private var eventDialogShown = false

    private lateinit var couponListDialogLazy: Lazy<RoomCouponListDialog?>
    private lateinit var couponObserver: Observer<Any>

    private lateinit var pushDataStoreLazy: Lazy<RxPushDataStore>

    private lateinit var productListDialogLazy: Lazy<RoomProductListDialog>
    private var progressDialog: ProgressBarDialog? = null

    private var attached = false

    // Shows the cashback dialog whenever a positive trigger value arrives
    private val cashbackObserver = Observer<Int> { count ->
        if (count > 0) {
            showCashbackDialog(count)
        }
    }
    private lateinit var manualPushInteractorLazy: Lazy<ManualPushInteractor>

    private lateinit var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor
    private var active = false
    private var dialogCount = 0

    private var nudgeDialog: NudgeRecommendationDialog? = null


    /**
     * The body view is inflated with a null root, so its own root layout params are not applied by
     * a parent. The date line always gets receiveTime, but the title and body texts are filled
     * only when campaignDTO is non-null; otherwise those views keep whatever the layout defines.
     */
    private fun showCampaignSubscribePopup(
        receiveTime: String,
        campaignDTO: CampaignDTO?
    ) {
        val builder: RdsPopup.DefaultBuilder = RdsPopup.DefaultBuilder()
        val popupView = LayoutInflater.from(dispatcher?.context)
            .inflate(R.layout.popup_body_campaign_subscribe, null)
        popupView?.let { view ->
            view.findViewById<TextView>(R.id.text_date)?.run {
                text = getLocalizedString(
                    R.string.push_board,
                    receiveTime,
                    getLocalizedString(R.string.agree_receive_travel_recommendation)
                )
            }
            campaignDTO?.let {
                view.findViewById<TextView>(R.id.text_campaign_title)?.run {
                    text = getLocalizedString(
                        R.string.receive_notification_will_get_money,
                        it.deliveryAmount
                    )
                }
                view.findViewById<TextView>(R.id.text_campaign_body)?.run {
                    text = getLocalizedString(
                        R.string.travel_campaign_desc,
                        it.deliveryTimeStr,
                        it.activityTimeStr
                    )
                }
            }

            view.findViewById<TextView>(R.id.text_bottom)?.run {
                text = getLocalizedString(R.string.push_info)
            }
        }
        builder.setContentView(popupView!!)
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(getLocalizedString(R.string.str_confirm))
        // The confirm button resets dialogCount and shows the confirmation snack bar only when a
        // primary container exists, but it always dismisses the popup.
        builder.setNegativeButtonClickListener { _, popup ->
            dispatcher?.primaryContainer?.let { container ->
                dialogCount = 0
                SnackBar.obtain(container)
                    .withTextRes(R.string.coupang_live_recommendation_has_been_set)
                    .show()
            }
            popup.dismiss()
        }
        builder.build().showWithDefaultTag(dispatcher?.context)
    }

    private val manualPushInteractor: ManualPushInteractor
        get() = manualPushInteractorLazy.value

    private val couponListDialog: RoomCouponListDialog?
        get() = couponListDialogLazy.value

    /**
     * Passes the current subscribeState into the dialog and writes a non-null answer back into the
     * product data. A false answer also calls requestSubscribe(1). The tag carries the trigger
     * value, so a value of 2 gives "cashback_by_2". The dialog is shown only when a
     * FragmentActivity is found and still alive.
     */
    private fun showCashbackDialog(showWhat: Int) {
        dispatcher?.context?.let { findFragmentActivity(it) }?.let { fragmentActivity ->
            if (isContextAlive(fragmentActivity)) {
                CashbackDialogFragment.newInstance(
                    dataRepository?.productLoader?.getDataLiveData()?.value?.subscribeState
                ) {
                    if (it != null) {
                        dataRepository?.productLoader?.getDataLiveData()?.value?.subscribeState = it
                    }
                    if (it == false) {
                        requestSubscribe(1)
                    }
                }.show(fragmentActivity.supportFragmentManager, "cashback_by_$showWhat")
            }
        }
        // Runs after the lookup whether or not the dialog was shown.
        dataRepository?.setBitrate(0)
    }

    private val eventDialog: EventDialog?
        get() = eventDialogLazy.value

    private val luckyDrawInteractor: LuckyDrawInteractor
        get() = luckyDrawInteractorLazy.value

    private val roomMoreTool: RoomMoreTool
        get() = roomMoreToolLazy.value

    /**
     * With no detail data loaded, feedType falls back to -1 before the download call. After the
     * download the coupon state is reset and the list is reopened at tab 0.
     */
    private fun applyCoupon(coupon: Coupon) {
        val targetInfo = dataRepository?.detailLoader?.getDataLiveData()?.value
        val feedType = targetInfo?.feedType ?: -1
        couponListDialog?.downloadCoupon2(coupon, feedType, true)
        dataRepository?.couponState?.resetCoupon()
        refreshCouponList(0)
    }

    private val textMsgInputDialog: TextMsgInputDialog?
        get() = textMsgInputDialogLazy.value

    /**
     * The refresh event is sent only when showAtTab reports success, so a failed load leaves other
     * listeners untouched.
     */
    private fun refreshCouponList(i: Int) {
        couponListDialog?.showAtTab(i) { success ->
            if (success) {
                dispatcher?.sendEvent(EventCouponRefresh)
            }
        }
    }

    private val productListDialog: RoomProductListDialog
        get() = productListDialogLazy.value

    private val pushDataStore: RxPushDataStore
        get() = pushDataStoreLazy.value

    /**
     * A true result from the login check opens the text input dialog at once. A false result
     * schedules the same dialog through WorkerExecutor and shows it only if the context is still
     * alive when the task runs.
     */
    private fun requestLoginAndRefreshPush() {
        dispatcher?.context?.let { context ->
            CrossIntentUtils.checkCrossAction(context, CrossAction.Login) { loggedIn ->
                if (loggedIn) {
                    textMsgInputDialog?.let { TouchHookDispatcher.showDialog(it) }
                } else {
                    WorkerExecutor.postDelayed({
                        if (dispatcher?.context?.let { isContextAlive(it) } == true) {
                            textMsgInputDialog?.let { TouchHookDispatcher.showDialog(it) }
                        }
                    }, 32L)
                }
            }
            // This refresh runs right after checkCrossAction returns, not inside its callback, and
            // it is skipped when the host is not a LiveRoomActivity or its presenter is not a
            // LiveRoomDummyPresenter.
            val presenter = (findActivity(context) as? LiveRoomActivity)?.presenter as? LiveRoomDummyPresenter
            presenter?.refreshManualPushOnce(false)
        }
    }

    private val interactionInteractor: InteractionInteractor
        get() = interactionInteractorLazy.value

    /**
     * ViewModelProvider scoped to the activity returns the same DataRepository instance for every
     * caller in that activity. The getter returns null when the context has no FragmentActivity.
     */
    private val viewModel: DataRepository?
        get() {
            val activity = dispatcher?.context?.let { findFragmentActivity(it) }
            if (activity != null) return ViewModelProvider(activity)[DataRepository::class.java]
            return null
        }

    /**
     * Only polls of type 0 for the current broadcast are handled. Options already cached in the
     * repository are used at once and the method returns. Otherwise they are fetched through
     * pollInteractor, with this as the callback.
     */
    private fun handlePollResult(dto: LivePollResultDTO) {
        if (dto.pollInfo.type != 0) return
        if (dataRepository?.currentObjectId != dto.pollInfo.liveBatchId) return
        dataRepository?.getOptions(dto.pollInfo.id)?.let {
            updatePollResult(dto, it)
            return
        }
        pollInteractor.getPollOption(dto.pollInfo.id, dto, this)
    }

    /**
     * Does nothing while nudgeDialog is set, so repeated calls do not stack dialogs. Both the
     * first binding and every refresh take their list from limitNudgeEntities, which is handed a
     * lambda that sends NudgeRefresh.
     */
    private fun showNudgeDialog() {
        if (nudgeDialog == null) {
            val fragmentManager = dispatcher?.context?.let { findFragmentActivity(it) }?.supportFragmentManager
            val userName = dataRepository?.nudgeInfo?.userName
            val recommendations = dataRepository?.limitNudgeEntities {
                dispatcher?.sendEvent(NudgeRefresh)
            }
            nudgeDialog = NudgeRecommendationDialog.show(
                fragmentManager,
                userName,
                recommendations,
                { dialog ->
                    dialog.bindRecommendations(dataRepository?.limitNudgeEntities {
                        dispatcher?.sendEvent(NudgeRefresh)
                    })
                },
                {
                    // The second callback finishes the whole host activity, not just the dialog.
                    dispatcher?.context?.let { findFragmentActivity(it) }?.finish()
                }
            )
        }
    }

    /**
     * Uses the same type 0 and batch id filters as handlePollResult. The snack bar is tied to the
     * primary container, so it shows after a successful submit even though the dialog has its own
     * window.
     */
    private fun handlePollQuestion(dto: LivePollQuestionDTO) {
        if (dto.pollInfo.type != 0) return
        if (dataRepository?.currentObjectId != dto.pollInfo.liveBatchId) return
        dispatcher?.primaryContainer?.let { primaryContainer ->
            val pollDialog =
                RoomPollQuestionDialog(primaryContainer.context, dataRepository = dataRepository) {
                    SnackBar.obtain(primaryContainer)
                        .withTextRes(R.string.live_poll_submit_successful)
                        .show()
                }
            pollDialog.bindPoll(dto)
            TouchHookDispatcher.showDialog(pollDialog)
        }
    }

    /**
     * batchId is compared as a string because currentObjectId holds the id as text. Assigning
     * value uses LiveData setValue, which must run on the main thread. The purchase effect is
     * shown only when the message carries a total order count.
     */
    private fun handleProductPurchased(message: ProductPurchasedMessage) {
        val repository = dataRepository
        if (repository != null && message.batchId.toString() == repository.currentObjectId) {
            repository.detailLiveData.value = message
            message.totalOrderCount?.let { showPurchaseEffect(it) }
        }
    }

    /**
     * nextInt(4) yields 0 to 3, so the delay passed to postDelayed is 3000 to 6000. Any open event
     * dialog is dismissed first, but only when eventDialogShown is true.
     */
    private fun showEventDialogDelayed() {
        if (eventDialogShown) {
            eventDialog?.let { it.dismiss() }
        }
        dispatcher?.primaryContainer?.let {
            it.postDelayed({
                dismissGiftAndDraw()
            },
                (Random().nextInt(4) + 3) * 1000L
            )
        }
    }
}
