/*
 * Two extension functions on MessageBoxComponentDelegate route message box clicks and plain view
 * clicks to the default action handling. dispatchClickAction binds the action to the view, and
 * dispatchAction unbinds it.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.view.View

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindActionWithDefaults
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindActionWithDefaults

internal fun MessageBoxComponentDelegate.dispatchClickAction(view: View, componentActionType: ActionType) {
    // Only the message box click and the plain view click are handled; every other action type is
    // ignored.
    when (componentActionType) {
        MessageBoxAction.ClickMessageBox.INSTANCE,
        ViewAction.Click.INSTANCE,
        ->
            bindActionWithDefaults(view, componentActionType)

        else -> Unit
    }
}

internal fun MessageBoxComponentDelegate.dispatchAction(view: View, componentActionType: ActionType) {
    when (componentActionType) {
        MessageBoxAction.ClickMessageBox.INSTANCE,
        ViewAction.Click.INSTANCE,
        ->
            unbindActionWithDefaults(view, componentActionType)

        else -> Unit
    }
}
