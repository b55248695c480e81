/*
 * Builds and shows a popup dialog from a PopupTemplateVO. buildPopupDialog forwards to
 * buildFixDialog, which checks the context, its activity and the template. It then fills an
 * RdsPopup.DefaultBuilder through buildPopup, wrapping the caller's button callbacks, and adds
 * close handling, an optional content view and the title divider flag before showing the fragment.
 * The button and close handlers dismiss the popup themselves.
 */
package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.telvilia.mobile.rds.extension.buildPopup

class RdsPopupUtils {
    companion object {
        /**
         * Java callers reach this as a static method; it passes no showTitleDivider or provider,
         * so the template's divider flag and the shared provider instance apply.
         */
        @JvmStatic
        fun buildPopupDialog(
            context: Context?,
            vo: PopupTemplateVO?,
            extraView: View? = null,
            primaryButtonAction: ((action: ActionVO<*>) -> Boolean)? = null,
            secondaryButtonAction: ((action: ActionVO<*>) -> Boolean)? = null
        ) = buildFixDialog(context, vo, extraView, primaryButtonAction, secondaryButtonAction)

        /**
         * Returns null without showing anything when the context is null, its activity is not
         * alive, or vo is null; otherwise it returns the fragment already shown.
         */
        fun buildFixDialog(
            context: Context?,
            vo: PopupTemplateVO?,
            extraView: View? = null,
            primaryButtonAction: ((action: ActionVO<*>) -> Boolean)? = null,
            secondaryButtonAction: ((action: ActionVO<*>) -> Boolean)? = null,
            showTitleDivider: Boolean? = null,
            extensionProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
        ): RdsFixDialogFragment? {
            if (context == null) {
                return null
            }

            if (!ActivityUtil.isContextActivityAlive(context)) return null

            if (vo == null) return null

            val builder = RdsPopup.DefaultBuilder()
            buildPopup(
                builder = builder,
                context = context,
                vo = vo,
                onPositiveButtonClick = { view, popup, action ->
                    onPrimaryAction(primaryButtonAction, view, popup, action)
                },
                onNegativeButtonClick = { view, popup, action ->
                    onSecondaryAction(secondaryButtonAction, view, popup, action)
                },
                extensionServiceProvider = extensionProvider
            )
            // Closing dismisses the popup first, then sends the template's closeButtonLogging
            // click logs.
            builder.setCloseButtonClickListener { view, popup ->
                onCloseClicked(vo, view, popup)
            }

            // set default value for showTitleDivider
            builder.setShowTitleDivider(showTitleDivider ?: vo.showTitleDivider)

            // The builder gets a content view only when extraView is non-null.
            extraView?.let {
                builder.setContentView(it)
            }
            val popup = builder.build()
            popup.showWithDefaultTag(context)
            // Cancelability comes from the template and is applied after showing, so
            // dismissOnTouchOutside false gives setCancelable(false).
            popup.setCancelable(vo.dismissOnTouchOutside)
            return popup
        }

        /**
         * The callback runs only when both actionVO and the callback are non-null, for example a
         * null actionVO yields false without calling it. The popup is dismissed whatever the
         * callback returns.
         */
        private fun onPrimaryAction(action: ((action: ActionVO<*>) -> Boolean)?, view: View?, popup: RdsPopupFragment, actionVO: ActionVO<*>?): Boolean {
            val preventAutoDismiss =
                    actionVO.takeIf { it != null }?.let {
                        action?.invoke(it) ?: false
                    } ?: false

            popup.dismiss()
            return preventAutoDismiss
        }

        /**
         * Works like onPrimaryAction, but with the secondary callback.
         */
        private fun onSecondaryAction(action: ((action: ActionVO<*>) -> Boolean)?, view: View?, popup: RdsPopupFragment, actionVO: ActionVO<*>?): Boolean {
            val preventAutoDismiss =
                    actionVO.takeIf { it != null }?.let {
                        action?.invoke(it) ?: false
                    } ?: false

            popup.dismiss()
            return preventAutoDismiss
        }

        private fun onCloseClicked(vo: PopupTemplateVO, view: View?, popup: RdsPopupFragment) {
            popup.dismiss()
            ComponentLogFacade.sendClickLogsForObject(vo.closeButtonLogging)
        }
    }
}
