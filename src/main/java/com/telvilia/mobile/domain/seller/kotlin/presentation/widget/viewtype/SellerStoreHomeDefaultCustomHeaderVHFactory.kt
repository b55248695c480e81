/*
 * Creates view holders for the store home's default customization header. Each holder wraps a new
 * SellerStoreDefaultCustomizationHeaderView. It forwards the SellerStoreHeaderEntity to that view
 * with a null event sender.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerStoreHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreDefaultCustomizationHeaderView

class SellerStoreHomeDefaultCustomHeaderVHFactory(): CommonViewHolderFactory<SellerStoreHeaderEntity> {
    override fun createViewHolder(viewGroup: ViewGroup): CommonViewHolder<SellerStoreHeaderEntity> {
        return VH(SellerStoreDefaultCustomizationHeaderView(viewGroup.context))
    }

    class VH(private val headerView: SellerStoreDefaultCustomizationHeaderView) : CommonViewHolder<SellerStoreHeaderEntity>(headerView) {

        override fun bindItem(data: SellerStoreHeaderEntity?) {
            // Null data is passed straight through to the view, and unbindItem is not called after
            // binding.
            headerView.bindData(data, null)
        }

    }

}
