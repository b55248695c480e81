/*
 * Binds an expandable tooltip item to an ExpandableTooltipView. canBind requires non-null data,
 * onCreateView builds a fresh view, and onBind hands the whole VO to the view rather than only its
 * data. No action is exposed, while logging comes from the VO's data.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.ExpandableTooltipDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.tooltip.ExpandableTooltipView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class ExpandableTooltipViewHolder(context: Context) : DynamicViewItemViewHolder<ExpandableTooltipDynamicViewItemVO, ExpandableTooltipView, ExpandableTooltipViewHolder.Configuration>(context, ExpandableTooltipDynamicViewItemVO::class.java, ExpandableTooltipView::class.java, ExpandableTooltipViewHolder.Configuration::class.java) {
    /**
     * An abstract configuration with no members of its own, whose base is built with two nulls.
     */
    abstract class Configuration protected constructor() : DynamicViewItemConfiguration(null, null)

    protected override fun onBind(vo: ExpandableTooltipDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: Configuration?) {
        /**
         * The entire VO, not vo.data, goes to the view, so the view reads whatever fields it needs
         * itself.
         */
        view.bind(vo)
    }

    override fun canBind(vo: ExpandableTooltipDynamicViewItemVO?, configuration: Configuration?): Boolean {
        // True only when both vo and its data are non-null.
        return vo?.data != null
    }

    override fun onCreateView(context: Context): ExpandableTooltipView {
        return ExpandableTooltipView(context)
    }

    override fun onGetActionVO(vo: ExpandableTooltipDynamicViewItemVO?): ActionVO<*>? {
        // Always null, so taps on this item carry no action from the holder.
        return null
    }

    override fun onGetLoggingVO(vo: ExpandableTooltipDynamicViewItemVO?): Any? {
        // Null for a null vo or null data; otherwise it is the data's logging payload.
        return if (vo == null) null else vo?.data?.logging
    }
}
