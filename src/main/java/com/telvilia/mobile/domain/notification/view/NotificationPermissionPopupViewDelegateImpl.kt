package com.telvilia.mobile.domain.notification.view

import android.content.Context
import android.view.View
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger.RequestNotificationPermissionLogger
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

/**
 * Shows a reusable notification-permission popup and logs each time it is shown and each
 * positive-button click. The positive button opens the system notification settings. The negative
 * button runs an optional caller callback and then closes the popup. The callback is stored in a
 * field that is cleared when the popup is shown without one and whenever it is dismissed.
 */
class NotificationPermissionPopupViewDelegateImpl(
    private val context: Context,
    private val pushBehavior: PushBehavior,
    private val logger: RequestNotificationPermissionLogger
) : NotificationPermissionPopupViewDelegate {

    /**
     * The callback is only run by the negative button, and its view argument is always null.
     */
    private var onConfirmCallback: ((View?, RdsPopupFragment) -> Unit)? = null

    /**
     * The dialog is built once when this object is created and reused on every show. The positive
     * listener does not dismiss the popup, so it stays open while the user is in settings.
     */
    private val popupDialog: RdsFixDialogFragment = RdsPopup.DefaultBuilder()
        .setTitle(context.getString(R.string.notification_permission_popup_title_text))
        .setMessage(context.getString(R.string.notification_permission_popup_content_text))
        .setCloseIconType(CloseIconType.BLACK)
        .setNegativeButtonStyle(NegativeButtonStyle.TEXT_BUTTON)
        .setNegativeButtonClickListener { _, popup -> onConfirmCallback?.invoke(null, popup); popup.dismiss() }
        .setPositiveButtonClickListener { _, _ ->
            pushBehavior.openNotificationSystemSetting()
            logger.logPushSettingPopupGoToSettingClick()
        }
        .setNegativeButtonText(context.getString(R.string.notification_permission_popup_negative_button_text))
        .setPositiveButtonText(context.getString(R.string.notification_permission_popup_positive_button_text))
        .apply { setDismissListener { _, _ -> onConfirmCallback = null } }
        .build()

    override fun showPopup() {
        // Clears any callback left from an earlier show, so a plain show never runs another
        // caller's callback.
        onConfirmCallback = null
        popupDialog.showWithDefaultTag(context)
        logger.logPushSettingPopupImpression()
    }

    override fun showPopup(onConfirmCallback: ((View?, RdsPopupFragment) -> Unit)?) {
        showPopup()
        // This is assigned after showPopup() because that call clears the field; in the other
        // order the callback would be lost.
        this.onConfirmCallback = onConfirmCallback
    }

    override fun dismissPopup() {
        popupDialog.dismiss()
    }

    override fun setDomain(domain: RequestNotificationPermissionLogger.Domain) {
        // This only forwards the domain to the logger. The dialog content stays the same.
        logger.setDomain(domain)
    }
}
