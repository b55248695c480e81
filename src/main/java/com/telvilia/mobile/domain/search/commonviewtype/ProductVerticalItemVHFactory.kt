/*
 * Builds holders that show one product as a ProductVerticalItemView and keep the item tall enough
 * for its bottom view. Binding wraps the product in DisplayItemData and installs a click listener
 * that sends a LANDING event. Separately, a layout listener added in init raises the item's height
 * after layout. It then either requests a parent layout or refreshes the nearest horizontal
 * section, depending on a CommonABTest flag.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.ProductVerticalItemView
import com.telvilia.mobile.foundation.util.view.requestParentLayout

class ProductVerticalItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        return VH(ProductVerticalItemView(context))
    }

    inner class VH(private val productView: ProductVerticalItemView) :
        CommonViewHolder<ProductBaseEntity>(
            productView
        ) {
        init {
            // Grows the item when its bottom view would be cut off
            productView.addOnLayoutChangeListener(
                View.OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                    val height = bottom - top
                    // For example, if the item is laid out at 300 px while the bottom view ends at
                    // 340 px, the height becomes 340. Once the item is 340 px tall the comparison
                    // is false and nothing further changes.
                    if (height < productView.getBottomView().getBottom()) {
                        v.getLayoutParams().height = productView.getBottomView().getBottom()
                        // Changing the layout params height does not by itself trigger a new
                        // layout; one of these two calls carries the change to the parent.
                        if (CommonABTest.isParentLayoutRequestEnabled()) {
                            requestParentLayout(productView)
                        } else {
                            refreshParentSection()
                        }
                    }
                })
        }

        private fun refreshParentSection() {
            var parent = productView.getParent()
            // Walks up the ancestors and refreshes only the first BaseHorizontalSectionView found;
            // with none above, nothing happens.
            while (parent != null) {
                if (parent is BaseHorizontalSectionView) {
                    parent.refreshSection()
                    break
                }
                parent = parent.getParent()
            }
        }

        override fun bindItem(item: ProductBaseEntity?) {
            // A null item rebinds nothing, so the view keeps its previous content and click
            // listener.
            if (item != null) {
                val displayItemData = DisplayItemData(item)
                productView.bind(displayItemData)
                productView.setOnClickListener(
                    View.OnClickListener { view: View? ->
                        sendEvent(ViewEvent.Action.LANDING, productView, item)
                    })
            }
        }
    }
}
