/*
 * Binds a text-badge item to its holder through one shared object that keeps no state.
 * bindViewContent sets the opacity, logging and badge content on the holder's view. bindItem
 * styles the item from the holder's innerParams.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.TextBadgeInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyTextBadgeStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsTextBadgeViewHolder
import com.telvilia.mobile.rds.extension.bindTextBadge

object LegoRdsTextBadgeDataBinder : LegoDataBinder<TextBadgeDynamicViewItemVO, LegoRdsTextBadgeViewHolder>() {

    override fun bindViewContent(data: TextBadgeDynamicViewItemVO, viewHolder: LegoRdsTextBadgeViewHolder) {
        val view = viewHolder.view
        // A missing or negative alpha falls back to full opacity, so -0.5 becomes 1f while 0.4 is
        // kept.
        view.alpha = data.style?.alpha?.takeIf { it >= 0 } ?: 1f

        bindLog(view, data.data?.logging)
        // The start image is hidden only when its width is absent or truncates to zero and system
        // font sizing is not "APPLY". For example, a width of 0.6 becomes 0.
        val isHideStartImage = (data.data?.startImage?.width?.toInt() ?: 0) == 0 && data.data?.applySystemFontSize != "APPLY"

        view.bindTextBadge(data.data, false, isHideStartImage)
    }

    override fun bindItem(data: TextBadgeDynamicViewItemVO, viewHolder: LegoRdsTextBadgeViewHolder) {
        // The cast throws if innerParams is not a TextBadgeInnerParamsVO.
        data.applyTextBadgeStyle(viewHolder.innerParams as TextBadgeInnerParamsVO)
    }

}
