/*
 * Shows a product's used-product details in their own group, built from the display item's
 * usedProductInfo and usedProductPrice, and hides the group in the vertical fashion grid list
 * style.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductListStyleConfigAware
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class UsedProductGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<HardCodingUsedProductView>(context, productUnitStyle, groupType), ProductListStyleConfigAware {

    private var productListStyleConfig: ProductListStyleConfig? = null
    /**
     * True only for VERTICAL orientation with the fashion grid style enabled in the config; a null
     * config gives false.
     */
    private val isVerticalListStyle: Boolean
        get() = productUnitStyle?.orientation == ProductUnitOrientation.VERTICAL && this.productListStyleConfig?.isUseFashionPLPGridStyle == true

    override fun bindGroupData(data: ProductUnitDataVO) {
        // The view is bound only when displayItem is non-null, but the logging tag is set on every
        // call.
        data.displayItem?.let { displayEntity ->
            view.bindDisplayItem(displayEntity)
        }
        view.setTag(R.id.logging_key, "usedProductInfoList")
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_8_MEDIUM_4_SMALL_4
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // In the vertical fashion grid style the group is never shown, whatever the data.
        if (isVerticalListStyle) return false
        // Otherwise the group is valid when either field is non-empty. A null display item or null
        // fields count as empty.
        return data.displayItem?.usedProductInfo?.isNotEmpty() == true ||
                data.displayItem?.usedProductPrice?.isNotEmpty() == true
    }

    override fun createGroupView(): HardCodingUsedProductView {
        return HardCodingUsedProductView(context)
    }

    /**
     * Factory that builds a new holder on each call.
     */
    companion object : RdsGroupHolderFactory<UsedProductGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): UsedProductGroupHolder {
            return UsedProductGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Only stores the config. isVerticalListStyle reads it on each isDataValid call, so a later
     * change applies to the next validity check.
     */
    override fun setProductListStyleConfig(productListStyleConfig: ProductListStyleConfig?) {
        this.productListStyleConfig = productListStyleConfig
    }
}
