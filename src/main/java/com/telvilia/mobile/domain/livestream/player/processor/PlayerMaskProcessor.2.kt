/*
 * Drives the subscribe and follow prompts shown over the live-stream player. It reads the cached
 * LiveDetail and LiveDetailDynamic values from dataRepository's loaders and uses them to choose
 * which subscribe state, follow state and streamer id apply. FollowSubscribePushDialog reports the
 * user's checkbox choices back through anonymous callbacks. Those callbacks record a result code
 * and then call creatorSubscribeInteractor to subscribe or follow, passing this processor as the
 * result callback. The creatorSubscribed flag decides whether the creator's fields or the vendor
 * live streamer's fields are targeted, and creatorSubscribeInteractor must be assigned before any
 * of these flows run.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.DrawingGiftDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.Coupon
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.widget.view.AnnouncementViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Implements many player, mask and interactor callback interfaces, so one instance can be
 * registered as the listener for each; the subscribe flows below pass it as the callback to
 * creatorSubscribeInteractor.
 */
class PlayerMaskProcessor:
  AbsBusinessProcessor(),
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

  companion object

  private var announcementViewV2: AnnouncementViewV2? = null

  private var rewardDrawingGiftDialog: DrawingGiftDialog? = null

  private var progressBarDialog: ProgressBarDialog? = null

  /**
   * Chooses the target in the subscribe code below: when true, the creator's streamerUserId,
   * subscribeStreamerState and followState are used; when false, the vendor live streamer's id and
   * state fields are used.
   */
  private var creatorSubscribed = false
  /**
   * Being lateinit, any call below made before assignment throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor
  private val luckyDrawInteractorLazy: Lazy<LuckyDrawContract.Interactor>
  private val network: CoupangNetwork
  private var disposables: CompositeDisposable? = null

  /**
   * Set from the night-push checkbox in the streamer dialogs, then passed as the second argument
   * of subscribeCreator and updateFlags.
   */
  private var isCouponMissionActive = false
  private var purchaseResolver: ProductPurchaseResolver? = null

  private var adjustTimeEnabled = false
  private var itemList: List<Any>? = null

  private val liveDataObserver: Observer<Any>

  private val announceObserver: Observer<Any>

  private val autoReleaseObserver: Observer<Any>

  /**
   * Records the coupon with the current subscribe state and then acts on it. If the user is not
   * subscribed, or the coupon is not a store-subscribe coupon, it shows the confirm prompt.
   * Otherwise it follows the target if it is not followed yet, or subscribes if it already is.
   * Example: hasStreamerUserId false, creatorSubscribed false, streamerSubscribeState true, store
   * coupon, streamerFollowState false leads to followCreator on the vendor streamer id.
   */
  private fun applyCouponSubscription(coupon: Coupon, hasStreamerUserId: Boolean) {
    val detailDynamic = dataRepository?.productLoader?.dataLiveData?.value as LiveDetailDynamic? ?: return
    // The creator state is used if either hasStreamerUserId or creatorSubscribed is true; only
    // when both are false is the vendor state read.
    val subscribed = when {
      hasStreamerUserId -> detailDynamic.subscribeStreamerState
      creatorSubscribed -> detailDynamic.subscribeStreamerState
      else -> detailDynamic.streamerSubscribeState
    }
    dataRepository?.couponState?.setCoupon(coupon, subscribed, false)
    if (!subscribed || !coupon.isStoreSubscribeCoupon) {
      // The negated flag goes to isSubscribed and the raw flag to followSelected, so exactly one
      // of the two is true.
      showSubscribeConfirm(!hasStreamerUserId, hasStreamerUserId)
      return
    }
    val liveDetail = dataRepository?.detailLoader?.dataLiveData?.value as LiveDetail? ?: return
    val followed = if (creatorSubscribed) detailDynamic.followState else detailDynamic.streamerFollowState
    val streamerUserId = if (creatorSubscribed) {
      liveDetail.streamerUserId
    } else {
      // A missing vendor streamer yields an empty id, which is still sent to the interactor.
      liveDetail.vendorLiveStreamer?.streamerId.orEmpty()
    }
    if (followed) {
      creatorSubscribeInteractor.subscribeCreator(streamerUserId, isCouponMissionActive, true, this)
    } else {
      creatorSubscribeInteractor.followCreator(streamerUserId, true, this)
    }
  }

  // Shows the announcement flag while there is text, removes it otherwise.
  private fun onAnnouncementChanged(text: CharSequence?) {
    // Whitespace-only text counts as empty, and removal happens only if an announcement view
    // exists.
    if (!text.isNullOrBlank()) {
      addAnnouncementFlag()
    } else {
      announcementViewV2?.let { removeFlag(it) }
    }
  }

  private fun refreshAffiliateMarketing() {
    updateAffiliateMarketing()
  }

  /**
   * Shows the dialog with only the program row filled. It returns without showing anything if
   * there is no context or either detail value is missing.
   */
  private fun showProgramSubscribeDialog() {
    val context = dispatcher?.context ?: return
    val detail = dataRepository?.detailLoader?.dataLiveData?.value as LiveDetail? ?: return
    val detailDynamic = dataRepository?.productLoader?.dataLiveData?.value as LiveDetailDynamic? ?: return
    FollowSubscribePushDialog.Companion.show(
      context,
      liveNameIconPairProgram = Pair(detail.liveProgram?.name ?: "", detail.liveProgram?.icon ?: ""),
      liveSubscribeIconPair = Pair(detailDynamic.programSubscribeState, detailDynamic.enableNightSendForProgram),
      callback = object : FollowSubscribePushDialog.SubscribePushCallback {
        override fun onReceivePushInNight(
          creatorChecked: Boolean,
          creatorNightPush: Boolean,
          streamerChecked: Boolean,
          streamerNightPush: Boolean,
          programChecked: Boolean,
          programNightPush: Boolean,
        ) {
          // Unchecked program rows do nothing, and no result code is set.
          if (programChecked) {
            setSubscribeResultCode(1)
            // The third argument is the inverse of programSubscribeState as captured when the
            // dialog was built; for example, it passes false if the program was already
            // subscribed. A missing program id becomes an empty string.
            creatorSubscribeInteractor.subscribeProgram(
              (detail.liveProgram?.id ?: "").toString(),
              programNightPush,
              !detailDynamic.programSubscribeState,
              "liveRoom",
              SpLiveStore.sourceType2,
              this@PlayerMaskProcessor,
            )
          }
        }

        // Clearing all choices is ignored here.
        override fun onClearAll(isChecked: Boolean, isNightPush: Boolean) {}
      },
    )
  }

  /**
   * All flags default to false. The push-permission check runs first, and its result reaches
   * dispatchPendingAction as isVisitShop together with these flags.
   */
  private fun showSubscribeConfirm(
    isSubscribed: Boolean = false,
    followSelected: Boolean = false,
    fromClick: Boolean = false,
  ) {
    val context = dispatcher?.context ?: return
    SubscribeUtil.checkPushPermission(context) { isVisitShop ->
      dispatchPendingAction(fromClick, this, isSubscribed, context, followSelected, isVisitShop)
    }
  }

  // Resets the purchase state once a purchase has finished.
  private fun onPurchaseStateChanged(state: String?) {
    if (state == "finish_purchase") {
      dataRepository?.purchaseState?.value = "idle"
      purchaseResolver?.onPurchaseFinished()
    }
  }

  /**
   * The caller's flag, not the follow state, picks between subscribe and follow; isVisitShop
   * becomes subscribeCreator's second argument.
   */
  private fun subscribeOrFollowCreator(isVisitShop: Boolean, subscribe: Boolean, streamerUserId: String) {
    if (subscribe) {
      creatorSubscribeInteractor.subscribeCreator(streamerUserId, isVisitShop, true, this)
    } else {
      creatorSubscribeInteractor.followCreator(streamerUserId, true, this)
    }
  }

  /**
   * Fills the dialog rows by case. If program is true, the creator goes in the live rows and the
   * hot-deal rows are null. If creatorSubscribed is true, the live rows are null and the creator
   * moves to the hot-deal rows. Otherwise, the creator fills the live rows and the vendor streamer
   * fills the hot-deal rows.
   */
  private fun showStreamerSubscribeDialog(context: Context, program: Boolean) {
    val activity: FragmentActivity = context.findFragmentActivity() ?: return
    val detail = dataRepository?.detailLoader?.dataLiveData?.value as LiveDetail? ?: return
    val detailDynamic = dataRepository?.productLoader?.dataLiveData?.value as LiveDetailDynamic? ?: return
    val liveNamePair = when {
      program -> Pair(detail.streamerUserName, detail.streamerAvator)
      creatorSubscribed -> null
      else -> Pair(detail.streamerUserName, detail.streamerAvator)
    }
    // The subscribe pair is filled exactly when the name pair above is non-null, so each row has
    // both halves or neither.
    val liveSubscribePair = if (program || !creatorSubscribed) {
      Pair(detailDynamic.subscribeStreamerState, detailDynamic.enableNightSendForStreamer)
    } else {
      null
    }
    val hotDealNamePair = when {
      program -> null
      creatorSubscribed -> Pair(detail.streamerUserName, detail.streamerAvator)
      else -> {
        val liveStreamer = detail.vendorLiveStreamer
        Pair(liveStreamer?.streamerName.orEmpty(), liveStreamer?.streamerAvatar.orEmpty())
      }
    }
    val hotDealSubscribePair = when {
      program -> null
      creatorSubscribed -> Pair(detailDynamic.subscribeStreamerState, detailDynamic.enableNightSendForStreamer)
      else -> Pair(detailDynamic.streamerSubscribeState, detailDynamic.enableNightSendForVendor)
    }
    FollowSubscribePushDialog.Companion.show(
      activity,
      liveNameIconPairLive = liveNamePair,
      liveNameIconPairProduct = liveSubscribePair,
      liveNameIconPairStreamer = hotDealNamePair,
      hotDealNameIconPair = hotDealSubscribePair,
      callback = object : FollowSubscribePushDialog.SubscribePushCallback {
        override fun onReceivePushInNight(
          creatorChecked: Boolean,
          creatorNightPush: Boolean,
          streamerChecked: Boolean,
          streamerNightPush: Boolean,
          programChecked: Boolean,
          programNightPush: Boolean,
        ) {
          // Chat becomes visible only if the event's tooltip flag is true and both the creator and
          // streamer boxes are checked; any other outcome hides it.
          setChatVisible(
            detail.activityEvent?.showTooltip == true && creatorChecked && streamerChecked,
          )
          if (creatorChecked) {
            // Each checked row sets the code to getPromptCount() plus one, so checking both rows
            // calls it twice.
            setSubscribeResultCode(getPromptCount() + 1)
            setInputEnabled(creatorNightPush)
            updateFlags(
              creatorNightPush,
              detailDynamic.followState,
              detail.streamerUserId,
            )
          }
          if (streamerChecked) {
            setSubscribeResultCode(getPromptCount() + 1)
            // The streamer night-push choice is stored before updateFlags, so later coupon
            // subscriptions reuse it.
            isCouponMissionActive = streamerNightPush
            updateFlags(
              isCouponMissionActive,
              detailDynamic.streamerFollowState,
              detail.vendorLiveStreamer?.streamerId.orEmpty(),
            )
          }
        }

        override fun onClearAll(isChecked: Boolean, isNightPush: Boolean) {}
      },
      hotDealTitle = detail.activityEvent?.dialogTooltipMsg.orEmpty(),
    )
  }

  /**
   * Shows only the streamer rows, filled from the creator or the vendor streamer according to
   * creatorSubscribed. It returns early if there is no context or either detail value is missing.
   */
  private fun showFollowSubscribeDialog() {
    val context = dispatcher?.context ?: return
    val detail = dataRepository?.detailLoader?.dataLiveData?.value as LiveDetail? ?: return
    val detailDynamic = dataRepository?.productLoader?.dataLiveData?.value as LiveDetailDynamic? ?: return
    val hotDealNamePair = if (creatorSubscribed) {
      Pair(detail.streamerUserName, detail.streamerAvator)
    } else {
      Pair(detail.vendorLiveStreamer?.streamerName ?: "", detail.vendorLiveStreamer?.streamerAvatar ?: "")
    }
    val hotDealSubscribePair = if (creatorSubscribed) {
      Pair(detailDynamic.subscribeStreamerState, detailDynamic.enableNightSendForStreamer)
    } else {
      Pair(detailDynamic.streamerSubscribeState, detailDynamic.enableNightSendForVendor)
    }
    FollowSubscribePushDialog.Companion.show(
      context,
      liveNameIconPairLive = null,
      liveNameIconPairProduct = null,
      liveNameIconPairStreamer = hotDealNamePair,
      hotDealNameIconPair = hotDealSubscribePair,
      callback = object : FollowSubscribePushDialog.SubscribePushCallback {
        override fun onReceivePushInNight(
          creatorChecked: Boolean,
          creatorNightPush: Boolean,
          streamerChecked: Boolean,
          streamerNightPush: Boolean,
          programChecked: Boolean,
          programNightPush: Boolean,
        ) {
          // Only the streamer checkbox triggers a request; the result code is fixed at 1 here.
          if (streamerChecked) {
            setSubscribeResultCode(1)
            isCouponMissionActive = streamerNightPush
            val streamerUserId = if (creatorSubscribed) {
              detail.streamerUserId
            } else {
              detail.vendorLiveStreamer?.streamerId.orEmpty()
            }
            // An already-followed target is subscribed with the night-push flag, while an
            // unfollowed one is only followed.
            if (if (creatorSubscribed) detailDynamic.followState else detailDynamic.streamerFollowState) {
              creatorSubscribeInteractor.subscribeCreator(
                streamerUserId,
                isCouponMissionActive,
                true,
                this@PlayerMaskProcessor,
              )
            } else {
              creatorSubscribeInteractor.followCreator(streamerUserId, true, this@PlayerMaskProcessor)
            }
          }
        }

        override fun onClearAll(isChecked: Boolean, isNightPush: Boolean) {}
      },
    )?.setCouponMessage(dataRepository?.couponState?.coupon != null)
  }
}
