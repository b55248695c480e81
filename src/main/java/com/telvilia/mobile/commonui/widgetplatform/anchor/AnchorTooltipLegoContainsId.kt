package com.telvilia.mobile.commonui.widgetplatform.anchor

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import io.reactivex.rxjava3.functions.Function

/** Maps a set of ids to whether it contains the tooltip item's id. */
internal class AnchorTooltipLegoContainsId : Function<Set<Any?>, Boolean> {
    /**
     * Must be set before apply runs, or lateinit access throws.
     */
    lateinit var item: TooltipDynamicViewItemVO

    override fun apply(it: Set<Any?>): Boolean = it.contains(item.id)
}
