/*
 * Builds and binds the two-price group of a product unit. The group is accepted only when the
 * two-pricing A/B flag is on and the product's dynamic data holds a TwoPriceInfoVO under the key
 * "twoPriceInfo". The companion factory creates the holder, createGroupView makes the
 * VerticalTwoPricingView, and bindGroupData passes the whole ProductUnitDataVO to it. The view
 * repeats the same "twoPriceInfo" lookup when it binds.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.TwoPriceInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.findDynamicDataProvider
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.toPixels

class VerticalTwoPricingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<VerticalTwoPricingView>(context, productUnitStyle, groupType) {

    /**
     * Lets code that holds only the class's companion, typed as RdsGroupHolderFactory, build a
     * holder from the same three constructor arguments.
     */
    companion object: RdsGroupHolderFactory<VerticalTwoPricingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): VerticalTwoPricingGroupHolder {
            return VerticalTwoPricingGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override fun createGroupView(): VerticalTwoPricingView {
        return VerticalTwoPricingView(context)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindData(data)
    }

    /**
     * Returns true only when all three checks pass in order: the flag is on, the entity is a
     * ProductVitaminEntity, and the "twoPriceInfo" value is a TwoPriceInfoVO.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        if (!CommonABTestMap.isTwoPricingEnabled()) {
            return false
        }

        // The safe cast rejects a null entity and any entity of another type.
        val productBaseEntity = data.productBaseEntity as? ProductVitaminEntity ?: return false

        val dynamicDataProvider = productBaseEntity.findDynamicDataProvider()
        val dynamicData = dynamicDataProvider?.get("twoPriceInfo")
        // A null provider or a missing key gives null, which fails this is-check, so both cases
        // return false.
        if(dynamicData !is TwoPriceInfoVO) {
            return false
        }

        return true
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_10_MEDIUM_8_SMALL_8
    }

    /**
     * Returns null whenever holder is null, whatever vo holds. Otherwise it looks up this group's
     * type name in specialTopMargin and accepts only a Number, so 12.7 becomes 12 before toPixels
     * runs. A missing key, a non-number value or a null vo gives null.
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder?, vo: ProductUnitDataVO?): Int? {
        holder ?: return null

        val groupTopMargin = vo?.displayItem?.specialTopMargin?.get(groupType.name) as? Number
        return groupTopMargin?.toInt()?.toPixels(context)
    }
}
