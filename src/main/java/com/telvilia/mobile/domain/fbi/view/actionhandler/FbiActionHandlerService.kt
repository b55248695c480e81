/*
 * Routes actions: an OpenBottomSheetActionVO has its data passed to the optional bottom-sheet
 * handler, and any other action is forwarded to the shared ActionHandleService registered under
 * RDS_SERVICE_ACTION_HANDLE.
 */
package com.telvilia.mobile.domain.fbi.view.actionhandler

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class FbiActionHandlerService(
    private val actionHandler: OpenBottomSheetActionHandler?
) : ActionHandleService {
    override fun handleAction(context: Context?, actionVO: ActionVO) {
        if (actionVO is OpenBottomSheetActionVO) {
            // When either the action data or the handler is null, the bottom-sheet action is
            // ignored.
            actionVO.data?.apply {
                actionHandler?.handle(this)
            }
        } else {
            (RdsExtensionServiceProvider.getServices()[RDS_SERVICE_ACTION_HANDLE] as ActionHandleService).handleAction(context, actionVO)
        }
    }
}
