/*
 * Offers an ActionVO to the primary handler first, and calls the fallback only when the primary is
 * absent or returns false.
 */
package com.telvilia.mobile.common.network.response

import com.telvilia.front.datamodel.common.definition.action.ActionVO

class ResponseErrorDataHandler(
    private val fallbackHandler: ActionHandler? = null,
    private val primaryHandler: ActionHandler? = null
) {

    fun handleAction(actionVO: ActionVO) {
        if (primaryHandler == null || !primaryHandler.handle(actionVO)) {
            fallbackHandler?.handle(actionVO)
        }
    }
}
