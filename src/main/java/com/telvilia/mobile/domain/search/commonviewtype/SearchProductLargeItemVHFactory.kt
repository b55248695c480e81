/*
 * Provides the large product item used in search lists, backed by SearchProductLargeItemView.
 * Binding converts the entity to DisplayItemData, hands it to the view, and makes a tap send a
 * LANDING event. A layout-change listener makes the item at least as tall as the bottom view's
 * bottom edge. After growing the item, it either relayouts the view or refreshes the nearest
 * enclosing horizontal section, depending on an A/B flag.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.SearchProductLargeItemView
import com.telvilia.mobile.foundation.util.view.relayout

class SearchProductLargeItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(SearchProductLargeItemView(parent.context))
    }

    inner class VH(private val searchProductView: SearchProductLargeItemView) : CommonViewHolder<ProductBaseEntity>(searchProductView) {

        init {
            // Only the new top and bottom are used; itemView is the same view as
            // searchProductView.
            searchProductView.addOnLayoutChangeListener { _: View?, _: Int, top, _: Int, bottom, _: Int, _, _, _ -> onLayoutChange(itemView, top, bottom) }
        }

        // Grows the item so that the bottom view is not clipped.
        private fun onLayoutChange(itemView: View, top: Int, bottom: Int) {
            // Example: bounds from 0 to 420 with bottomView.bottom at 460 set the height to 460.
            // The next pass sees 460 and does not grow the item again.
            val newHeight = bottom - top
            if (newHeight < searchProductView.bottomView.bottom) {
                itemView.layoutParams.height = searchProductView.bottomView.bottom

                // The flag decides whether only the item is relaid out or the enclosing section is
                // refreshed.
                if (CommonABTest.isItemRelayoutEnabled()) {
                    searchProductView.relayout()
                } else {
                    notifyParentSectionChanged()
                }
            }
        }

        private fun notifyParentSectionChanged() {
            // The walk stops at the first BaseHorizontalSectionView ancestor; if there is none,
            // nothing is refreshed.
            var parent: ViewParent? = itemView.parent
            while (parent != null) {
                if (parent is BaseHorizontalSectionView) {
                    parent.refreshLayout()
                    break
                }
                parent = parent.parent
            }
        }

        private fun onItemClick(entity: ProductBaseEntity?, view: View) {
            // The event uses searchProductView, which is the same view the listener is set on.
            sendViewEvent(ViewEvent.Action.LANDING, searchProductView, entity)
        }

        override fun onBind(item: ProductBaseEntity?) {
            // A null item leaves the previous binding and click listener unchanged.
            item?.let {
                searchProductView.bind(DisplayItemData(it))
                searchProductView.setOnClickListener { view -> onItemClick(item, view) }
            }
        }
    }
}
