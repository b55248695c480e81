/*
 * Passes the progress bar item's data, which may be null, straight to the view's setData with no
 * other logic.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessHorizontalProgressBarDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoBusinessHorizontalProgressBarHolder

class LegoBusinessHorizontalProgressBarDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BusinessHorizontalProgressBarDynamicViewItemVO, LegoBusinessHorizontalProgressBarHolder>() {

    override fun bindViewContent(
        data: BusinessHorizontalProgressBarDynamicViewItemVO,
        viewHolder: LegoBusinessHorizontalProgressBarHolder
    ) {
        viewHolder.view.setData(data.data)
    }
}
