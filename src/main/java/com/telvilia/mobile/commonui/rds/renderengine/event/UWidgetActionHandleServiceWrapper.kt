/*
 * Subclasses UActionHandler but returns false from handleOwnAction for every action, and declares
 * an empty nested dependencies class and an empty companion.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO

class UWidgetActionHandleServiceWrapper : UActionHandler() {

    override fun handleOwnAction(
        context: Context?,
        actionVO: ActionVO
    ): Boolean {
        return false
    }

    class UWidgetActionHandleDependencies()

    companion object
}
