/*
 * Handles a click by passing the optional action to the RDS action-handling service with the
 * tooltip's context. When the action is null, a click does nothing.
 */
package com.telvilia.mobile.commonui.util

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltip
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class OnBusinessTooltipDismissListener(
    private val serviceProvider: RdsExtensionServiceProvider,
    private val action: ActionVO<*>?,
    private val tooltip: BusinessTooltip
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action?.let {
            serviceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(tooltip.context, it)
        }
    }
}
