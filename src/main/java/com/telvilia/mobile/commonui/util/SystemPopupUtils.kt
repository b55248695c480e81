/*
 * Builds and shows an alert popup from a PopupTemplateVO, and wires each optional button to a
 * handler that dismisses the dialog, runs the button's action and sends click logs. showPopup
 * first checks for a missing context, a dead activity or a null template. It then sends exposure
 * logs, assembles the title, message and buttons through Popup, and shows the result via
 * TouchHookDispatcher. Caller-supplied callbacks get the first chance at a button's action, and
 * returning true consumes it. Otherwise the action goes to the service obtained for
 * RDS_SERVICE_ACTION_HANDLE.
 */
package com.telvilia.mobile.commonui.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.toStyledText

class SystemPopupUtils {
    companion object {
        fun showPopup(
            context: Context?,
            vo: PopupTemplateVO?,
            handler: ((ActionVO) -> Boolean)? = null,
            inspector: ((ActionVO) -> Boolean)? = null,
            extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.provide()
        ): AlertDialog? {
            // Returns null without showing anything or sending any logs when the context is
            // missing, its activity is no longer alive, or there is no template.
            if (context == null) return null
            if (!ActivityUtil.isContextActivityAlive(context)) return null
            if (vo == null) return null

            // The listeners capture vo, the callbacks and the context, so the click handlers can
            // resolve the button's action at press time.
            val positiveClickListener = DialogInterface.OnClickListener { dialog, _ ->
                handlePositiveClick(vo, handler, extensionServiceProvider, context, dialog)
            }
            val negativeClickListener = DialogInterface.OnClickListener { dialog, _ ->
                handleNegativeClick(vo, inspector, extensionServiceProvider, context, dialog)
            }

            // Exposure logs for each present button and for the popup itself go out before the
            // dialog is built, and a button without logging data sends nothing.
            vo.positiveButton?.logging?.let { ComponentLogFacade.sendExposureLogsForObject(it) }
            vo.negativeButton?.logging?.let { ComponentLogFacade.sendExposureLogsForObject(it) }
            vo.logging?.let { ComponentLogFacade.sendExposureLogsForObject(it) }

            // Styled expressions take precedence over plain strings, so the raw title or message
            // is used only when its expression is null.
            val popup = Popup.with(context)
                .setTitle(vo.titleExpression?.toStyledText(context) ?: vo.title)
                .setMessage(vo.messageExpression?.toStyledText(context) ?: vo.message)

            // The positive button goes on the right with primary styling, and a null text gives an
            // empty label rather than skipping the button.
            vo.positiveButton?.let { positiveBtn ->
                popup.setRightButton(
                    DialogButtonInfo.createButton(
                        positiveBtn.textExpression?.toStyledText(context) ?: (positiveBtn.text ?: ""),
                        DialogButtonStyle.TEXT_PRIMARY,
                        positiveClickListener
                    )
                )
            }

            // Without a negativeButton no left button is added, which gives a one-button popup.
            vo.negativeButton?.let { negativeBtn ->
                popup.setLeftButton(
                    DialogButtonInfo.createButton(
                        negativeBtn.textExpression?.toStyledText(context) ?: (negativeBtn.text ?: ""),
                        DialogButtonStyle.TEXT_BASIC,
                        negativeClickListener
                    )
                )
            }

            // dismissOnTouchOutside is passed to setCancelable, so it controls whether the popup
            // can be cancelled without pressing a button.
            val dialog = popup.setCancelable(vo.dismissOnTouchOutside).build()
            // The dialog is shown through TouchHookDispatcher and also returned, so the caller can
            // keep a reference to it.
            TouchHookDispatcher.showDialog(dialog)
            return dialog
        }

        private fun handlePositiveClick(
            vo: PopupTemplateVO,
            handler: ((ActionVO) -> Boolean)?,
            extensionServiceProvider: RdsExtensionServiceProvider,
            context: Context,
            dialog: DialogInterface
        ) {
            // Dismissing comes first, so the dialog closes even when the button has no action or
            // logging.
            dialog.dismiss()
            vo.positiveButton?.let { button ->
                val action = button.action
                // The check != true covers both a missing handler (null) and a handler returning
                // false, and in either case the action service handles the action; for example, a
                // handler returning true consumes the action and only the click log is sent.
                if (action != null && handler?.invoke(action) != true) {
                    extensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(context, action)
                }
                // The click log is sent whether the callback or the service handled the action,
                // and also when there was no action.
                button.logging?.let { ComponentLogFacade.sendClickLogsForObject(it) }
            }
        }

        /**
         * Mirrors handlePositiveClick for the left button, with inspector taking the role of
         * handler.
         */
        private fun handleNegativeClick(
            vo: PopupTemplateVO,
            inspector: ((ActionVO) -> Boolean)?,
            extensionServiceProvider: RdsExtensionServiceProvider,
            context: Context,
            dialog: DialogInterface
        ) {
            dialog.dismiss()
            vo.negativeButton?.let { button ->
                val action = button.action
                if (action != null && inspector?.invoke(action) != true) {
                    extensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(context, action)
                }
                button.logging?.let { ComponentLogFacade.sendClickLogsForObject(it) }
            }
        }
    }
}
