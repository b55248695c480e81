/*
 * Shows notification opt-in dialogs as one link in a chain of OptInHandler objects. Each public
 * action first forwards the same call to nextHandler, if one is set, and then does its own work.
 * showPopup picks the path from PushBehavior. When push is enabled, a silent push is sent, and
 * only a successful send leads to the marketing popup stamped with the current time. Otherwise a
 * settings prompt appears, and its two buttons end in onDialogNegative or onDialogPositive.
 */
package com.telvilia.mobile.domain.notification.model.interactor

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.common.optin.OptInHandler
import com.telvilia.mobile.domain.notification.common.optin.OptInPopupCloseListener
import com.telvilia.mobile.domain.notification.common.push.PushBehavior
import com.telvilia.mobile.domain.notification.common.push.PushSentResult

import java.text.SimpleDateFormat
import java.util.Date

class OptInPupupHandler(private val pushBehavior: PushBehavior): OptInHandler {
    /**
     * Next link in the chain. When it is null, every call is handled here alone.
     */
    private var nextHandler: OptInHandler? = null

    override fun setNextHandler(next: OptInHandler?) {
        this.nextHandler = next
    }

    fun getNextHandler(): OptInHandler? = nextHandler

    override fun showPopup(activity: Activity?, closeListener: OptInPopupCloseListener?) {
        // A null activity stops both paths, so nothing is sent and no dialog is shown.
        activity ?: return
        if (pushBehavior.isPushEnabled()) {
            showOptInPopup(activity, closeListener)
        } else {
            showSimplePopup(activity)
        }
    }

    override fun showOptInPopup(activity: Activity?, closeListener: OptInPopupCloseListener?) {
        // The next handler runs before the silent push is requested, so both handlers may react to
        // one call.
        nextHandler?.showOptInPopup(activity, closeListener)
        pushBehavior.sendSilentPush(object : PushSentResult {
            override fun onResult(isPushSent: Boolean) {
                if (isPushSent) {
                    // A failed send (false) shows nothing, and closeListener is then never called.
                    showMarketingPopup(activity, closeListener)
                }
            }
        })
    }

    override fun showSimplePopup(activity: Activity?) {
        nextHandler?.showSimplePopup(activity)
        activity?.let {
            Popup.builder(it)
                .negativeButton(
                    DialogButtonInfo(
                        it.getString(com.telvilia.mobile.commonui.R.string.str_close),
                        this::handleCloseClick,
                        DialogButtonStyle.TEXT_PRIMARY
                    )
                )
                .positiveButton(
                    DialogButtonInfo(
                        it.getString(R.string.nc_marketing_push_go_setting),
                        this::handleSettingClick,
                        DialogButtonStyle.TEXT_PRIMARY
                    )
                )
                .message(R.string.nc_marketing_push_setting)
                .create().show()
        }
    }

    /**
     * The DialogInterface.OnClickListener signature lets this be passed as a method reference;
     * which is not used.
     */
    private fun handleSettingClick(dialog: DialogInterface, which: Int) {
        onDialogPositive(dialog)
    }

    private fun handleCloseClick(dialog: DialogInterface, which: Int) {
        onDialogNegative(dialog)
    }

    /**
     * Dismisses the dialog and then clears all notifications through PushBehavior, after the next
     * handler has had its turn.
     */
    override fun onDialogPositive(dialog: DialogInterface) {
        nextHandler?.onDialogPositive(dialog)
        dialog.dismiss()
        pushBehavior.clearAllNotifications()
    }

    override fun onDialogNegative(dialog: DialogInterface) {
        nextHandler?.onDialogNegative(dialog)
        dialog.dismiss()
    }

    fun showMarketingPopup(activity: Activity?, closeListener: OptInPopupCloseListener?) {
        val context = activity ?: return
        val inflater = context.layoutInflater
        // Inflated with no parent, because the view is handed to the dialog builder as its whole
        // content.
        val layout = inflater.inflate(R.layout.nc_marketingpush_popup, null, false) as ViewGroup
        val notice = layout.findViewById<TextView>(R.id.tvNotice)
        notice.text = context.getString(R.string.nc_marketing_push_alrm1, formatCurrentDate())
        val close = layout.findViewById<ImageView>(R.id.imgViewClose)
        val dialog = Popup.builder(context)
            .view(layout)
            .create()
        // The popup can be closed by back or an outside tap as well as by the close icon.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // The click listener is attached after show, and it only dismisses the dialog.
        close.setOnClickListener { dismissDialog(dialog, it) }
        // closeListener is told right after the dialog appears, not when the user dismisses it.
        closeListener?.onPopupClosed()
    }

    /**
     * Uses the default locale and time zone, giving year.month.day hour:minute with a 24-hour
     * clock.
     */
    private fun formatCurrentDate(): String =
        SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date())

    private fun dismissDialog(dialog: AlertDialog, v: View) {
        dialog.dismiss()
    }
}
