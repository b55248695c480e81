/*
 * Handles a design-system action by passing it to whatever service the RDS extension provider has
 * registered under the action-handle key. This class keeps no state of its own.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

class UpperFunnelActionHandlerService : ActionHandleService {

    override fun handleAction(context: Context?, actionVO: ActionVO) {
        // The registered service must implement ActionHandleService, or the cast throws
        // ClassCastException. The context is passed on unchanged, even when it is null.
        with(RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE)) {
            (this as ActionHandleService).handleAction(context, actionVO)
        }
    }
}
