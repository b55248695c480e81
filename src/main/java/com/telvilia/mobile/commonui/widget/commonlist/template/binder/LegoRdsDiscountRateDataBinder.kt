/*
 * Binds a discount-rate item onto its holder's view, following the same flow as the button binder.
 * Logging is attached only when the feature flag is on. The view is hidden when there is no data
 * or no text, and otherwise shown with the discount rate applied through an injected or shared
 * extension service provider. The component style is applied in every case. Item binding runs the
 * base step before applying the discount-rate style from the inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.DiscountRateInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyDiscountRateStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsDiscountRateViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.applyDiscountRate
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class LegoRdsDiscountRateDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<DiscountRateDynamicViewItemVO, LegoRdsDiscountRateViewHolder>() {

    override fun bindViewContent(data: DiscountRateDynamicViewItemVO, viewHolder: LegoRdsDiscountRateViewHolder) {
        val view = viewHolder.view

        if (dependenciesProvider.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(view, data.data?.logging)
        }

        // Null data makes the check null, which != false treats as hidden, the same as hasNoText()
        // returning true.
        if (data.data?.hasNoText() != false) {
            view.setGone()
        } else {
            view.setVisible()
            view.applyDiscountRate(
                vo = data.data,
                extensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
            )
        }

        // This runs after either branch, so a hidden view still gets its style.
        view.applyDiscountRateComponentStyle(
            discountRateRdsStyle = data.style
        )

    }

    override fun bindItem(data: DiscountRateDynamicViewItemVO, viewHolder: LegoRdsDiscountRateViewHolder) {
        super.bindItem(data, viewHolder)
        // Inner params that are not DiscountRateInnerParamsVO reach the style handler as null.
        data.applyDiscountRateStyle(viewHolder.innerParams as? DiscountRateInnerParamsVO)
    }
}
