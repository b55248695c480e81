/*
 * Turns a confirmed program choice in the follow/subscribe push dialog into a program subscribe
 * request from the bar; the vendor flags are ignored, and clearing does nothing.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

class ProgramOnlyPushCallback(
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
    if (programConfirmed) {
      // The program id falls back to "" when the program or its id is null. The subscribe flag is
      // the inverse of the current state, so an already subscribed program is sent false.
      MediaWidgetRightBar.subscribeProgramFromBar(
        bar, (detail.liveProgram?.id ?: "").toString(),
        programNightSend, !dynamic.programSubscribeState, "liveRoom", SpLiveStore.sourceType2
      )
    }
  }

  override fun onClearAll(pushEnabled: Boolean, nightSend: Boolean) {

  }
}
