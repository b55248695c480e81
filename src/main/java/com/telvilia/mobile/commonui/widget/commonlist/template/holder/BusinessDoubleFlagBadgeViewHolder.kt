/*
 * Adapts a BusinessDoubleFlagBadge to the dynamic-view-item framework. The class objects passed to
 * the superclass tie the item VO, the view and the configuration types together. Binding, action
 * lookup and logging lookup all read the nested data of the VO. Items whose data is null are
 * refused by canBind, and the action and logging lookups then return null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessDoubleFlagBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.badge.BusinessDoubleFlagBadge
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class BusinessDoubleFlagBadgeViewHolder(context: Context) :
    DynamicViewItemViewHolder<BusinessDoubleFlagBadgeDynamicViewItemVO, BusinessDoubleFlagBadge,
        BusinessDoubleFlagBadgeViewHolder.BusinessDoubleFlagBadgeConfiguration>(
        context,
        BusinessDoubleFlagBadgeDynamicViewItemVO::class.java,
        BusinessDoubleFlagBadge::class.java,
        BusinessDoubleFlagBadgeConfiguration::class.java
    ) {
    override fun onBind(
        v: BusinessDoubleFlagBadgeDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        dynamicViewItemConfiguration: BusinessDoubleFlagBadgeConfiguration?
    ) {
        // Binding is skipped when the VO or its data is null, so the view keeps whatever it showed
        // before.
        v?.data?.let {
            view.bind(it)
        }
    }

    override fun canBind(
        v: BusinessDoubleFlagBadgeDynamicViewItemVO?,
        dynamicViewItemConfiguration: BusinessDoubleFlagBadgeConfiguration?
    ): Boolean {
        // This matches the guard in onBind: an item binds only when its data payload exists.
        return v?.data != null
    }

    public override fun onCreateView(context: Context): BusinessDoubleFlagBadge {
        return BusinessDoubleFlagBadge(context)
    }

    /**
     * Returns null when either the VO or its data is missing.
     */
    public override fun onGetActionVO(vo: BusinessDoubleFlagBadgeDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    public override fun onGetLoggingVO(vo: BusinessDoubleFlagBadgeDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    /**
     * The constructor is protected and the class is abstract, so only a subclass can supply a
     * configuration. Both superclass arguments are passed as null.
     */
    abstract class BusinessDoubleFlagBadgeConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)
}
