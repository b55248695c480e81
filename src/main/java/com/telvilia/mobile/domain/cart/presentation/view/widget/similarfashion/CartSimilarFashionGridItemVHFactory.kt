/*
 * Each view holder keeps a reference to the factory rather than copies of its settings. On each
 * bind it reads navigator, listener, theme and enabled state. Settings changed after holders exist
 * apply to items bound after the change; items already on screen keep the settings from their last
 * bind.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * 로켓카트 modern 그리드 [CartSimilarFashionGridItemView] 용 ViewHolder 팩토리.
 *
 * 외부에서 listener / navigator / theme / enabled 를 주입한 뒤 바인딩 시 아이템 뷰에 전달.
 */
class CartSimilarFashionGridItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    var navigator: ListItemEntityNavigator? = null
    var addToCartListener: CartSimilarFashionGridItemView.AddToCartListener? = null
    /**
     * Off unless set by the owner before items bind.
     */
    var addToCartEnabled: Boolean = false
    /**
     * Default theme; it is also the only theme for which the grid decoration draws dividers.
     */
    var theme: Theme = Theme.COUPANG

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(
            CartSimilarFashionGridItemView(parent.context),
            this
        )
    }

    private class VH(
        private val gridItemView: CartSimilarFashionGridItemView,
        private val factory: CartSimilarFashionGridItemVHFactory
    ): CommonViewHolder<ProductBaseEntity>(gridItemView) {
        /**
         * A null entity leaves the view untouched, so a recycled view keeps showing whatever it
         * last bound.
         */
        override fun bindItem(entity: ProductBaseEntity?) {
            entity?.run {
                // Configuration is applied before bindData on every bind.
                gridItemView.configure(
                    navigator = factory.navigator,
                    addToCartListener = factory.addToCartListener,
                    theme = factory.theme,
                    addToCartEnabled = factory.addToCartEnabled
                )
                gridItemView.bindData(this)
            }
        }

    }

}
