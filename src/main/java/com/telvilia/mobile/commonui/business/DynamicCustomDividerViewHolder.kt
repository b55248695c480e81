/*
 * Binds a custom divider item to a DynamicCustomDividerView. canBind accepts only a VO whose data
 * is non-null, onCreateView builds a fresh divider view, and onBind hands the VO's data to that
 * view's setData. The divider exposes no action or logging payload.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.CustomDividerDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.DynamicCustomDividerView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class DynamicCustomDividerViewHolder(context: Context) : DynamicViewItemViewHolder<CustomDividerDynamicViewItemVO, DynamicCustomDividerView, DynamicCustomDividerViewHolder.DynamicCustomDividerConfiguration>(context, CustomDividerDynamicViewItemVO::class.java, DynamicCustomDividerView::class.java, DynamicCustomDividerViewHolder.DynamicCustomDividerConfiguration::class.java) {
    /**
     * Adds no members of its own. It serves as the configuration type and class token that the
     * holder passes to its base, and its base is built with two null arguments.
     */
    class DynamicCustomDividerConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    protected override fun onBind(vo: CustomDividerDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: DynamicCustomDividerConfiguration?) {
        /**
         * vo?.data is null whenever vo is null, so setData can be called with null even though
         * canBind rejects null data.
         */
        view.setData(vo?.data)
    }

    override fun canBind(vo: CustomDividerDynamicViewItemVO?, configuration: DynamicCustomDividerConfiguration?): Boolean {
        // True only when both vo and vo.data are non-null; the contents of data are not checked.
        return vo?.data != null
    }

    override fun onCreateView(context: Context): DynamicCustomDividerView {
        return DynamicCustomDividerView(context)
    }

    override fun onGetActionVO(vo: CustomDividerDynamicViewItemVO?): ActionVO<*>? {
        // Null for every input, so this item never carries an action.
        return null
    }

    override fun onGetLoggingVO(vo: CustomDividerDynamicViewItemVO?): Any? {
        // Null for every input, so no logging payload is attached to the divider.
        return null
    }
}
