/*
 * Binds a TextBadgeDynamicViewItemVO to a TextBadge view inside the dynamic view item holder
 * framework. canBind accepts every item, so the null check sits in onBind, which sets opacity from
 * the style alpha and passes the data to bindTextBadge. Action and logging objects come straight
 * from the item's data.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextBadgeDynamicViewItemVO
import com.telvilia.mobile.rds.extension.bindTextBadge
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.parts.TextBadge

open class DefaultTextBadgeViewItemHolder constructor(
    context: Context
) : DynamicViewItemViewHolder<TextBadgeDynamicViewItemVO, TextBadge, DefaultTextBadgeViewItemHolder.TextBadgeConfiguration>(
    context,
    TextBadgeDynamicViewItemVO::class.java,
    TextBadge::class.java,
    TextBadgeConfiguration::class.java
) {

    /**
     * The constructor is protected and the class abstract, so only subclasses create it; both base
     * configuration arguments are null.
     */
    abstract class TextBadgeConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onBind(
        viewItemVO: TextBadgeDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        viewItemConfiguration: TextBadgeConfiguration?
    ) {
        /**
         * A null VO or null data ends binding here, and this call leaves the view's alpha and
         * content as they were.
         */
        val data = viewItemVO?.data?: return
        // Without a non-negative alpha the view is fully opaque
        view.alpha = viewItemVO.style?.alpha?.takeIf { f -> f >= 0.0f } ?: 1.0f
        bindTextBadge(view, data)
    }

    override fun canBind(viewItemVO: TextBadgeDynamicViewItemVO?, viewItemConfiguration: TextBadgeConfiguration?): Boolean {
        // Accepts any item, a null VO included; onBind's early return skips an item that has no
        // data.
        return true
    }

    override fun onCreateView(context: Context): TextBadge {
        return TextBadge(context)
    }

    override fun onGetActionVO(viewItemVO: TextBadgeDynamicViewItemVO?): ActionVO<*>? {
        return viewItemVO?.data?.action
    }

    override fun onGetLoggingVO(viewItemVO: TextBadgeDynamicViewItemVO?): Any? {
        return viewItemVO?.data?.logging
    }

}
