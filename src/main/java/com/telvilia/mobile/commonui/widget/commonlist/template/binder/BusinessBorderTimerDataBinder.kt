/*
 * Binds a bordered timer lego item. Content binding gets a chronometer from the dependencies
 * provider and passes it with the timer data to the view, and bindItem applies image style from
 * the holder's inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.mobile.common.dto.product.BusinessBorderTimerInfoDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessBorderTimerViewHolder

internal class BusinessBorderTimerDataBinder constructor(
    override val dependenciesProvider: DependenciesProvider):
    LegoDataBinder<BusinessBorderTimerInfoDynamicViewItemVO, BusinessBorderTimerViewHolder>() {

    override fun bindViewContent(
        data: BusinessBorderTimerInfoDynamicViewItemVO,
        viewHolder: BusinessBorderTimerViewHolder
    ) {
        // The chronometer factory is invoked on every bind. If no factory is set or it returns
        // null, nothing is bound, logging included.
        val chronometer = dependenciesProvider.chronometer?.invoke() ?: return
        val timerVO = data.data ?: return

        with(viewHolder.view) {
            bindLog(this, timerVO.logging)
            this.bind(timerVO, chronometer)
        }
    }

    override fun bindItem(
        data: BusinessBorderTimerInfoDynamicViewItemVO,
        viewHolder: BusinessBorderTimerViewHolder
    ) {
        // The holder's inner params must be an ImageInnerParamsVO, otherwise the cast throws.
        data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
    }
}
