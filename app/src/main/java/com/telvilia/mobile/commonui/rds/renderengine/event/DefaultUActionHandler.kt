/*
 * Adapts an ActionHandleService to the UActionHandler contract by forwarding each action that
 * reaches handleOwnAction, unchanged, to the wrapped service.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.rds.extension.service.ActionHandleService

class DefaultUActionHandler(wrappedService: ActionHandleService) : UActionHandler() {
    private val actionHandleService = wrappedService

    override fun handleOwnAction(context: Context?, actionVO: ActionVO<*>): Boolean {
        actionHandleService.handleAction(context, actionVO)
        // True is returned unconditionally, and any result of handleAction is ignored.
        return true
    }
}
