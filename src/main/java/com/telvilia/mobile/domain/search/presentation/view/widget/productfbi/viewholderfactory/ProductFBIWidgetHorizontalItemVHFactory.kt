/*
 * Supplies view holders for product cards inside a horizontal list. createViewHolder wraps a new
 * ProductFBIWidgetHorizontalItemView in VH. VH binds a ProductBaseEntity by converting it to
 * DisplayItemData, then installs a click listener that hands the entity to an injected navigator.
 * A layout listener registered once per holder grows the card so its bottom view fits.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productfbi.viewholderfactory

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productfbi.ProductFBIWidgetHorizontalItemView
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class ProductFBIWidgetHorizontalItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(ProductFBIWidgetHorizontalItemView(parent.context))
    }

    inner class VH(private val productDiscountWidgetView: ProductFBIWidgetHorizontalItemView) : CommonViewHolder<ProductBaseEntity>(productDiscountWidgetView) {

        /**
         * The navigator is nullable; when injection yields null, clicks on the card do nothing.
         */
        private val navigator : ListItemEntityNavigator? by inject()

        init {
            // Grow the item so that the bottom view is never cut off
            productDiscountWidgetView.addOnLayoutChangeListener {
                // bottom - top is the card's laid-out height. Example: a card 200px tall whose
                // bottomView ends at 240px gets its height set to 240. Then
                // notifyRecyclerViewChanged is called on the view. Once the height fits, the
                // condition is false and no further change is made.
                view, _, top, _, bottom, _, _, _, _ ->
                if (bottom - top < productDiscountWidgetView.bottomView.bottom) {
                    view.layoutParams.height = productDiscountWidgetView.bottomView.bottom
                    productDiscountWidgetView.notifyRecyclerViewChanged()
                }
            }
        }


        private fun onItemClick(entity: ProductBaseEntity, view: View) {
            navigator?.landing(entity, productDiscountWidgetView)
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity skips both data binding and listener setup.
            entity?.let {
                productDiscountWidgetView.bindData(DisplayItemData(it))
                // The listener is replaced on every bind and captures the current entity, so a
                // recycled holder navigates to the item it now shows.
                ClickHookDispatcher.setOnClickListener(productDiscountWidgetView) { view ->
                    onItemClick(it, view)
                }
            }
        }
    }
}
