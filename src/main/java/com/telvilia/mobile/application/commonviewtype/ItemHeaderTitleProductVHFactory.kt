/*
 * Builds the holder for a single product header row, which binds the product into a
 * HeaderTitleProductView and logs an impression with the product's logging data.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.item.HeaderTitleProductView

class ItemHeaderTitleProductVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(HeaderTitleProductView(parent.context))
    }

    private class VH(val headerView: HeaderTitleProductView) : CommonViewHolder<ProductBaseEntity>(headerView) {
        /**
         * A null item skips both binding and logging, so the view keeps whatever it showed before.
         */
        override fun onBindItem(item: ProductBaseEntity?) {
            item?.also {
                headerView.bindProduct(it, viewEventSender)
                ViewEventLogHelper.logImpression(viewEventSender, itemView, it.loggingVO)
            }
        }
    }
}
