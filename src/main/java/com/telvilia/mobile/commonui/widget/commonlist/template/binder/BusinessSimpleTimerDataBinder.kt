/*
 * Binds a promotion timer lego item. bindViewContent needs a chronometer, the item's timer data
 * and a converted timer info before it binds logging and the timer to the view. The chronometer
 * and the conversion both come from the dependencies provider, and bindItem applies background
 * timer style.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.TimerInfoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyBackgroundTimerStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessSimpleTimerViewHolder

internal class BusinessSimpleTimerDataBinder constructor(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<PromotionTimerInfoDynamicViewItemVO, BusinessSimpleTimerViewHolder>(){

    override fun bindViewContent(
        data: PromotionTimerInfoDynamicViewItemVO,
        viewHolder: BusinessSimpleTimerViewHolder
    ) {
        // If any of the three lookups yields null, the bind ends with nothing shown or logged; the
        // chronometer factory is invoked on each bind.
        val chronometer = dependenciesProvider.chronometer?.invoke() ?: return
        val timerVO = data.data ?: return
        // Converts the data model timer info into the one the view expects
        val promotionTimerInfoVO = dependenciesProvider.promotionTimerInfoProvider?.invoke(timerVO) ?: return

        with(viewHolder.view) {
            // Logging comes from the unconverted timer data, while the view is bound with the
            // converted info.
            bindLog(this, timerVO.logging)
            this.bind(promotionTimerInfoVO, chronometer)
        }
    }

    override fun bindItem(
        data: PromotionTimerInfoDynamicViewItemVO,
        viewHolder: BusinessSimpleTimerViewHolder
    ) {
        // The holder's inner params must be a TimerInfoInnerParamsVO, otherwise the cast throws.
        data.applyBackgroundTimerStyle(viewHolder.innerParams as TimerInfoInnerParamsVO)
    }
}
