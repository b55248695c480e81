/*
 * Binds a tooltip item. bindViewContent applies opacity, logging and the tooltip content through
 * an extension service provider. bindItem styles the item with the image style handler, using the
 * holder's innerParams.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsTooltipViewHolder
import com.telvilia.mobile.rds.extension.bindTooltipWithOptions
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class LegoRdsTooltipDataBinder(
        override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<TooltipDynamicViewItemVO, LegoRdsTooltipViewHolder>() {

    override fun bindViewContent(data: TooltipDynamicViewItemVO, viewHolder: LegoRdsTooltipViewHolder) {
        val view = viewHolder.view

        // Opacity is set only under the unified protocol; otherwise the view's current alpha is
        // left as it is. A null or negative value becomes 1f.
        if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            view.alpha = data.style?.alpha?.takeIf { it >= 0 } ?: 1f
        }

        bindLog(view, data.data?.logging)

        // An injected service provider takes precedence; without one, the instance from
        // getInstance is used.
        val rdsExtensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider
            ?: RdsExtensionServiceProvider.getInstance()
        view.bindTooltipWithOptions(data.data, serviceProvider = rdsExtensionServiceProvider)
    }

    override fun bindItem(data: TooltipDynamicViewItemVO, viewHolder: LegoRdsTooltipViewHolder) {
        // The cast throws if innerParams is not an ImageInnerParamsVO.
        data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
    }

}
