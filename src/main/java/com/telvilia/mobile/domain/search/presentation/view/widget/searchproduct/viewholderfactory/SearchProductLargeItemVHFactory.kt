/*
 * Shows a product in a large item view as a list row and opens the product's landing page when the
 * row is tapped. The factory creates one SearchProductLargeItemView per row and wraps it in VH. In
 * VH, bindItem turns the entity into DisplayItemData for the view and sets the click handler. A
 * layout listener, added once per holder, makes the row taller when it lays out shorter than the
 * view's bottom child.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchproduct.viewholderfactory

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.searchproduct.SearchProductLargeItemView
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class SearchProductLargeItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        val view = SearchProductLargeItemView(context)
        return VH(view)
    }

    inner class VH(private val productView: SearchProductLargeItemView) :
        CommonViewHolder<ProductBaseEntity>(productView) {

        /**
         * Obtained through inject and may be null; if it is, the click handler below does nothing.
         */
        private val navigator by inject<ListItemEntityNavigator>()

        init {
            // Stretch the item when its bottom view would otherwise be clipped.
            productView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (bottom - top < productView.bottomView.bottom) {
                    // Example: if the row lays out 200 px tall but bottomView ends at 260 px, the
                    // height is set to 260 and notifyRecyclerViewChanged is called. Once the
                    // height reaches bottomView.bottom the condition is false, so later layouts do
                    // not resize the row again.
                    v.layoutParams.height = productView.bottomView.bottom
                    productView.notifyRecyclerViewChanged()
                }
            }
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            if (entity == null) {
                // A null entity leaves the view showing its previous content, including the click
                // listener from its last bind.
                return
            }

            val displayItemData = DisplayItemData(entity)
            productView.bind(displayItemData)
            // Each bind sets a new listener that captures the current entity, so a tap opens the
            // item most recently bound.
            ClickHookDispatcher.setOnClickListener(productView) {
                navigator?.landing(entity, productView)
            }
        }
    }
}
