/*
 * Adapts a discount badge dynamic view item to a DiscountBadgeViewV2. Unlike the other holders
 * here, onBind passes the whole item to the view, not just its data. The item's data supplies both
 * the click action and the logging payload to the base holder. The class is open, so subclasses
 * may override these hooks.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DiscountBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.badge.DiscountBadgeViewV2
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

open class DiscountBadgeItemViewHolderV2(context: Context) :
    DynamicViewItemViewHolder<DiscountBadgeDynamicViewItemVO, DiscountBadgeViewV2, DiscountBadgeItemViewHolderV2.Configuration>(
        context,
        DiscountBadgeDynamicViewItemVO::class.java,
        DiscountBadgeViewV2::class.java,
        Configuration::class.java
    ) {

    abstract class Configuration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onCreateView(context: Context): DiscountBadgeViewV2 {
        return DiscountBadgeViewV2(context)
    }

    override fun onBind(vo: DiscountBadgeDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: Configuration?) {
        view.bindData(vo)
    }

    override fun canBind(vo: DiscountBadgeDynamicViewItemVO?, configuration: Configuration?): Boolean {
        // Requires both the item and its data to be non-null. Nothing inside data is checked.
        return (vo != null) && (vo.data != null)
    }

    override fun onGetActionVO(vo: DiscountBadgeDynamicViewItemVO?): ActionVO<*>? {
        // Action and logging both come from data, and each is null when vo or its data is null.
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: DiscountBadgeDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }
}
