/*
 * A player-mask processor that turns live-room state and user actions into dialogs, snack bars and
 * flags drawn over the player. It holds the subscribe board, drawing-gift dialog and chat input
 * dialog in fields and builds each one only while its field is empty. Confirming a subscription
 * can lead on to applying or re-showing a pending coupon from the repository's coupon state.
 * Live-detail dynamic data sets the chat input nickname, starts host-chat loading, replays message
 * history and shows a reward flag. Most UI steps need the dispatcher's context or primary
 * container and do nothing when it is null.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.DrawingGiftDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.liveroom.more.RoomMoreTool
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.TextMsgInputDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionDetailInfoDto
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.getLiveDetail
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getResString
import com.telvilia.mobile.domain.livestream.util.isActivityAlive
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.rds.units.SnackBar
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Gets player events and the callbacks of several interactors through the interfaces it
 * implements, so the fields below hold state that those callbacks share.
 */
class PlayerMaskProcessor : AbsBusinessProcessor(), IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener, PlayerMaskCallback, MaskEventCallback, IReceiver, IMediaPlayer.PlayStateChangeListener,
    ChatContract.Callback, RewardContract.GetCallback, AnimationPlayer.AnimationListener, PollContract.GetPollResultCallback,
    LuckyDrawContract.SubscribeCallback, ManualPushContract.Callback, LuckyDrawContract.Callback,
    CreatorSubscribeContract.CallBack, IFlagContainerService {

    companion object

    /**
     * Both subscribe-board methods return early while this is set, so only one board exists at a
     * time; onConfirm sets it back to null.
     */
    private var pendingSubscribeBoardDialog: SubscribeBoardDialog? = null
    private var isLiveEnded: Boolean = false
    private var isInputEnabled: Boolean = false
    /**
     * Each confirmed board sets this back to 0; the value 1 makes showSubscribeBoard choose a
     * creator or vendor message instead of the generic one.
     */
    private var subscribeType = 0
    /**
     * Cleared together with pendingSubscribeBoardDialog when a board is confirmed.
     */
    private var pendingSubscribeTarget: String? = null
    private var missionFlagView2: MissionFlagViewV2? = null
    private var playerController: LivePlayerController? = null
    private var eventDialogShown = false
    private var drawingGiftDialog: DrawingGiftDialog? = null
    private var progressDialog: ProgressBarDialog? = null
    /**
     * Set to true by the drawing gift dialog's callback.
     */
    private var hasPendingPlay = false
    private var creatorSubscribePending = false
    private var isCouponMissionActive = false
    private var messageBlocked = false
    private val network: CoupangNetwork
    private var active: Boolean = false
    private var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor? = null
    private var rewardInteractor: RewardContract.GetInteractor

    /**
     * Built from the primary container's lifecycle owner; if the dispatcher, container or owner is
     * missing the result is null, and lazy keeps that first result.
     */
    private val roomMoreTool by lazy {
        dispatcher?.primaryContainer?.findLifecycleOwner()?.let { RoomMoreTool(it) }
    }

    /**
     * Building the dialog also shows it and attaches the send listener, so the first read of this
     * property puts the input dialog on screen; if the dispatcher has no context then, the
     * property stays null.
     */
    private val msgInputDialog: TextMsgInputDialog? by lazy {
        val context = dispatcher?.context ?: return@lazy null
        TextMsgInputDialog(context, repository, R.style.MlvbInputDialog).apply {
            val activity = context as? Activity
            // The width is set to the display width only when the context is an Activity with a
            // window manager and the dialog has a window; otherwise the default layout stays.
            if (activity != null) {
                val windowManager = activity.windowManager
                if (windowManager != null) {
                    val window = this.window
                    if (window != null) {
                        val lp: WindowManager.LayoutParams = window.attributes
                        lp.width = windowManager.defaultDisplay.width
                        window.attributes = lp
                        // Resize mode lets the layout shrink above the soft keyboard, and
                        // STATE_VISIBLE asks for the keyboard to open with the dialog.
                        window.setSoftInputMode(WindowManager.LayoutParams.
                        SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                    }
                }
            }
            setCancelable(true)
            showDialog(dispatcher?.context?.findFragmentActivity()?.supportFragmentManager)
            setSendListener(
                object : TextMsgInputDialog.SendListener {
                    // Sent text goes to sendChatMessage; cancel drops the unsent text.
                    override fun send(message: String) {
                        sendChatMessage(message)
                    }

                    override fun cancel(message: String) {}
                }
            )
        }
    }

    private var itemList: List<Any>? = null
    private var disposables = CompositeDisposable()

    // Keeps the mission flag while any mission has not failed; removes it once every mission failed.
    private val missionListObserver = Observer<List<CouponMissionDetailInfoDto>> { list ->
        if (list.isNotEmpty()) {
            if (list.all { it.status == "FAIL" }) {
                missionFlagView2?.let { removeFlag(it) }
            } else {
                // The layout is refreshed after the flag is added so the controller can place it.
                addMissionFlag()
                playerController?.refreshLayout()
            }
        }
    }

    /**
     * A shown event dialog is dismissed first so the two do not overlap; a new drawing gift dialog
     * is built only while the field is null, and nothing here resets the field.
     */
    private fun showDrawingGiftDialog() {
        if (eventDialogShown) {
            eventDialog?.dismiss()
        }
        if (drawingGiftDialog == null) {
            drawingGiftDialog = DrawingGiftDialog.show(dispatcher?.context?.findFragmentActivity()?.supportFragmentManager).apply {
                setCallback { hasPendingPlay = true }
            }
        }
    }

    /**
     * Does nothing when there is no primary container; the icon is set only when one is given.
     */
    private fun showSnackBar(message: String, iconRes: Int? = null) {
        dispatcher?.primaryContainer?.let { group ->
            val bar = SnackBar.make(group).setText(message)
            if (iconRes != null) {
                bar.setIcon(iconRes)
            }
            bar.show()
        }
    }

    /**
     * Null or empty messages are dropped and show no bar.
     */
    private fun showMessageSnackBar(message: String?) {
        if (!message.isNullOrEmpty()) {
            showSnackBar(message)
        }
    }

    /**
     * Always opens board type 10 and shows the program-notification message on confirm; isVendor
     * and creatorId are not read here.
     */
    private fun showProgramSubscribeBoard(isVendor: Boolean, creatorId: String?) {
        if (pendingSubscribeBoardDialog == null) {
            val fragmentManager = dispatcher?.context?.findFragmentActivity()?.supportFragmentManager
            pendingSubscribeBoardDialog = SubscribeBoardDialog.show(fragmentManager, 10,
                object : SubscribeBoardDialog.BoardCallBack {
                    override fun onConfirm() {
                        dispatcher?.primaryContainer?.let { group ->
                            val message = getResString(R.string.program_notification_is_set)
                            SnackBar.make(group).setText(message).show()
                            subscribeType = 0
                        }
                        // The fields are reset even when no container was found for the snack bar.
                        pendingSubscribeBoardDialog = null
                        pendingSubscribeTarget = null
                    }
                })
        }
    }

    private fun onContextReady(context: Context) {
        launchWithContext(context)
    }

    private fun showSubscribeBoard(isVendor: Boolean, creatorId: String?) {
        if (pendingSubscribeBoardDialog == null) {
            val fragmentManager = dispatcher?.context?.findFragmentActivity()?.supportFragmentManager
            // The board type is 4 for a vendor and 6 otherwise.
            pendingSubscribeBoardDialog = SubscribeBoardDialog.show(fragmentManager, if (isVendor) 4 else 6,
                object : SubscribeBoardDialog.BoardCallBack {
                    override fun onConfirm() {
                        dispatcher?.primaryContainer?.let { group ->
                            var message = getResString(R.string.notification_has_been_set)
                            // For example, subscribeType 1 where the live detail's
                            // isCreator(creatorId) is true gives the creator message, and false
                            // gives the vendor message; any other subscribeType keeps the generic
                            // text.
                            if (subscribeType == 1) {
                                message = if (repository?.stateLoader?.liveDetail?.value?.isCreator(creatorId) == true) {
                                    getResString(R.string.creator_notification_is_set)
                                } else {
                                    getResString(R.string.vendor_notification_is_set)
                                }
                            }
                            SnackBar.make(group).setText(message).show()
                            subscribeType = 0
                            val coupon = repository?.couponState?.pendingCoupon
                            if (coupon != null) {
                                // If the coupon list dialog is not showing, the pending coupon is
                                // applied at once; since let is inline, this return leaves
                                // onConfirm itself.
                                if (couponListDialog?.isShowing != true) {
                                    applyCoupon(coupon)
                                    return
                                }
                                couponListDialog?.showToast(getResString(R.string.notification_has_been_set))
                                // After 1000 ms, and only if the activity is still alive, the
                                // coupon is shown again in the list dialog and the pending coupon
                                // is cleared; if the activity is gone, the coupon stays pending.
                                group.postDelayed({
                                    if (group.context.isActivityAlive()) {
                                        couponListDialog?.let { dialog ->
                                            val feedType = repository?.stateLoader?.liveDetail?.value?.feedType ?: -1
                                            dialog.showCoupon(coupon, feedType)
                                        }
                                        repository?.couponState?.clearPendingCoupon()
                                    }
                                }, 1000L)
                            }
                        }
                        pendingSubscribeBoardDialog = null
                        pendingSubscribeTarget = null
                    }
                })
        }
    }

    private fun requestMarketingLink() {
        // The result comes back through this processor's RewardContract.GetCallback.
        rewardInteractor.getMarketingLink(repository?.getLiveDetail()?.liveRoomBatchId.orEmpty(), this)
    }

    private fun openSchemeUrl(url: String) {
        dispatcher?.context?.let { context ->
            val final = url + (if (url.contains("?")) "&" else "?") + "requestCode=1001"
            ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get().handleUrl(context, final)
        }
    }

    private fun handleCouponDisplay() {
        repository?.couponState?.couponToolTips?.value?.displayCoupon?.let { displayCoupon ->
            if (displayCoupon.condition == "VENDOR_SUBSCRIPTION") {
                // A null subscription value counts as not subscribed.
                if (repository?.vendorSubscribed?.value ?: false) {
                    showSnackBar(getResString(R.string.vendor_notification_is_set))
                } else {
                    repository?.couponState?.findCoupon(displayCoupon)?.let { coupon ->
                        repository?.couponState?.updateCoupon(coupon, false, true)
                    }
                    subscribeCoupangLive(true)
                }
            } else {
                StreamTracker.logCouponClick(repository)
                refreshCouponList(0)
            }
        }
    }

    private fun subscribePush(type: Int) {
        // Type 1 tags the request with the cashback source; other types send no source.
        val source = if (type == 1) "live_room_cashback" else null
        dispatcher?.context?.let { context ->
            SubscribeUtil.subscribe(context) { subscribed ->
                onSubscribeResult(context, type, this, source, subscribed)
            }
        }
    }

    private fun applyLiveDetailDynamic(dynamic: LiveDetailDynamic) {
        val nicknameInfo = dynamic.nicknameInfo
        // The null check reads the lazy dialog, which builds and shows it on first access.
        if (nicknameInfo != null && msgInputDialog != null) {
            (msgInputDialog as TextMsgInputDialog).setNickName(nicknameInfo)
        }
        if (dynamic.hasHostChat) {
            // Host chat loads vendor reply data for this processor's key.
            repository?.vendorReplyData?.load(key)
        }
        // History is always passed on, even when there are no host chats, with null as the second
        // argument.
        onGetHistoryMessage(dynamic.chatMessages, null)
        // Only the first interaction event flag in the list is shown.
        dynamic.interactionEventFlagList?.firstOrNull()?.let { showRewardsFlag(it) }
    }
}
