/*
 * Adapts a multiple-item-images dynamic view item to a BusinessMultipleItemImageView. The base
 * holder creates the view through onCreateView and asks canBind whether the item has anything to
 * show. onBind then hands the item's data straight to the view. This item offers no click action
 * and no logging payload.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessMultipleItemImagesDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.BusinessMultipleItemImageView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class BusinessMultipleItemImageViewHolder(context: Context) :
    DynamicViewItemViewHolder<BusinessMultipleItemImagesDynamicViewItemVO, BusinessMultipleItemImageView, BusinessMultipleItemImageViewHolder.MultipleItemImagesConfiguration>(
        context,
        BusinessMultipleItemImagesDynamicViewItemVO::class.java,
        BusinessMultipleItemImageView::class.java,
        MultipleItemImagesConfiguration::class.java
    ) {

    class MultipleItemImagesConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onCreateView(context: Context): BusinessMultipleItemImageView {
        return BusinessMultipleItemImageView(context)
    }

    override fun onBind(
        vo: BusinessMultipleItemImagesDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: MultipleItemImagesConfiguration?
    ) {
        view.setData(vo?.data)
    }

    override fun canBind(
        vo: BusinessMultipleItemImagesDynamicViewItemVO?,
        configuration: MultipleItemImagesConfiguration?
    ): Boolean {
        // Binds only when the image list holds at least one entry. A null item, null data, null
        // list or empty list all reach the elvis and give false.
        return vo?.data?.images?.isNotEmpty() ?: false
    }

    /**
     * Always null, so no action is attached to this item. onGetLoggingVO below likewise always
     * returns null.
     */
    override fun onGetActionVO(vo: BusinessMultipleItemImagesDynamicViewItemVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: BusinessMultipleItemImagesDynamicViewItemVO?): Any? {
        return null
    }
}
