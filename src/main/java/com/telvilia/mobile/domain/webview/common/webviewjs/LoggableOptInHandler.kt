/*
 * Implements OptInHandler so that push opt-in dialog actions are recorded as analytics events.
 * Each event is tagged with the domain, page and push token given at construction. Each of the
 * three logging callbacks builds one schema event with a fixed result string and sends it through
 * FluentLogger, without touching the dialog or activity it receives. The decorator is only stored
 * by the constructor or setter and returned by the getter.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.content.DialogInterface

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInPopupCloseListener
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken
import com.telvilia.mobile.domain.notification.interfaces.schema.PushOneClickOptInAppNotifiAlert
import com.telvilia.mobile.domain.notification.interfaces.schema.PushOneClickOptInResult
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * 로깅을 추가한 OptInHandler
 */
class LoggableOptInHandler(private val domain: String,
                           private val page: String,
                           private val pushToken: PushToken,
                           private var decorator: OptInHandler? = null) : OptInHandler {

    override fun getDecorator(): OptInHandler? = decorator

    override fun setDecorator(handler: OptInHandler?) {
        decorator = handler
    }

    override fun onCloseSettingClicked(dialog: DialogInterface) {
        // Result "close" separates this event from the "MoveToSetting" one in onGoSettingClicked;
        // both use the PushOneClickOptInAppNotifiAlert schema.
        PushOneClickOptInAppNotifiAlert.newBuilder()
                .setDomain(domain)
                .setPageName(page)
                .setPushToken(StringUtil.nullToEmpty(pushToken.gcmRegisterId))
                .setResult("close")
                .build()
                .run {
                    // Inside run the built event is the receiver, so this is the event handed to
                    // setEvent.
                    FluentLogger.createEventBuilder()
                            .setEvent(this)
                            .send()
                }
    }

    override fun onGoSettingClicked(dialog: DialogInterface) {
        PushOneClickOptInAppNotifiAlert.newBuilder()
                .setDomain(domain)
                .setPageName(page)
                .setPushToken(StringUtil.nullToEmpty(pushToken.gcmRegisterId))
                .setResult("MoveToSetting")
                .build()
                .run {
                    FluentLogger.createEventBuilder()
                            .setEvent(this)
                            .send()
                }
    }

    /**
     * Uses the PushOneClickOptInResult schema rather than the alert schema, with result
     * "App-Notification-Off"; this method only logs and shows nothing itself.
     */
    override fun showSystemSettingPopUp(activity: Activity?) {
        PushOneClickOptInResult.newBuilder()
                .setDomain(domain)
                .setPageName(page)
                .setPushToken(StringUtil.nullToEmpty(pushToken.gcmRegisterId))
                .setResult("App-Notification-Off")
                .build()
                .run {
                    FluentLogger.createEventBuilder()
                            .setEvent(this)
                            .send()
                }
    }

    override fun sendMarketingPushSettingrOn(activity: Activity?, listener: OptInPopupCloseListener?) {

    }

    override fun showOptInPopUp(activity: Activity?, listener: OptInPopupCloseListener?) {

    }

}
