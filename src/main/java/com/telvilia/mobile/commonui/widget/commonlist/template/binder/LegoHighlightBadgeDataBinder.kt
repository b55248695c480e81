/*
 * Binds highlight-badge data to the holder's view, logging it first when the common-map flag is
 * on.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessHighlightBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoHighlightBadgeHolder

class LegoHighlightBadgeDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BusinessHighlightBadgeDynamicViewItemVO, LegoHighlightBadgeHolder>() {

    override fun bindViewContent(data: BusinessHighlightBadgeDynamicViewItemVO, viewHolder: LegoHighlightBadgeHolder) {
        viewHolder.view
            .apply {
                // A null flag counts as off. Either way, bindData still runs on the same view.
                if (dependenciesProvider.legoFeatures?.isCommonMapFlagF == true) {
                    bindLog(this, data.data?.logging)
                }
            }.bindData(data.data)
    }
}
