/*
 * Builds product item views for a horizontal widget list and keeps each view tall enough to show
 * its bottomView. Each VH listens for layout changes. When the laid-out height is less than the
 * bottom edge of bottomView, it pins the height to that edge. Depending on an A/B flag, it then
 * either requests a parent layout or refreshes the nearest BaseHorizontalSectionView. Binding
 * wraps the product in DisplayItemData and sends a landing event on tap.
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
import com.telvilia.mobile.domain.search.commonviewtype.item.ProductFBIWidgetHorizontalItemView
import com.telvilia.mobile.foundation.util.view.requestParentLayout

class ProductFBIWidgetHorizontalItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productDiscountWidgetView = ProductFBIWidgetHorizontalItemView(parent.context)
        return VH(productDiscountWidgetView)
    }

    inner class VH(private val widgetView: ProductFBIWidgetHorizontalItemView) : CommonViewHolder<ProductBaseEntity>(widgetView) {

        init {
            // The listener is registered once per holder and stays for the life of the recycled
            // view.
            widgetView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }

        private fun onLayoutChanged(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val viewHeight = bottom - top

            // Example: a view laid out 200 px tall whose bottomView ends at 240 px is set to 240;
            // a view at least 240 px tall is left as it is.
            if (viewHeight < widgetView.bottomView.bottom) {
                v.layoutParams.height = widgetView.bottomView.bottom

                // With the flag on, ancestors are asked to lay out again through
                // requestParentLayout; otherwise the enclosing section refreshes its layout.
                if (CommonABTest.isWidgetRelayoutEnabled()) {
                    requestParentLayout(widgetView)
                } else {
                    collapseParentSection()
                }
            }
        }

        private fun collapseParentSection() {
            var parent = widgetView.parent
            // Stops at the first matching ancestor; reaching the root without finding one does
            // nothing.
            while (parent != null) {
                if (parent is BaseHorizontalSectionView) {
                    parent.refreshLayout()
                    break
                }
                parent = parent.parent
            }
        }

        override fun onBind(data: ProductBaseEntity?) {
            // Null data leaves the earlier bound content and click listener in place.
            if (data == null) return

            val displayItemData = DisplayItemData(data)
            widgetView.bindDisplayItem(displayItemData)

            // The listener is replaced on each bind, so a tap reports the product most recently
            // bound.
            widgetView.setOnClickListener { onLandingClick(data, it) }
        }

        private fun onLandingClick(data: ProductBaseEntity, v: View) {
            sendEvent(ViewEvent.Action.LANDING, widgetView, data)
        }
    }
}
