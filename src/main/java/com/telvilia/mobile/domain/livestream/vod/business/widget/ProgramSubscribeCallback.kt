/*
 * Receives the result of a program subscribe request. On success it logs the click, opens the
 * program board if the bar has none and marks the dynamic detail as program-subscribed with the
 * chosen night setting. It then posts true to the nudge queue and saves the state in the push
 * store. On failure it only picks a message text, and no coupon state is touched here.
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

internal class ProgramSubscribeCallback(private val programId: String,
  private val nightSend: Boolean,
  private val bar: MediaWidgetRightBar
) : NetEngineCallback<Any> {

  override fun onResponse(response: Any) {
    // Tracking reads the program name and feed type from the detail loader's current value,
    // falling back to "" and -1 when that value is missing.
    with(StreamTracker) {
      sendSubscribeClick(
        "liveRoom",
        programId,
        nightSend,
        (bar.dataRepo?.detailLoader?.dataLiveData?.value as LiveDetail?)?.liveProgram?.name ?: "",
        liveId = bar.dataRepo?.currentObjectId,
        targetType = (bar.dataRepo?.detailLoader?.dataLiveData?.value as LiveDetail?)?.feedType
          ?: -1,
        logSubType = "live_room_bottom_vendor_single",
        programId = programId
      )
    }

    // The same one-board rule as creator subscribes applies; ProgramBoardCallback empties the slot
    // on confirm.
    if (MediaWidgetRightBar.getBoardDialogOf(bar) == null) {
      val board = SubscribeBoardDialog.show(
        bar.context.findActivity()?.supportFragmentManager, 10,
        ProgramBoardCallback(
          bar
        )
      )
      MediaWidgetRightBar.setBoardDialog(bar, board)
    }

    (bar.dataRepo?.productLoader?.dataLiveData?.value as LiveDetailDynamic?)?.programSubscribeState =
      true
    (bar.dataRepo?.productLoader?.dataLiveData?.value as LiveDetailDynamic?)?.enableNightSendForProgram =
      nightSend
    bar.dataRepo?.nudgeLiveDataQueue?.postValue(true)

    MediaWidgetRightBar.getPushStoreOf(bar).saveProgramSubscribeState(
      programId, true, nightSend
    )
  }

  override fun onError(error: Any?) {
    // A non-empty String error is used as it is; anything else gets the localized program failure
    // text.
    SnackBar.obtain(bar).withText((error as? String)?.let {
      it.ifEmpty { null }
        ?: getLocalizedString(R.string.program_notification_set_failed)
    }
      ?: getLocalizedString(R.string.program_notification_set_failed))
  }
}
