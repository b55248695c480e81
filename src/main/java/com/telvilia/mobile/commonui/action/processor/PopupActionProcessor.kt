/*
 * Shows a popup described by a PopupTemplateVO, choosing between the system popup helper and the
 * RDS dialog builder; context and payload are passed on unchecked, even when null.
 */
package com.telvilia.mobile.commonui.action.processor

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.util.SystemPopupUtils

class PopupActionProcessor(
    private val useSystemPopup: Boolean = false,
) : CommonActionProcessor<PopupTemplateVO>() {
    override fun handleAction(context: Context?, vo: PopupTemplateVO?) {
        // The choice is fixed per instance, and the default false uses the RDS dialog.
        if (useSystemPopup) {
            SystemPopupUtils.showPopup(context, vo)
        } else {
            RdsPopupUtils.buildFixDialog(context, vo)
        }
    }
}
