/*
 * Builds and shows an RDS popup from a template and returns its fragment. It wraps both button
 * callbacks so the dialog is dismissed unless the callback returns true. It returns null without
 * building anything when the context is null, its activity is not alive, or the template is null.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.buildPopup
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * RDS Popup Module Helper
 */
class MlpRdsPopupUtils {
    companion object {
        fun createPopupFragment(
            context: Context?,
            vo: PopupTemplateVO?,
            view: View? = null,
            primaryAction: ((model: ActionVO) -> Boolean)? = null,
            secondaryAction: ((model: ActionVO) -> Boolean)? = null,
            showTitleDivider: Boolean = false
        ): RdsFixDialogFragment? {
            // Each guard returns before any builder work, so null means no popup was shown.
            if (context == null) return null

            if (!ActivityUtil.isContextActivityAlive(context)) return null

            if (vo == null) return null

            val builder = RdsPopup.DefaultBuilder()
            builder.buildPopup(
                context,
                vo,
                false,
                { _, dialog, model ->
                    val result = primaryAction?.let { it(model) } ?: false
                    // A missing callback counts as false, so the dialog is dismissed. A callback
                    // returning true keeps it open and the wrapper returns true.
                    if (!result) {
                        dialog.dismiss()
                    }
                    result
                },
                { _, dialog, model ->
                    val result = secondaryAction?.let { it(model) } ?: false
                    if (!result) {
                        dialog.dismiss()
                    }
                    result
                }
            )

            builder.setShowTitleDivider(showTitleDivider)
            // The optional custom content view is set after buildPopup.
            view?.let {
                builder.setContentView(it)
            }
            val popup = builder.build()
            // Shown before returning, so callers get an already visible fragment.
            popup.showWithDefaultTag(context)
            return popup
        }
    }
}
