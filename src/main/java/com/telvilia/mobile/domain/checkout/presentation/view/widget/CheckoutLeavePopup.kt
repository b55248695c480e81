/*
 * Builds the fixed popup shown when leaving checkout and fills its vertical content view with a
 * flexbox section and an optional countdown. Both buttons pass their ActionVO to onAction, and
 * when there is no handler they return false. If buildFixDialog returns null, nothing else is set
 * up.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO

internal object CheckoutLeavePopup {
    @JvmStatic
    fun showLeavePopup(
        context: Context,
        data: LeavePopupVO,
        onAction: ((ActionVO) -> Boolean)?,
        onDismiss: (() -> Unit)?
    ) {
        val content = CheckoutLeavePopupContentView(context)
        RdsPopupUtils.buildFixDialog(
            context = context,
            data = data,
            contentView = content,
            okClick = {
                onAction?.invoke(it) ?: false
            },
            cancelClick = {
                onAction?.invoke(it) ?: false
            }
        )?.apply {
            setDismissCallback { _, _ ->
                onDismiss?.invoke()
            }
            // The server-driven flexbox takes precedence; the plain flexbox is added only when it
            // is absent.
            val sduiFlexbox = data.sduiFlexbox
            if (sduiFlexbox != null) {
                content.addSduiFlexbox(sduiFlexbox)
            } else {
                data.flexbox?.let { content.addFlexbox(it) }
            }
            data.timer?.let {
                // The chronometer is built from this dialog, and the timer's finish dismisses that
                // same dialog.
                content.addTimer(
                    item = it,
                    ruler = LifeCycleChronometer(this),
                    onFinish = ::dismiss
                )
            }
        }
    }
}
