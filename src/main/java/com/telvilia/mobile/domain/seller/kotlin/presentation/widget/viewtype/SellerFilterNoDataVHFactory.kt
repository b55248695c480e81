/*
 * Supplies view holders for an empty-result row in the seller filter list. Each holder wraps a new
 * ListEmptyView, so the row shows that view's default content.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.ListEmptyView

class SellerFilterNoDataVHFactory : CommonViewHolderFactory<ListItemEntity> {


    class VH(view: ListEmptyView) : CommonViewHolder<ListItemEntity>(view) {
        /**
         * Binding ignores the item, including null, and leaves the view unchanged.
         */
        override fun bindItem(item: ListItemEntity?) {

        }

    }

    override fun createViewHolder(viewGroup: ViewGroup): CommonViewHolder<ListItemEntity> {
        return VH(ListEmptyView(viewGroup.context))
    }

}
