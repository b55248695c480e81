/*
 * Passes a custom native animation item's data model to its animation view, and does nothing when
 * the item carries no data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessCustomNativeAnimationDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.animation.CustomNativeAnimationView
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoCustomAnimationHolder

/**
 * 커스텀 네이티브 애니메이션
 */
class LegoCustomAnimationDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BusinessCustomNativeAnimationDynamicViewItemVO, LegoCustomAnimationHolder>() {

    override fun bindViewContent(
        data: BusinessCustomNativeAnimationDynamicViewItemVO,
        viewHolder: LegoCustomAnimationHolder
    ) {
        val view: CustomNativeAnimationView = viewHolder.view

        // A null data leaves the view with whatever model it was given on an earlier bind.
        data.data?.let {
            view.setDataModel(it)
        }
    }
}
