/*
 * Replaces the current list entity with the data in a ReplaceProductEntityVO by calling the
 * ReplaceProductUnitProxy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ReplaceProductUnitProxy

internal class ReplaceProductUnitActionProcessor(
    private val replaceProductUnitProxy: Lazy<ReplaceProductUnitProxy?>,
    private val entityProvider:() -> CommonListEntity?
) : CommonActionProcessor<ReplaceProductEntityVO>() {
    /**
     * Nothing happens if the VO is null, the entity provider returns null, or the lazy proxy
     * resolves to null; the entity is read when the action fires.
     */
    override fun handleAction(context: Context?, actionVO: ReplaceProductEntityVO?) {
        actionVO ?: return
        val target = entityProvider() ?: return
        replaceProductUnitProxy.value?.replace(target, actionVO)
    }
}
