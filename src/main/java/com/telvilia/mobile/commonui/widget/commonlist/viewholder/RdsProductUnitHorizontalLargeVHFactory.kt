/*
 * Creates list holders that draw products in the HORIZONTAL_LARGE product unit style.
 * ProductUnitFactory builds the unit view, which gets full-width, content-height layout params
 * before it is wrapped, and binding comes unchanged from ProductUnitVH.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitFactory
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitVH
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView

class RdsProductUnitHorizontalLargeVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productUnitView: ProductUnitView = ProductUnitFactory.create(parent.context, ProductUnitStyle.HORIZONTAL_LARGE)
        // This replaces any layout params the unit view already had, so it fills the list width
        // and its height follows its content.
        productUnitView.view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ProductUnitLargeHorizontalVH(productUnitView)
    }

    class ProductUnitLargeHorizontalVH(productUnitView: ProductUnitView) : ProductUnitVH(productUnitView)
}
