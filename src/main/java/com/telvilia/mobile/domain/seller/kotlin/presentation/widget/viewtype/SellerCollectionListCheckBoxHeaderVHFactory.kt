/*
 * Creates holders that show a SellerListHeaderEntity in a SellerCollectionListCheckBoxHeaderView.
 * Each bind first gives the view the injected SellerListHeaderEntityNavigator, then the entity's
 * data, then its style.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerCollectionListCheckBoxHeaderView
import com.telvilia.mobile.domain.seller.scopedmodule.SellerListHeaderEntityNavigator

class SellerCollectionListCheckBoxHeaderVHFactory : CommonViewHolderFactory<SellerListHeaderEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SellerListHeaderEntity> {
        return VH(SellerCollectionListCheckBoxHeaderView(parent.context))
    }

    class VH(sellerCollectionListCheckBoxHeaderView: SellerCollectionListCheckBoxHeaderView) : CommonViewHolder<SellerListHeaderEntity>(sellerCollectionListCheckBoxHeaderView) {
        private val checkBoxHeaderView = sellerCollectionListCheckBoxHeaderView
        private val lazySellerHeaderEntityNavigator by lazyInject<SellerListHeaderEntityNavigator>()

        /**
         * There is no null guard here, unlike the collection item holders. A null entity is passed
         * straight to setData and adjustStyle, so the view decides what a missing header shows.
         */
        override fun bindItem(entity: SellerListHeaderEntity?) {
            // Set on every bind, ahead of the data, even when the entity is null.
            checkBoxHeaderView.setLazySellerHeaderEntityNavigator(lazySellerHeaderEntityNavigator)
            checkBoxHeaderView.setData(entity)
            checkBoxHeaderView.adjustStyle(entity)
        }
    }
}
