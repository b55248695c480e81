/*
 * Opt-in popup handler that can link to an optional next handler and shows popups on an Activity
 * that may be null. It also receives the positive and negative button presses of a dialog, and
 * reports closing through OptInPopupCloseListener.
 */
package com.telvilia.mobile.domain.notification.common.optin

import android.app.Activity
import android.content.DialogInterface

interface OptInHandler {
    fun setNextHandler(nextHandler: OptInHandler?)
    fun showPopup(context: Activity?, closeListener: OptInPopupCloseListener?)
    fun onDialogPositive(dialog: DialogInterface)
    fun onDialogNegative(dialog: DialogInterface)
    fun showOptInPopup(context: Activity?, closeListener: OptInPopupCloseListener?)
    fun showSimplePopup(context: Activity?)
}
