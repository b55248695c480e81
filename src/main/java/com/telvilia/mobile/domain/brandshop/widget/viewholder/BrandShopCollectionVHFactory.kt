/*
 * Builds list view holders that show a BrandShopEntity in a BrandShopCollectionItemView made from
 * the parent's context; binding passes the entity straight to that view.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.brandshop.widget.BrandShopCollectionItemView
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity

class BrandShopCollectionVHFactory : CommonViewHolderFactory<BrandShopEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandShopEntity> {
        return VH(BrandShopCollectionItemView(parent.context))
    }

    class VH(private val collectionItemView: BrandShopCollectionItemView) : CommonViewHolder<BrandShopEntity>(
            collectionItemView) {
        override fun bindItem(entity: BrandShopEntity?) {
            // A null entity is skipped, so a reused view keeps whatever data it showed before.
            entity?.let {
                collectionItemView.setData(it)
            }
        }

    }
}
