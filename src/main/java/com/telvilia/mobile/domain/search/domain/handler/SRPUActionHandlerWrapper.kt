/*
 * Adapts ProductLevelActionHandleService to the UActionHandler contract by forwarding each
 * ActionVO passed to handleOwnAction.
 */
package com.telvilia.mobile.domain.search.domain.handler

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ProductLevelActionHandleService

/**
 * SRP 전용 UActionHandler Wrapper
 * ActionVO 처리를 ProductLevelActionHandleService에 위임
 */
class SRPUActionHandlerWrapper(
    private val productLevelActionHandleService: ProductLevelActionHandleService
) : UActionHandler() {

    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        // The service's Boolean is returned unchanged, so dispatchAction alone decides whether the
        // action counts as handled; context may be null.
        return productLevelActionHandleService.dispatchAction(context, actionVO)
    }
}
