/*
 * Binds a flag badge item to its view. bindViewContent sets opacity, attaches logging and binds
 * the badge. bindItem runs the base binding and applies the badge style only under the unified
 * protocol.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.FlagBadgeInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlagBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyFlagBadgeStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsFlagBadgeViewHolder
import com.telvilia.mobile.rds.extension.bindFlagBadge

class LegoRdsFlagBadgeDataBinder(
    override val dependenciesProvider: DependenciesProvider,
) : LegoDataBinder<FlagBadgeDynamicViewItemVO, LegoRdsFlagBadgeViewHolder>() {
    override fun bindViewContent(data: FlagBadgeDynamicViewItemVO, viewHolder: LegoRdsFlagBadgeViewHolder) {
        val view = viewHolder.view

        // Opacity is set here regardless of protocol; a negative or missing alpha becomes 1.0f.
        view.alpha = data.style?.alpha?.takeIf { it >= 0 } ?: 1.0f

        bindLog(view, data.data?.logging)
        // With a null payload the badge is not rebound and keeps whatever it showed before.
        data.data?.let {
            view.bindFlagBadge(it)
        }

    }

    override fun bindItem(data: FlagBadgeDynamicViewItemVO, viewHolder: LegoRdsFlagBadgeViewHolder) {
        super.bindItem(data, viewHolder)
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            data.applyFlagBadgeStyle(viewHolder.innerParams as? FlagBadgeInnerParamsVO)
        }
    }
}
