/*
 * Receives the result of a creator subscribe request made from the right bar. In coupon-only mode,
 * a success just hands the pending coupon on with an empty message and clears it. Otherwise it
 * logs the click, opens the subscribe board if none is showing, marks the dynamic detail as
 * subscribed with the chosen night setting, posts true to the coupon LiveData and saves the state
 * in the push store. A failure clears the coupon state in both modes.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.rds.units.SnackBar

class CreatorSubscribeCallback(private val couponOnly: Boolean,
  private val bar: MediaWidgetRightBar,
  private val creatorId: String,
  private val nightSend: Boolean
) : NetEngineCallback<Any> {
  override fun onResponse(response: Any) {
    // Coupon-only responses stop here, so no tracking, board, state change or store write happens
    // for them.
    if (couponOnly) {
      bar.dataRepo?.couponState?.coupon?.let {
        bar.playerBusinessRepo?.errorCodeLiveData?.value =
          Pair(it, "")
      }
      bar.dataRepo?.couponState?.resetCoupon()
      return
    }
    with(StreamTracker) {
      sendSubscribeClick(
        screen = "liveRoom",
        targetId = creatorId,
        subscribe = nightSend,
        streamerId = (bar.dataRepo?.detailLoader?.dataLiveData?.value as LiveDetail?)?.streamerUserName
          ?: "",
        streamerName = bar.dataRepo?.streamerName,
        liveId = bar.dataRepo?.currentObjectId,
        targetType = (bar.dataRepo?.detailLoader?.dataLiveData?.value as LiveDetail?)?.feedType
          ?: -1,
        logSubType = "live_room_bottom_vendor_single"
      )
    }

    // A board opens only when the bar's slot is empty, so repeated successes do not stack boards;
    // CreatorSubscribeBoardCallback empties the slot on confirm.
    if (MediaWidgetRightBar.getBoardDialogOf(bar) == null) {
      val board = SubscribeBoardDialog.show(
        bar.context.findActivity()?.supportFragmentManager, 4,
        CreatorSubscribeBoardCallback(
          bar
        )
      )
      MediaWidgetRightBar.setBoardDialog(bar, board)
    }

    (bar.dataRepo?.productLoader?.dataLiveData?.value as LiveDetailDynamic?)?.streamerSubscribeState =
      true
    (bar.dataRepo?.productLoader?.dataLiveData?.value as LiveDetailDynamic?)?.enableNightSendForVendor =
      nightSend
    bar.dataRepo?.couponLiveData?.postValue(true)

    MediaWidgetRightBar.getPushStoreOf(bar).saveVendorSubscribeState(
      creatorId, true, nightSend
    )
  }

  override fun onError(error: Any?) {
    if (!couponOnly)
      // The message text is the error itself when it is a non-empty String, and the localized
      // generic error for anything else, such as null, "" or a non-String error.
      SnackBar.obtain(bar).withText((error as? String)?.let {
        it.ifEmpty { null }
          ?: getLocalizedString(R.string.toast_error_message)
      }
        ?: getLocalizedString(R.string.toast_error_message))
    // This runs on every failure, coupon-only or not, so a failed request leaves no pending coupon
    // behind.
    bar.dataRepo?.couponState?.resetCoupon()
  }
}
