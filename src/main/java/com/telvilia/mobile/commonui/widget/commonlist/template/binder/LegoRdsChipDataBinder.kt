/*
 * Binds a chip dynamic-view item onto its holder's view. Logging is always attached, while alpha
 * is set only under the unified protocol. The chip content is bound through the manager with an
 * injected or shared extension service provider. Unlike the other binders here, item binding does
 * not call the base step and only applies the dynamic style.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ChipInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ChipDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyChipDynamicStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsChipHolder
import com.telvilia.mobile.rds.extension.bindChipWithManager
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class LegoRdsChipDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<ChipDynamicViewItemVO, LegoRdsChipHolder>() {

    override fun bindViewContent(data: ChipDynamicViewItemVO, viewHolder: LegoRdsChipHolder) {
        val view = viewHolder.view

        // Logging is bound through the shared coupon binder instance.
        LegoRdsBusinessCouponDataBinder.bindLog(view, data.data?.logging)

        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            // A negative or missing alpha falls back to fully opaque, so -1 gives 1.0f while 0.5f
            // stays 0.5f.
            view.setAlpha(
                data.style?.alpha?.takeIf { it >= 0 } ?: 1.0f
            )
        }

        bindChipWithManager(
            chip = view,
            vo = data.data,
            rdsExtensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
        )
    }

    override fun bindItem(data: ChipDynamicViewItemVO, viewHolder: LegoRdsChipHolder) {
        // Inner params of any other type reach the style handler as null.
        data.applyChipDynamicStyle(viewHolder.innerParams as? ChipInnerParamsVO)
    }
}
