/*
 * Binds a TagDynamicViewItemVO to a small Tag view inside the dynamic view item holder framework,
 * and hands the VO, view and configuration classes to the base holder. onCreateView builds the
 * view, and canBind reports whether the item has any text to show. onBind sets opacity from the
 * style alpha, then passes the data to bindTagVO. The action and logging objects are read straight
 * from the item's data.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.parts.Tag

open class DefaultTagViewItemHolder constructor(
    context: Context
) : DynamicViewItemViewHolder<TagDynamicViewItemVO, Tag, DefaultTagViewItemHolder.TagConfiguration>(
    context,
    TagDynamicViewItemVO::class.java,
    Tag::class.java,
    TagConfiguration::class.java
) {

    /**
     * Only subclasses can create it, and it passes null for both base configuration arguments.
     */
    abstract class TagConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onBind(
        viewItemVO: TagDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        viewItemConfiguration: TagConfiguration?
    ) {
        // Without a non-negative alpha the view is fully opaque
        view.alpha = viewItemVO?.style?.alpha?.takeIf { f -> f >= 0.0f } ?: 1.0f
        /**
         * This runs even when the VO or its data is null, and passes null on to bindTagVO.
         */
        bindTagVO(view, viewItemVO?.data)
    }

    override fun canBind(viewItemVO: TagDynamicViewItemVO?, viewItemConfiguration: TagConfiguration?): Boolean {
        // True when textExpression or text is non-null and non-empty. A null VO, null data, or
        // empty values for both give false, e.g. text "" with no expression.
        return (viewItemVO?.data?.textExpression != null && !viewItemVO?.data?.textExpression!!
            .isEmpty() || !(viewItemVO?.data?.text?.isEmpty() ?: true))
    }

    override fun onCreateView(context: Context): Tag {
        return Tag.create(context, Tag.Style.BASE_SMALL)
    }

    override fun onGetActionVO(viewItemVO: TagDynamicViewItemVO?): ActionVO<*>? {
        return viewItemVO?.data?.action
    }

    override fun onGetLoggingVO(viewItemVO: TagDynamicViewItemVO?): Any? {
        return viewItemVO?.data?.logging
    }

}
