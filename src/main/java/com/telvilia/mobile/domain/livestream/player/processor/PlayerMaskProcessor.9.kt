/*
 * Routes taps from the live player's mask overlay to dialogs, page navigation, subscription
 * prompts or tracking, depending on which MaskClickableComponent was tapped, and reads extra input
 * from the tapped view's tag or the event payload. The same object also forwards player play-state
 * changes to playerController and handles results from report, push-status and creator-subscribe
 * requests. Click handlers and result callbacks share state: lastChatText, reportPopup,
 * dialogCount and the creator-subscribe flags. For example, onSubscribeCreatorFailed reads
 * creatorSubscribePending and isLiveEnded to decide whether to show the notification board.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.view.View
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.SubscribeLiveProgressDTO
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskClickableComponent
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.getStreamerUserId
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment

/**
 * A single instance serves as the listener for the media player, the mask overlay and several
 * interactor contracts, so all of their callbacks run against the fields below.
 */
class PlayerMaskProcessor : AbsBusinessProcessor(),
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, PlayerMaskCallback,
        MaskEventCallback, IReceiver, IMediaPlayer.PlayStateChangeListener, ChatContract.Callback, RewardContract.GetCallback
        , AnimationPlayer.AnimationListener, PollContract.GetPollResultCallback

        , LuckyDrawContract.SubscribeCallback, ManualPushContract.Callback, LuckyDrawContract.Callback
        , CreatorSubscribeContract.CallBack, IFlagContainerService {

    // Gets a fixed label only when the tapped view's tag is a MaskClickableComponent; other taps
    // leave the value from an earlier tap in place.
    private var lastChatText: String = ""

    private var itemList: List<Product?>? = null



    private var purchaseResolver: ProductPurchaseResolver? = null

    // Passed as the first argument to showSubscribeConfirm for both the top-bar and the event
    // creator-subscribe taps.
    private var creatorSubscribed: Boolean = false

    // In onSubscribeCreatorFailed, the notification board is shown only if this flag and
    // isLiveEnded are both true and the streamer id matches.
    private var creatorSubscribePending: Boolean = false

    private var isLiveEnded: Boolean = false


    // Lowered by one on each non-coupon creator-subscribe failure.
    private var dialogCount: Int = 0

    // If this is null, play-state changes are dropped without any effect.
    private var playerController: LivePlayerController? = null

    private val network: CoupangNetwork? = null

    // A null result counts as success: the report popup is dismissed, its reference is cleared and
    // a localized confirmation is shown. A String result is shown as-is, and the popup stays open.
    // Any other type is ignored.
    override fun onReportMsgResult(result: Any?) {
        if (result == null) {
            reportPopup?.dismiss()
            reportPopup = null
            showMessage(getLocalizedString(R.string.msg_live_report))
        } else if (result is String) {
            showMessage(result)
        }
    }

    override fun onPlayStateChanged(preState: IMediaPlayer.PlayState, nowState: IMediaPlayer.PlayState) {
        playerController?.onPlayStateChange(preState, nowState)
    }

    // The failure text is shown unchanged, with no localized fallback.
    override fun onQueryPushStatusFailed(errorStr: String) {
        showMessage(errorStr)
    }

    // Handles each tapped mask component in its own branch. Components without a branch fall into
    // the empty else and do nothing.
    override fun onMaskComponentClickEvent(view: View, which: MaskClickableComponent, payload: Any?) {
        when (which) {
            MaskClickableComponent.COMPONENT_NUDGE_RECOMMENDATION -> {
                showNudgeRecommendation()
            }
            MaskClickableComponent.COMPONENT_BOTTOM_INPUT_AREA -> {
                requestLoginAndRefreshPush()
            }
            MaskClickableComponent.COMPONENT_BOTTOM_COUPON -> {
                StreamTracker.sendCouponEntry(dataRepository)
                refreshCouponList(0)
            }

            MaskClickableComponent.COMPONENT_BOTTOM_ANNOUNCEMENT -> {
                // The tag picks the dialog label: true gives the notice label, false gives the
                // event label. A missing or non-Boolean tag shows nothing.
                val isNotice = view.tag as? Boolean
                isNotice?.let {
                    val label = if (isNotice) getLocalizedString(R.string.notice_text) else getLocalizedString(R.string.event)
                    eventDialog?.show(label)
                }
            }
            MaskClickableComponent.COMPONENT_LUCKY_DRAW -> {
                eventDialog?.show(getLocalizedString(R.string.event))
                trackStreamerInfo()
            }
            MaskClickableComponent.COMPONENT_REWARDS_DRAW -> {
                eventDialog?.show(getLocalizedString(R.string.rewards_text))
                trackStreamerInfo()
            }
            MaskClickableComponent.COMPONENT_BOTTOM_PRODUCT_LIST -> {
                productListDialog?.let {
                    TouchHookDispatcher.showDialog(it)
                }
            }
            MaskClickableComponent.COMPONENT_BOTTOM_PRODUCT_DETAIL -> {
                // Only a Product payload opens details, with true as the second argument; null or
                // any other type is ignored.
                payload.let { product ->
                    if (product is Product) {
                        purchaseResolver?.gotoDetails(product, true)
                    }
                }
            }

            MaskClickableComponent.COMPONENT_FAQ -> {
                eventDialog?.show(getLocalizedString(R.string.tab_qa))
            }
            MaskClickableComponent.COMPONENT_SUBSCRIBE_VENDOR -> {
                // A tag that is a MaskClickableComponent marks this tap as coming from the bottom
                // vendor button. The coupon is reset before the confirm dialog opens in either
                // case.
                if (view.tag as? MaskClickableComponent != null) {
                    lastChatText = "live_room_bottom_vendor_single"
                }
                dataRepository?.couponState?.resetCoupon()
                showSubscribeConfirm(true)
            }
            MaskClickableComponent.COMPONENT_SUBSCRIBE_PROGRAM -> {
                dataRepository?.couponState?.resetCoupon()
                // Program subscription passes false, false, true, unlike the vendor branch, which
                // passes only true.
                showSubscribeConfirm(false, false, true)
            }
            MaskClickableComponent.COMPONENT_SUBSCRIBE_COUPANG_LIVE -> {
                // A null payload becomes an empty channel id, which is still passed to
                // updateSubscribeState.
                val channelId = payload?.toString() ?: ""
                updateSubscribeState(channelId)
            }
            MaskClickableComponent.COMPONENT_SHOW_REPORT_DIALOG -> {
                (view.tag as? Message)?.let {
                    showReportDialog(it)
                }
            }
            MaskClickableComponent.COMPONENT_COUPON_TIPS -> {
                handleCouponDisplay()
            }
            MaskClickableComponent.COMPONENT_TOP_BUTTON_MORE -> {
                roomMoreTool?.showMenu()
            }
            MaskClickableComponent.COMPONENT_TOP_BUTTON_CLOSE -> {
                // Finishes the hosting activity and then passes the same activity to
                // bringAppToFront. If no FragmentActivity is found, nothing happens.
                dispatcher?.context?.findFragmentActivity()?.let {
                    it.finish()
                    AppManager.bringAppToFront(it)
                }
            }
            MaskClickableComponent.COMPONENT_TOP_BUTTON_SHARE -> {
                requestMarketingLink()
            }
            MaskClickableComponent.COMPONENT_TOP_BUTTON_SHARE_ACCEPT_FAIL -> {
                refreshAffiliateMarketing()
            }
            MaskClickableComponent.COMPONENT_EVENT_SUBSCRIBE_PREVIEW -> {
                (view.tag as? SubscribeLiveProgressDTO)?.let {
                    // This processor is passed as the callback, so the subscription result arrives
                    // in its own LuckyDrawContract.SubscribeCallback methods.
                    luckyDrawInteractor.subscribeLiveStream(it, this)
                }
            }
            MaskClickableComponent.COMPONENT_TOP_VENDOR_PROFILE -> {
                dispatcher?.context?.let { context ->
                    val vendorId = dataRepository?.detailLoader?.dataLiveData?.value?.vendorLiveStreamer?.streamerId
                    // A null or blank vendor id skips both the route and the transition. A missing
                    // feedType is sent as -1.
                    if (vendorId?.isNotBlank() == true) {
                        LiveRoomLauncher.openRoute(context, RouteData.fromUserLive(userId = vendorId, launchToken = playerKey, feedType = dataRepository?.detailLoader?.dataLiveData?.value?.feedType ?: -1,
                                referrerType = "profile_name"))
                        ActivityUtil.findActivity(context)?.let {
                            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(it, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
                        }
                    }

                }
            }
            MaskClickableComponent.COMPONENT_TOP_PROGRAM_PROFILE -> {
                dispatcher?.context?.let { context ->
                    val programId = dataRepository?.detailLoader?.dataLiveData?.value?.liveProgram?.id ?: -1L
                    // A missing program id defaults to -1, and only ids above zero navigate, so 0
                    // or -1 does nothing. The id is sent as a string, together with fixed referrer
                    // and type labels.
                    if (programId > 0) {
                        LiveRoomLauncher.openRoute(context, RouteData.fromProgram(programId.toString(), playerKey, dataRepository?.detailLoader?.dataLiveData?.value?.feedType
                                ?: -1, "profile_name", "PROGRAM"))
                        ActivityUtil.findActivity(context)?.let {
                            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(it, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
                        }
                    }

                }
            }
            MaskClickableComponent.COMPONENT_TOP_PROFILE -> {
                dispatcher?.context?.let { context ->
                    val streamerId = dataRepository?.getStreamerUserId()
                    // Same route and transition as the vendor profile branch, but the user id
                    // comes from getStreamerUserId instead of the vendor streamer.
                    if (streamerId?.isNotBlank() == true) {
                        LiveRoomLauncher.openRoute(context, RouteData.fromUserLive(userId = streamerId, launchToken = playerKey, feedType = dataRepository?.detailLoader?.dataLiveData?.value?.feedType ?: -1,
                                referrerType = "profile_name"))
                        ActivityUtil.findActivity(context)?.let {
                            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(it, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
                        }
                    }
                }
            }

            MaskClickableComponent.COMPONENT_TOP_SUBSCRIBE_CREATOR -> {
                // Sets the top-alarm label when the tag is a MaskClickableComponent, then resets
                // the coupon and opens the confirm dialog with the current creatorSubscribed
                // value.
                if (view.tag as? MaskClickableComponent != null) {
                    lastChatText = "live_room_top_alarm"
                }
                dataRepository?.couponState?.resetCoupon()
                showSubscribeConfirm(creatorSubscribed)
            }
            MaskClickableComponent.COMPONENT_EVENT_SUBSCRIBE_CREATOR -> {
                dataRepository?.couponState?.resetCoupon()
                // Same as the top-bar creator branch, with an extra true argument for the event
                // entry point.
                showSubscribeConfirm(creatorSubscribed, true)
            }
            else -> {}
        }

    }

    // Held so that a successful report result can dismiss the popup and drop the reference.
    private var reportPopup: DefaultTemplatePopupFragment? = null

    override fun onMaskHideSoftInputEvent() {
        // Hiding the soft keyboard also closes the text-input dialog, if there is one.
        textMsgInputDialog?.dismiss()
    }

    override fun onSubscribeCreatorFailed(result: Any?, streamerId: String, needShowNotificationBoard: Boolean) {
        // If the current coupon is a store-subscribe coupon, the only effect is resetting it: no
        // snackbar, no dialogCount change and no notification board.
        if (dataRepository?.couponState?.coupon?.isStoreSubscribeCoupon == true) {
            dataRepository?.couponState?.resetCoupon()
        } else {
            dispatcher?.primaryContainer?.let {
                // Uses the result as the snackbar text only if it is a non-empty String. Null, an
                // empty string or a non-String falls back to the localized failure message.
                val reason = (result as? String)?.takeIf { it.isNotEmpty() }
                        ?: getLocalizedString(R.string.notification_set_failed)
                SnackBar.obtain(it)
                        .withText(reason)
                        .withIcon(R.drawable.rds_ic_attention_filled_red)
                        .show()
            }
            // The board check also compares the failed streamer id with the current one, so a
            // failure for another streamer never shows the board.
            dialogCount--
            if (creatorSubscribePending && streamerId == dataRepository?.getStreamerUserId() && isLiveEnded) {
                showNotificationBoard(needShowNotificationBoard, streamerId)
                // Clearing this flag means a second failure will not show the board again until
                // isLiveEnded is set once more.
                isLiveEnded = false
            }
        }
    }
}
