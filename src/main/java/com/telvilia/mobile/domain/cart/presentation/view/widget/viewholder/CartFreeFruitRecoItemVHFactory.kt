/*
 * Creates view holders that wrap a CartFreeFruitRecoItemView filling its parent. Each holder wires
 * two clicks to an injected CartFreeFruitUIController. The add-to-cart click builds a logging VO
 * from the item's container button logging map and calls addCart with "FREE_FRUIT". A click
 * anywhere else on the card calls eventGoToSdp with the card view. Both calls do nothing when the
 * entity or the controller is null.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFreeFruitUIController
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil

class CartFreeFruitRecoItemVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> {
        return VH(CartFreeFruitRecoItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    class VH(private val recoItemView: CartFreeFruitRecoItemView): CommonViewHolder<ProductVitaminEntity>(recoItemView) {

        /**
         * Resolved through the project's inject delegate and nullable, so every use goes through a
         * safe call.
         */
        private val controller: CartFreeFruitUIController? by inject()
        private var position: Int = RecyclerView.NO_POSITION

        override fun onBindPayload(
            itemList: MutableList<out Any?>,
            position: Int,
            payload: String?,
            entity: CommonListEntity?
        ) {
            super.onBindPayload(itemList, position, payload, entity)
            this.position = position
        }

        override fun bindItem(entity: ProductVitaminEntity?) {
            recoItemView.bindItem(entity) {
                // Passes this holder so addToCart reaches its controller through it.
                addToCart(entity, this)
            }
            // The click goes on the whole card, so a tap outside the add-to-cart button opens the
            // product page.
            CartUtil.bindClick(recoItemView) {
                goToSdp(recoItemView, entity)
            }
        }

        private fun addToCart(entity: ProductVitaminEntity?, vh: VH) {
            // If the container button or its logging is missing, or the logging is not a Map,
            // asLoggingVO receives null.
            entity?.let {
                val vo = ComponentLogFacade.asLoggingVO(
                    DisplayItemData(entity).containerButton?.logging as? Map<String, Any>
                )
                vh.controller?.addCart(entity, vo, "FREE_FRUIT")
            }
        }

        private fun goToSdp(view: View, entity: ProductVitaminEntity?) {
            entity?.let { controller?.eventGoToSdp(entity, view) }
        }
    }
}
