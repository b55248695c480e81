/*
 * Same flow as the default product factory, but each holder views a HORIZONTAL_WOW ProductUnit and
 * binds through an RdsDefaultV4ProductBinder created once with that holder and reused for every
 * item, null included.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.ProductUnit
import com.telvilia.mobile.commonui.widget.list.adapter.RdsDefaultV4ProductBinder

class RdsDefaultV4ProductVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    inner class VH(view: ProductUnit) : CommonViewHolder<ProductBaseEntity>(view) {
        private var binder: RdsDefaultV4ProductBinder = RdsDefaultV4ProductBinder(view)

        override fun bindItem(item: ProductBaseEntity?) {
            binder.apply {
                bind(item, position, adapter)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val ctx = parent.context
        // This style is the only difference from the default factory's view creation.
        val view = ProductUnit.create(ctx, ProductUnit.Style.HORIZONTAL_WOW)
        return VH(view)
    }
}
