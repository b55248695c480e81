/*
 * Creates list view holders that show a product in an AnchorItemView. Binding passes the item, a
 * DisplayItemData built from it, and the holder's itemInfoListener to the view.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.productunit.layout.AnchorItemView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class AnchorItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> =
            AnchorItemView(parent.context).let {
                VH(it)
            }

    class VH(private val productItemView: AnchorItemView) : CommonViewHolder<ProductBaseEntity>(productItemView) {

        /**
         * A null item is skipped, so a recycled view keeps showing whatever it was last bound to.
         */
        override fun bindItem(item: ProductBaseEntity?) {
            item?.let { productItem ->
                productItemView.bindData(productItem, DisplayItemData(productItem), itemInfoListener)
            }
        }
    }
}
