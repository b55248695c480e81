/*
 * Supplies the pricing group of a product unit to LinearProductUnitGroupHolder. The companion
 * factory builds a holder for each context, style and group type, and createGroupView makes a
 * PricingGroupView. bindGroupData passes the display item, pricing VO and style to that view. The
 * SDUI price and delivery badge are added only when the entity is a ProductVitaminEntity. A
 * per-group top margin can also be read from the display item.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class PricingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<PricingGroupView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<PricingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): PricingGroupHolder {
            return PricingGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_10_MEDIUM_4_SMALL_4

    override fun createGroupView(): PricingGroupView {
        return PricingGroupView(context, productUnitStyle = productUnitStyle)
    }

    /**
     * Only pricingUnitVO is checked here; bindGroupData separately returns without touching the
     * view when displayItem is null.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.pricingUnitVO != null
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val displayItem = data.displayItem ?:return
        // Any other entity type, or a null entity, yields null for both sduiPrice and
        // deliveryBadgeUIVO.
        val vitaminEntity = data.productBaseEntity as? ProductVitaminEntity
        view.bindPricingData(
            displayItem,
            pricingUnitVO = data.pricingUnitVO,
            productUnitStyle = productUnitStyle,
            sduiPrice = vitaminEntity?.sduiPrice,
            deliveryBadgeUIVO = vitaminEntity?.sduiDeliveryBadge
        )
    }

    override fun getSpecialTopDivider(
        holder: ProductUnitGroupHolder,
        data: ProductUnitDataVO?
    ): Int? {
        // Looks up this group's own entry in specialTopMargin by its enum name; a missing key, a
        // null map or a non-numeric value gives null. A value such as 8.7 is truncated to 8 by
        // toInt before Dp.toPixels converts it.
        return (data?.displayItem?.specialTopMargin?.get(groupType.name) as? Number)?.toInt()?.let { Dp.toPixels(it, context) }
    }
}
