/*
 * Binds a flag-badge dynamic view item onto a FlagBadge view. The holder accepts every item,
 * applies the style alpha, and fills the badge from the item's data when that data is present.
 * Action and logging payloads are read from the same data object.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlagBadgeDynamicViewItemVO
import com.telvilia.mobile.rds.extension.bindFlagBadge
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.parts.FlagBadge

open class DefaultFlagBadgeViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<FlagBadgeDynamicViewItemVO, FlagBadge, DefaultFlagBadgeViewItemHolder.FlagBadgeConfiguration>(
        context,
        FlagBadgeDynamicViewItemVO::class.java,
        FlagBadge::class.java,
        FlagBadgeConfiguration::class.java
    ) {
    /**
     * Adds no members of its own and hands null for both base arguments; being abstract, it can
     * only be used through a subclass.
     */
    abstract class FlagBadgeConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    /**
     * Accepts any input, including a null item, so onBind must tolerate a null vo and null data.
     */
    override fun canBind(vo: FlagBadgeDynamicViewItemVO?, configuration: FlagBadgeConfiguration?): Boolean = true

    override fun onBind(vo: FlagBadgeDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: FlagBadgeConfiguration?) {
        val flagBadge = view

        // Negative alpha values fall back to fully opaque
        val alpha = vo?.style?.alpha?.takeIf { it >= 0f } ?: 1f
        // A missing vo, style or alpha gives 1f. A value of 0f passes the check and is kept, so a
        // zero alpha hides the badge.
        flagBadge.alpha = alpha

        // With null data only the alpha changes; nothing here clears what the badge already shows.
        vo?.data?.let {
            flagBadge.bindFlagBadge(
                it
            )
        }
    }

    override fun onCreateView(context: Context): FlagBadge = FlagBadge(context)

    override fun onGetActionVO(vo: FlagBadgeDynamicViewItemVO?): ActionVO<*>? = vo?.data?.action

    override fun onGetLoggingVO(vo: FlagBadgeDynamicViewItemVO?): Any? = vo?.data?.logging
}
