/*
 * Binds a horizontal progress bar item by passing its data straight to
 * BusinessHorizontalProgressBarView.setData, with no view model, click action or logging. canBind
 * admits only items with non-null data. For a null item, onBind itself would pass null to setData.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessHorizontalProgressBarDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.BusinessHorizontalProgressBarView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class BusinessHorizontalProgressBarViewHolder(context: Context) :
    DynamicViewItemViewHolder<BusinessHorizontalProgressBarDynamicViewItemVO, BusinessHorizontalProgressBarView, BusinessHorizontalProgressBarViewHolder.BusinessHorizontalProgressBarConfiguration>(
        context,
        BusinessHorizontalProgressBarDynamicViewItemVO::class.java,
        BusinessHorizontalProgressBarView::class.java,
        BusinessHorizontalProgressBarConfiguration::class.java
    ) {
    /**
     * Holds no state of its own; every bind forwards the item's data, or null when the item is
     * null, to setData.
     */
    protected override fun onBind(
        item: BusinessHorizontalProgressBarDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: BusinessHorizontalProgressBarConfiguration?
    ) {
        (view as BusinessHorizontalProgressBarView).setData(if (item != null) item.data else null)
    }

    override fun canBind(
        item: BusinessHorizontalProgressBarDynamicViewItemVO?,
        configuration: BusinessHorizontalProgressBarConfiguration?
    ): Boolean {
        return item != null && item.data != null
    }

    /**
     * Creates a new view on each call, with no view model or lifecycle wiring, unlike the timer
     * holders.
     */
    override fun onCreateView(context: Context): BusinessHorizontalProgressBarView {
        return BusinessHorizontalProgressBarView(context)
    }

    /**
     * No click action is provided for this item, and onGetLoggingVO below likewise returns no
     * logging payload.
     */
    override fun onGetActionVO(item: BusinessHorizontalProgressBarDynamicViewItemVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(item: BusinessHorizontalProgressBarDynamicViewItemVO?): Any? {
        return null
    }

    class BusinessHorizontalProgressBarConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)
}
