/*
 * Passes a Lottie animation item's data model to the holder's view; when the data is null the
 * binder returns early, so the view keeps what it showed before.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessLottieAnimationDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoLottieAnimationHolder

class LegoLottieAnimationDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<BusinessLottieAnimationDynamicViewItemVO, LegoLottieAnimationHolder>() {

    override fun bindViewContent(data: BusinessLottieAnimationDynamicViewItemVO, viewHolder: LegoLottieAnimationHolder) {
        viewHolder.view.setDataModel(data.data ?: return)
    }
}
