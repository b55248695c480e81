/*
 * Turns a confirmed vendor choice in the push dialog into a follow or a subscribe from the bar,
 * and drops the pending coupon when the dialog is cleared.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog

class VendorOnlyPushCallback(
  private val useStreamerId: Boolean,
  private val detail: LiveDetail,
  private val dynamic: LiveDetailDynamic,
  private val bar: MediaWidgetRightBar
) : FollowSubscribePushDialog.SubscribePushCallback {

  override fun onReceivePushInNight(
    pushEnabled: Boolean,
    nightSend: Boolean, // 알림시간 설정 여부
    confirmed: Boolean,
    vendorNightSend: Boolean,
    programConfirmed: Boolean,
    programNightSend: Boolean
  ) {
    if (confirmed) {
      // useStreamerId picks both the id and the follow flag. For example, false with no vendor
      // streamer gives the id "" and reads streamerFollowState.
      val streamerUserId =
        if (useStreamerId) detail.streamerUserId
        else (detail.vendorLiveStreamer?.streamerId ?: "")
      val follow =
        if (useStreamerId) dynamic.followState
        else dynamic.streamerFollowState

      // A streamer that is already followed gets a subscribe, and one that is not gets a follow.
      // Both calls use vendorNightSend rather than nightSend and pass false for the last flag.
      if (follow) {
        MediaWidgetRightBar.subscribeCreatorFromBar(
          bar, streamerUserId, vendorNightSend, false //TODO: coupon 확인
        )
      } else {
        MediaWidgetRightBar.followVendorFromBar(
          bar, streamerUserId, vendorNightSend, false //TODO: coupon 확인
        )
      }
    }
  }

  override fun onClearAll(pushEnabled: Boolean, nightSend: Boolean) {
    bar.dataRepo?.couponState?.resetCoupon()
  }
}
