/*
 * Binds a tooltip dynamic view item to a TooltipV2 view within the dynamic view item holder
 * framework, passing the item, view and configuration classes to the base holder. The holder
 * creates the view, reads logging and action data from the item's data, and sets alpha and tooltip
 * content on bind. canBind returns true only when the item has data, the same data that onBind
 * hands to bindTooltip.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.mobile.rds.extension.bindTooltip
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.parts.TooltipV2

class RdsToolTipViewHolder(
    context: Context
) : DynamicViewItemViewHolder<TooltipDynamicViewItemVO, TooltipV2, RdsToolTipViewHolder.RdsToolTipConfiguration>(
    context,
    TooltipDynamicViewItemVO::class.java,
    TooltipV2::class.java,
    RdsToolTipConfiguration::class.java
) {

    override fun onCreateView(context: Context): TooltipV2 {
        return TooltipV2(context)
    }

    override fun onGetLoggingVO(vo: TooltipDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    override fun onGetActionVO(vo: TooltipDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onBind(
        vo: TooltipDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: RdsToolTipConfiguration?
    ) {
        // A missing or negative style alpha falls back to fully opaque: -1 gives 1f, while 0.5 is
        // kept as is.
        view.alpha = vo?.style?.alpha?.takeIf { it >= 0 } ?: 1f

        vo?.data?.let { data ->
            view.bindTooltip(data)
        }
    }

    override fun canBind(vo: TooltipDynamicViewItemVO?, configuration: RdsToolTipConfiguration?): Boolean {
        return vo?.data != null
    }

    /**
     * Being abstract with a protected constructor, this configuration can only be used through
     * subclasses, and it passes null to both base constructor arguments.
     */
    abstract class RdsToolTipConfiguration protected constructor():
        DynamicViewItemConfiguration(null, null)
}
