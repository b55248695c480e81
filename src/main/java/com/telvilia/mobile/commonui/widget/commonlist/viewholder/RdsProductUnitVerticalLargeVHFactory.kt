/*
 * Creates product unit views in the VERTICAL_LARGE style that span the parent's width and wrap
 * their content's height, and wraps each in ProductUnitLargeHorizontalVH. That holder adds nothing
 * to ProductUnitVH, so binding and all item behaviour come from the base holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitFactory
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitVH
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView

class RdsProductUnitVerticalLargeVHFactory: CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productUnitView = ProductUnitFactory.create(parent.context, ProductUnitStyle.VERTICAL_LARGE).apply {
            // Width follows the parent and height the content, unlike the medium factory's fixed
            // width and parent height.
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return ProductUnitLargeHorizontalVH(productUnitView)
    }

    class ProductUnitLargeHorizontalVH(productUnitView: ProductUnitView) : ProductUnitVH(productUnitView)
}
