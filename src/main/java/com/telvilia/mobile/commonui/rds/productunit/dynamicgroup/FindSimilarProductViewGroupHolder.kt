/*
 * Places a "find similar products" view in a linear product-unit group. The group is valid when
 * the display item has a non-null similar-products model. Binding passes that model, the whole
 * product-unit data and the holder's scopedModuleHelper to the view, which uses the helper when
 * clicked. The companion object is the factory that builds the holder.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class FindSimilarProductViewGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FindSimilarProductsView>(context, productUnitStyle, groupType) {
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.viewSimilarProducts != null
    }

    override fun createGroupView(): FindSimilarProductsView {
        return FindSimilarProductsView(context)
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_10_MEDIUM_8_SMALL_8
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        data.displayItem?.viewSimilarProducts?.let {
            // The full product-unit data is passed along because the click handler forwards it
            // with the similar-products model.
            view.bindSimilarProducts(it, data, scopedModuleHelper)
        }
    }

    companion object : RdsGroupHolderFactory<FindSimilarProductViewGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = FindSimilarProductViewGroupHolder(context, productUnitStyle, groupType)
    }
}
