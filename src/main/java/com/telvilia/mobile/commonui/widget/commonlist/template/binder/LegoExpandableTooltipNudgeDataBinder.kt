/*
 * Binds an expandable tooltip nudge item: logging is attached only when the feature flag check
 * passes, and then the whole item is handed to the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.business.ExpandableTooltipDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoExpandableTooltipNudgeHolder

class LegoExpandableTooltipNudgeDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<ExpandableTooltipDynamicViewItemVO, LegoExpandableTooltipNudgeHolder>() {
    override fun bindViewContent(data: ExpandableTooltipDynamicViewItemVO, viewHolder: LegoExpandableTooltipNudgeHolder) {
        viewHolder.view.apply {
            // A null legoFeatures counts as off, so no logging is bound.
            if (dependenciesProvider.legoFeatures?.isCommonMapFlagF() == true) {
                bindLog(viewHolder.view, data.data?.logging)
            }
            bind(data)
        }
    }
}
