/*
 * Confirm handler for the program subscribe board: it shows the program snackbar and empties the
 * bar's board slot, so ProgramSubscribeCallback can open a new board later.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.rds.units.SnackBar

internal class ProgramBoardCallback(private val bar: MediaWidgetRightBar) :
  SubscribeBoardDialog.BoardCallBack {
  override fun onConfirm() {
    SnackBar.obtain(bar).withTextRes(R.string.program_notification_is_set).show()
    MediaWidgetRightBar.setBoardDialog(bar, null)
  }
}
