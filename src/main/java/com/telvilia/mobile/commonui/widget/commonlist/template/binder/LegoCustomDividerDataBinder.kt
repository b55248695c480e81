/*
 * Forwards a custom divider item's data, which may be null, straight to the holder's view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessCustomDividerDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoCustomDividerHolder

class LegoCustomDividerDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BusinessCustomDividerDynamicViewItemVO, LegoCustomDividerHolder>() {

    override fun bindViewContent(data: BusinessCustomDividerDynamicViewItemVO, viewHolder: LegoCustomDividerHolder) {
        viewHolder.view.setData(data.data)
    }
}
