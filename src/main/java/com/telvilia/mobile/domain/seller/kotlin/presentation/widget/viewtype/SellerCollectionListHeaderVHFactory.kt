/*
 * Creates holders that show a SellerListHeaderEntity in a SellerCollectionListHeaderView. Each
 * bind passes the entity's data and then its style to the view, and no injected handler is
 * involved.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerCollectionListHeaderView

class SellerCollectionListHeaderVHFactory : CommonViewHolderFactory<SellerListHeaderEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SellerListHeaderEntity> {
        return VH(SellerCollectionListHeaderView(parent.context))
    }

    class VH(sellerCollectionListHeaderView: SellerCollectionListHeaderView) : CommonViewHolder<SellerListHeaderEntity>(sellerCollectionListHeaderView) {
        private val listHeaderView = sellerCollectionListHeaderView

        /**
         * There is no null check: a null entity still reaches setData and adjustStyle, leaving the
         * view to decide what an empty header shows.
         */
        override fun bindItem(entity: SellerListHeaderEntity?) {
            listHeaderView.setData(entity)
            listHeaderView.adjustStyle(entity)
        }
    }
}
