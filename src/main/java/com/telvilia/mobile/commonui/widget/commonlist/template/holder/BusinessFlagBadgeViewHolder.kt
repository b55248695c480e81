/*
 * Binds a flag-badge data item onto a `BusinessFlagBadge` view inside the dynamic view item
 * framework. `canBind` accepts an item only when its inner `data` is present, and `onBind` first
 * applies the style alpha and then binds that inner data. The action and logging values both come
 * from the same inner `data`, and each is null when the item or its inner `data` is missing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.mobile.rds.extension.util.bindFlagBadge
import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessFlagBadgeDynamicViewItemVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.view.business.BusinessFlagBadge

class BusinessFlagBadgeViewHolder(context: Context) :
    DynamicViewItemViewHolder<BusinessFlagBadgeDynamicViewItemVO, BusinessFlagBadge,
        BusinessFlagBadgeViewHolder.BusinessFlagBadgeConfiguration>(
        context,
        BusinessFlagBadgeDynamicViewItemVO::class.java,
        BusinessFlagBadge::class.java,
        BusinessFlagBadgeConfiguration::class.java
    ) {
    override fun onBind(
        data: BusinessFlagBadgeDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        dynamicViewItemConfiguration: BusinessFlagBadgeConfiguration?
    ) {
        val badgeView = view

        // A missing or negative alpha falls back to fully opaque.
        val alpha = data?.style?.alpha
        // For example, an alpha of 0.3 is kept, 0.0 stays 0.0 (fully transparent), and -0.5 or
        // null becomes 1.0.
        badgeView.setAlpha(if (alpha != null && alpha >= 0.0f) alpha else 1.0f)

        // The alpha is applied even when there is no inner data, but the badge contents are bound
        // only when it exists.
        data?.data?.let { b ->
            badgeView.bindFlagBadge(b)
        }
    }

    override fun canBind(
        data: BusinessFlagBadgeDynamicViewItemVO?,
        dynamicViewItemConfiguration: BusinessFlagBadgeConfiguration?
    ): Boolean {
        // The configuration is not consulted, so only the presence of the inner `data` decides.
        return data?.data != null
    }

    public override fun onCreateView(context: Context): BusinessFlagBadge {
        return BusinessFlagBadge(context)
    }

    public override fun onGetActionVO(vo: BusinessFlagBadgeDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    public override fun onGetLoggingVO(vo: BusinessFlagBadgeDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    /**
     * The configuration is abstract with a protected constructor, passes nulls to its parent, and
     * is unused by `onBind` and `canBind`.
     */
    abstract class BusinessFlagBadgeConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)
}
