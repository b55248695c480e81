/*
 * Reacts to confirming the creator subscribe board: it shows a confirmation snackbar, frees the
 * bar's board slot and hands on any pending coupon.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.rds.units.SnackBar

internal class CreatorSubscribeBoardCallback(private val bar: MediaWidgetRightBar) :
  SubscribeBoardDialog.BoardCallBack {
  override fun onConfirm() {
    SnackBar.obtain(bar).withTextRes(R.string.vendor_notification_is_set).show()
    // Emptying the slot lets a later successful subscribe open a new board, because
    // CreatorSubscribeCallback opens one only when the slot is null.
    MediaWidgetRightBar.setBoardDialog(bar, null)
    bar.dataRepo?.couponState?.coupon?.let {
      bar.playerBusinessRepo?.errorCodeLiveData?.value =
        Pair(it, getLocalizedString(R.string.notification_has_been_set))
      bar.dataRepo?.couponState?.resetCoupon()
    }
  }
}
