/*
 * Creates holders that render one SellerCollectionEntity in a SellerCollectionItemView. On each
 * bind the view receives the injected ListItemEntityNavigator, then the entity's data, then its
 * style.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.item.SellerCollectionItemView

class SellerCollectionItemVHFactory : CommonViewHolderFactory<SellerCollectionEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SellerCollectionEntity> {
        val itemView = SellerCollectionItemView(parent.context)
        return VH(itemView)
    }

    class VH(sellerCollectionItemView: SellerCollectionItemView) : CommonViewHolder<SellerCollectionEntity>(sellerCollectionItemView) {
        private val collectionItemView = sellerCollectionItemView
        private val lazyListItemEntityNavigator by lazyInject<ListItemEntityNavigator>()

        /**
         * A null entity skips all three calls, so the view still shows the item it was last bound
         * with.
         */
        override fun bindItem(entity: SellerCollectionEntity?) {
            entity?.let {
                // The navigator is reassigned on every bind, ahead of setData and adjustStyle.
                collectionItemView.setLazyListItemEntityNavigator(lazyListItemEntityNavigator)
                collectionItemView.setData(entity)
                collectionItemView.adjustStyle(entity)
            }
        }
    }
}
