/*
 * Creates view holders for the seller store filter header. Each holder owns a new
 * SellerStoreFilterHeaderView built from the parent's context. bindItem forwards the entity to
 * that view with no event sender.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreFilterHeaderView

class SellerStoreFilterHeaderVHFactory : CommonViewHolderFactory<SellerListHeaderFilterEntity> {
    override fun createViewHolder(viewGroup: ViewGroup): CommonViewHolder<SellerListHeaderFilterEntity> {
        return VH(SellerStoreFilterHeaderView(viewGroup.context))
    }

    class VH(private val headerView: SellerStoreFilterHeaderView) : CommonViewHolder<SellerListHeaderFilterEntity>(headerView) {

        override fun bindItem(data: SellerListHeaderFilterEntity?) {
            // Null data is passed on unchecked, so the view's own bindData decides what null
            // shows. unbindItem then runs at once with the same item.
            headerView.bindData(data, null)
            headerView.unbindItem(data)
        }
    }

}
