/*
 * Connects the follow/subscribe push dialog to a live subscribe request: only a confirmed choice
 * does anything, and clearing does nothing.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog

class LiveSubscribePushCallback(
  private val bar: MediaWidgetRightBar, private val bitrate: Int, private val objectId: String
) : FollowSubscribePushDialog.SubscribePushCallback {
  override fun onReceivePushInNight(
    pushEnabled: Boolean,
    nightSend: Boolean,
    confirmed: Boolean,
    vendorNightSend: Boolean,
    programConfirmed: Boolean,
    programNightSend: Boolean
  ) {
    if (confirmed) {
      // The bitrate is stored before the request is sent; the request carries the dialog's
      // nightSend, the given object id, the bar and the current object id.
      bar.dataRepo?.setBitrate(bitrate)
      PlayerFramework.getInteractor()
        .subscribeCoupangLive(nightSend, objectId, bar, bar.dataRepo?.currentObjectId)
    }
  }

  override fun onClearAll(pushEnabled: Boolean, nightSend: Boolean) {

  }
}
