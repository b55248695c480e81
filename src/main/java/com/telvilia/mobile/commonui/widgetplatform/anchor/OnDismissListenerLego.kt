/*
 * Click listener that forwards a tooltip's action to the RDS action-handling service from the
 * given provider, using the tooltip's context; a null action makes the click do nothing.
 */
package com.telvilia.mobile.commonui.widgetplatform.anchor

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.TooltipV2

class OnDismissListenerLego(
    private val serviceProvider: RdsExtensionServiceProvider,
    private val action: ActionVO<*>?,
    private val tooltip: TooltipV2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        action?.let {
            serviceProvider[RDS_SERVICE_ACTION_HANDLE].handleAction(
                tooltip.context,
                it
            )
        }
    }
}
