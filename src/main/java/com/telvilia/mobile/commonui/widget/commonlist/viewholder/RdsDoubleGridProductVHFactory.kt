/*
 * Supplies grid holders: createViewHolder builds a VERTICAL_LARGE ProductUnit and wraps it in VH,
 * whose one RdsDoubleGridProductBinder is reused for every bindItem call, null items included.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.ProductUnit
import com.telvilia.mobile.commonui.widget.list.adapter.RdsDoubleGridProductBinder

class RdsDoubleGridProductVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    inner class VH(view: ProductUnit) : CommonViewHolder<ProductBaseEntity>(view) {
        private var binder: RdsDoubleGridProductBinder = RdsDoubleGridProductBinder(view)

        override fun bindItem(item: ProductBaseEntity?) {
            binder.apply {
                // Unlike the horizontal factories, this binder receives only the item and
                // position, not the adapter.
                bind(item, position)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val ctx = parent.context
        val view = ProductUnit.create(ctx, ProductUnit.Style.VERTICAL_LARGE)
        return VH(view)
    }
}
