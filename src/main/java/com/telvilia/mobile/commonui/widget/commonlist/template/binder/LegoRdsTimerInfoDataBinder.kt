/*
 * Binds a promotion timer item to its view holder. bindViewContent takes a chronometer and
 * refreshed timer info from the dependencies provider and passes both to the view. bindItem picks
 * one of two style handlers based on the protocol.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.TimerInfoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyBackgroundTimerStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyTimerInfoStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsTimerInfoViewHolder

class LegoRdsTimerInfoDataBinder(
        override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<PromotionTimerInfoDynamicViewItemVO, LegoRdsTimerInfoViewHolder>() {

    override fun bindViewContent(data: PromotionTimerInfoDynamicViewItemVO, viewHolder: LegoRdsTimerInfoViewHolder) {
        val view = viewHolder.view
        // If the chronometer, the item's data or the provider's result is missing, the method
        // returns before logging or binding, so the view is left unchanged.
        val chronometer = dependenciesProvider.chronometer?.invoke() ?: return
        val spec = data.data ?: return
        // The view gets the provider's result for spec, not spec itself.
        val updatedTimerInfoData = dependenciesProvider.promotionTimerInfoProvider?.invoke(spec) ?: return

        bindLog(view, spec.logging)
        view.bindTimer(updatedTimerInfoData, chronometer)
    }

    override fun bindItem(data: PromotionTimerInfoDynamicViewItemVO, viewHolder: LegoRdsTimerInfoViewHolder) {
        val isUnifiedProtocol = isUnifiedProtocol(dependenciesProvider.protocol)
        if (isUnifiedProtocol) {
            // Both branches cast innerParams to TimerInfoInnerParamsVO, so a holder with other
            // params throws ClassCastException.
            data.applyTimerInfoStyle(viewHolder.innerParams as TimerInfoInnerParamsVO)
        } else {
            data.applyBackgroundTimerStyle(viewHolder.innerParams as TimerInfoInnerParamsVO)
        }
    }

}
