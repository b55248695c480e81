/*
 * Opt-in handler for the goldbox product list page that logs push opt-in popup outcomes instead of
 * showing anything. Each callback builds a PushOneClickOptInAppNotifiAlert or
 * PushOneClickOptInResult event with domain "plp", page "goldbox", the push registration id and an
 * action string, then sends it through FluentLogger. The registration id is passed through
 * StringUtil.nullToEmpty before it reaches the builder. The decorator is only stored and returned
 * here; no method in this class calls it.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import android.app.Activity
import android.content.DialogInterface

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInPopupCloseListener
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.interfaces.schema.PushOneClickOptInAppNotifiAlert
import com.telvilia.mobile.domain.notification.interfaces.schema.PushOneClickOptInResult
import com.telvilia.mobile.foundation.util.StringUtil

class LoggableOptInHandler(
    private var decorator: OptInHandler?,
    private val pushBehavior: PushBehavior
) : OptInHandler {

    override fun getDecorator(): OptInHandler? = decorator

    override fun onCloseSettingClicked(popup: DialogInterface) {
        // The popup argument is not used; only the action string tells a close event apart from a
        // move-to-settings event.
        val event = PushOneClickOptInAppNotifiAlert.newBuilder()
            .setDomain("plp")
            .setPage("goldbox")
            .setRegistrationId(StringUtil.nullToEmpty(pushBehavior.getGCMRegisterId())).setAction("close")
            .build()
        FluentLogger.createEventBuilder().withEvent(event).send()

    }

    override fun onGoSettingClicked(popup: DialogInterface) {
        val event = PushOneClickOptInAppNotifiAlert.newBuilder()
            .setDomain("plp")
            .setPage("goldbox")
            .setRegistrationId(StringUtil.nullToEmpty(pushBehavior.getGCMRegisterId())).setAction("MoveToSetting")
            .build()
        FluentLogger.createEventBuilder().withEvent(event).send()
    }

    /**
     * Logs the "Opt-in" result event; the activity and listener are not used.
     */
    override fun sendMarketingPushSettingrOn(activity: Activity?, listener: OptInPopupCloseListener?) {
        val event = PushOneClickOptInResult.newBuilder()
            .setDomain("plp")
            .setPage("goldbox")
            .setRegistrationId(StringUtil.nullToEmpty(pushBehavior.getGCMRegisterId())).setAction("Opt-in")
            .build()
        FluentLogger.createEventBuilder().withEvent(event).send()
    }

    /**
     * Replaces the stored decorator; null is accepted and is then what getDecorator returns.
     */
    override fun setDecorator(decorator: OptInHandler?) {
        this.decorator = decorator
    }

    /**
     * Has an empty body, so this handler neither shows a popup nor logs anything here.
     */
    override fun showOptInPopUp(activity: Activity?, listener: OptInPopupCloseListener?) {
    }

    /**
     * Logs an "App-Notification-Off" result; the activity argument is not used.
     */
    override fun showSystemSettingPopUp(activity: Activity?) {
        val event = PushOneClickOptInResult.newBuilder().setDomain("plp").setPage("goldbox").setRegistrationId(
            StringUtil.nullToEmpty(pushBehavior.getGCMRegisterId())
        ).setAction("App-Notification-Off").build()
        FluentLogger.createEventBuilder().withEvent(event).send()

    }
}
