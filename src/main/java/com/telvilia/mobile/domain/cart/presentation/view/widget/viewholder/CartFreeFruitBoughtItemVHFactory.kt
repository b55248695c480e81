/*
 * Binds one product row in the cart's free-fruit bought section. The factory creates a
 * CartFreeFruitBoughtItemView and wraps it in the holder. bindCartPageModel must run first to
 * store the repository and action listener; bindSection then looks up the product at itemPosition
 * and fills the view. Delivery info and badge come from the repository. Remove and tap actions are
 * forwarded to the action listener.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartFreeFruitBoughtItemVHFactory : CommonViewHolderFactory<ProductSection> {
    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<ProductSection> {
        val itemView = CartFreeFruitBoughtItemView(parent.context)
        return CartFreeFruitBoughtItemVH(itemView)
    }

    class CartFreeFruitBoughtItemVH(
        private val freeFruitView: CartFreeFruitBoughtItemView
    ) : CartSectionViewHolder<ProductSection>(freeFruitView) {
        private var repository: ICartListAdapterRepository? = null
        private var actionListener: CartActionListener? = null

        override fun bindCartPageModel(repository: ICartListAdapterRepository, listener: CartActionListener?, isOnScreen: Boolean) {
            super.bindCartPageModel(repository, listener, isOnScreen)
            this.repository = repository
            this.actionListener = listener
        }

        override fun bindSection(section: ProductSection, sectionPosition: Int, itemPosition: Int) {
            // Nothing is bound when the section has no product at this position, so the view keeps
            // whatever it showed before.
            section.getProductItem(itemPosition)?.let { bindProductItem(freeFruitView, it, sectionPosition, itemPosition) }
        }

        fun bindProductItem(view: CartFreeFruitBoughtItemView, item: CartProductItem, sectionPosition: Int, itemPosition: Int) {
            // One greyed-out flag covers disabled, adult-display and out-of-stock items. The same
            // flag shows the out-of-stock badge and dims the price, badge and delivery text.
            val isGrey = !item.isEnabled || item.isAdultDisplayType || item.isOos

            // Null when the repository has not been bound yet or has no delivery entry for this
            // vendor item and bundle.
            val pddItem = repository?.getPddItem(item.vendorItemId, item.bundleId)
            view.setOOSBadge(isGrey)
            view.setStatusDescription(item.checkedStateDescription)
            view.setThumbnailImage(item.image)
            view.setProductTitle(item.name)
            view.setPriceDescription(item.priceDescription, isGrey)
            view.setFinalPrice(item.price, isGrey)

            // The badge image is only requested when a delivery entry exists; otherwise null is
            // passed to the view.
            val rocketImageVO = pddItem?.let { repository?.getBadgeImage(item, it) }
            view.setRocketBadge(rocketImageVO, isGrey)
            view.setPddText(pddItem?.deliveryMessage, isGrey)
            // Click listeners are replaced on every bind, so they always capture the current
            // positions and item.
            view.setRemoveCartButtonClickListener { onRemoveCartClicked(sectionPosition, itemPosition, item) }
            // Sent on every bind, including rebinds of the same row.
            ComponentLogFacade.sendExposureLogs(item.soldOutLogging)
            view.setWholeProductClickListener { onWholeProductClicked(item, view) }
        }

        private fun onRemoveCartClicked(sectionPosition: Int, itemPosition: Int, item: CartProductItem) {
            actionListener?.onDeleteItem(
                    sectionPosition,
                    itemPosition,
                    item.vendorItemId,
                    item.cartItemId,
                    true,
                    false,
                    null
            )
        }

        private fun onWholeProductClicked(item: CartProductItem, view: CartFreeFruitBoughtItemView) {
            actionListener?.onOpenDetailPage(
                    item,
                    view.thumbnailViewWidth.toString(),
                    view.thumbnailViewHeight.toString(),
                    null
            )
        }
    }
}
