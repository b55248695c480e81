/*
 * Implements the opt-in handler callbacks only to send logs. Each dialog or popup callback builds
 * a record for the plp domain and goldbox page with the push registration id and a result label,
 * then sends it through FluentLogger. No dialog or popup is shown, and showPopup does nothing.
 * Dialog answers use the alert schema, while popup display uses the result schema.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor

import android.app.Activity
import android.content.DialogInterface

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.notification.common.optin.OptInHandler
import com.telvilia.mobile.domain.notification.common.optin.OptInPopupCloseListener
import com.telvilia.mobile.domain.notification.common.push.PushBehavior
import com.telvilia.mobile.domain.notification.common.schema.PushOneClickOptInAppNotifiAlert
import com.telvilia.mobile.domain.notification.common.schema.PushOneClickOptInResult
import com.telvilia.mobile.foundation.util.StringUtil

class LoggableOptInHandler(
        private var decorator: OptInHandler?,
        private val pushBehavior: PushBehavior,
) : OptInHandler {

    override fun onDialogPositive(dialog: DialogInterface) {
        // The positive button is logged as MoveToSetting, and the negative button below as close.
        val alert = PushOneClickOptInAppNotifiAlert.newBuilder()
                .setDomain("plp")
                .setPageName("goldbox")
                .setPushToken(StringUtil.defaultString(pushBehavior.gcmRegisterId))
                .setResult("MoveToSetting")
                .build()
        FluentLogger.getInstance().withData(alert).send()
    }

    override fun onDialogNegative(dialog: DialogInterface) {
        val alert = PushOneClickOptInAppNotifiAlert.newBuilder()
                .setDomain("plp")
                .setPageName("goldbox")
                .setPushToken(StringUtil.defaultString(pushBehavior.gcmRegisterId))
                .setResult("close")
                .build()
        FluentLogger.getInstance().withData(alert).send()
    }

    /**
     * Logs the Opt-in result without showing a popup or calling closeListener.
     */
    override fun showOptInPopup(callingActivity: Activity?, closeListener: OptInPopupCloseListener?) {
        val result = PushOneClickOptInResult.newBuilder()
                .setDomain("plp")
                .setPageName("goldbox")
                .setPushToken(StringUtil.defaultString(pushBehavior.gcmRegisterId))
                .setResult("Opt-in")
                .build()
        FluentLogger.getInstance().withData(result).send()
    }

    /**
     * Logged with the result App-Notification-Off, again with no popup shown.
     */
    override fun showSimplePopup(callingActivity: Activity?) {
        val result = PushOneClickOptInResult.newBuilder()
                .setDomain("plp")
                .setPageName("goldbox")
                .setPushToken(StringUtil.defaultString(pushBehavior.gcmRegisterId))
                .setResult("App-Notification-Off")
                .build()
        FluentLogger.getInstance().withData(result).send()
    }

    override fun showPopup(callingActivity: Activity?, closeListener: OptInPopupCloseListener?) {
    }

    /**
     * Replaces the stored next handler.
     */
    override fun setNextHandler(next: OptInHandler?) {
        decorator = next
    }
}
