/*
 * Shows a product's handle bar badge in a product unit through a HandleBarBadgeView and makes it
 * clickable only when handle bar info exists. A click sends the badge click event first and then
 * the badge's click log, both through the inherited senders.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class HandleBarBadgeViewHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<HandleBarBadgeView>(context, productUnitStyle, groupType) {
    override val dividerSet: DividerSet
        get() = DividerSet.LARGE_4_MEDIUM_4_SMALL_4

    override fun bindData(data: ProductUnitDataVO) {
        // When the item has no product, the sold-out state defaults to false.
        data.displayItemVO.handleBarBadge?.let { badgeVO ->
            view.bindBadge(badgeVO, data.product?.isSoldOut ?: false)
        }

        if (data.displayItemVO.handleBarInfoVO != null) {
            view.setOnClickListener {
                // [핸들바 뱃지 클릭] 이벤트 발송
                eventSender?.sendEventLog("product_info_badge_click", view, false)

                logSender?.sendClickLog(
                    view = view,
                    logging = data.displayItemVO.handleBarBadge?.logging
                )
            }
            view.isClickable = true
        } else {
            // A listener set by an earlier bind stays attached; clearing isClickable is what keeps
            // it from firing for items without handle bar info.
            view.isClickable = false
        }

    }

    override fun shouldShow(data: ProductUnitDataVO): Boolean {
        // A null badge yields null text, so the badge shows only when it has non-empty text.
        return !data.displayItemVO.handleBarBadge?.text.isNullOrEmpty()
    }

    override fun createView(): HandleBarBadgeView {
        return HandleBarBadgeView(context)
    }

    companion object : RdsGroupHolderFactory<HandleBarBadgeViewHolder> {
        override fun create(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = HandleBarBadgeViewHolder(context, productUnitStyle, groupType)
    }
}
