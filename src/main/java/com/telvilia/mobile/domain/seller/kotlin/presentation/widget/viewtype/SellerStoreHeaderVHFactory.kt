/*
 * Creates view holders for the seller store header. Each holder owns a new SellerStoreHeaderView
 * made from the parent's context. bindItem passes a non-null entity to the view with no event
 * sender.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerStoreHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreHeaderView

class SellerStoreHeaderVHFactory : CommonViewHolderFactory<SellerStoreHeaderEntity> {

    override fun createViewHolder(viewGroup: ViewGroup): CommonViewHolder<SellerStoreHeaderEntity> {
        return VH(SellerStoreHeaderView(viewGroup.context))
    }

    class VH(private val headerView: SellerStoreHeaderView) : CommonViewHolder<SellerStoreHeaderEntity>(headerView) {

        override fun bindItem(data: SellerStoreHeaderEntity?) {
            // Null data skips both calls, so the view keeps its earlier content and visibility. It
            // is not hidden by bindData's null branch.
            data?.run {
                headerView.bindData(this, null)
                headerView.unbindItem(this)
            }

        }
    }

}
