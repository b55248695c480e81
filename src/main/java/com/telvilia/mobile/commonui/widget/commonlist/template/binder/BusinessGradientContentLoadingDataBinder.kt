/*
 * Binds a gradient content-loading lego item. bindViewContent hands the item's loading data to the
 * view, or returns without touching the view when that data is null, and bindItem applies image
 * style from the holder's inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.business.GradientContentLoadingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.GradientContentLoadingVO
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessGradientContentLoadingViewHolder

internal class BusinessGradientContentLoadingDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<GradientContentLoadingDynamicViewItemVO, BusinessGradientContentLoadingViewHolder>() {

    override fun bindViewContent(
        data: GradientContentLoadingDynamicViewItemVO,
        viewHolder: BusinessGradientContentLoadingViewHolder
    ) {
        val animatedAISummaryVO: GradientContentLoadingVO = data.data ?: return
        with(viewHolder.view) {
            // The view receives the loading data as it is, and no logging is bound for this item.
            setData(animatedAISummaryVO)
        }
    }

    override fun bindItem(
        data: GradientContentLoadingDynamicViewItemVO,
        viewHolder: BusinessGradientContentLoadingViewHolder
    ) {
        // The holder's inner params must be an ImageInnerParamsVO, otherwise the cast throws.
        data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
    }
}
