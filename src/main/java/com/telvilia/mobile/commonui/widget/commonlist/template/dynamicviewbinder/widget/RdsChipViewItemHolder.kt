/*
 * Builds a wrap-content Chip for a chip dynamic view item and binds its data, opacity and width
 * cap from the item VO. Binding is allowed only when the VO carries data, and that same data
 * supplies the click action and the logging payload.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ChipDynamicViewItemVO
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.rds.extension.bindChipWithManager
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.parts.Chip

open class RdsChipViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<ChipDynamicViewItemVO?, Chip, RdsChipViewItemHolder.ChipConfiguration>(context, ChipDynamicViewItemVO::class.java, Chip::class.java, RdsChipViewItemHolder.ChipConfiguration::class.java) {
    override fun onCreateView(context: Context): Chip {
        val chip = Chip(context)
        chip.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return chip
    }

    override fun onBind(
        vo: ChipDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: ChipConfiguration?
    ) {
        // A negative or missing alpha falls back to fully opaque, so -1 becomes 1.0 while 0.5 is
        // kept.
        view.alpha = vo?.style?.alpha?.takeIf { it >= 0f } ?: 1.0f
        // Chip contents come from the VO's data, which may still be null at this point.
        bindChipWithManager(view, vo?.data)
        // A max width that is missing, zero or negative leaves the chip's current maxWidth
        // untouched; a positive value is converted with Px.toDpRounded before being set.
        vo?.layoutParams?.size?.maxWidth?.takeIf { it > 0 }?.let {
            view.maxWidth = Px.toDpRounded(it, context2)
        }
    }

    override fun canBind(vo: ChipDynamicViewItemVO?, configuration: ChipConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun onGetActionVO(vo: ChipDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: ChipDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    /**
     * It is abstract with a protected constructor, so only subclasses can create it, and both base
     * arguments are null.
     */
    abstract class ChipConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)
}
