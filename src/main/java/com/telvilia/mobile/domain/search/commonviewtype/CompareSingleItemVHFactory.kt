/*
 * Builds a fixed-width product card for a compare list and turns taps on it into a custom action
 * event. createViewHolder sizes the card to the screen width minus 16 dp on each side and copies
 * that width onto the card's inner item layout. VH.onBind then wraps the product in
 * DisplayItemData, hands it to the card and attaches the click listener.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.CompareProductCardSingleView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

class CompareSingleItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productCardView = CompareProductCardSingleView(parent.context)
        // Example: on a 1080 px wide screen, if Dp.toPx(16) returns 48, the card gets 1080 - 96 =
        // 984 px.
        val width: Int = DeviceInfoUtil.getScreenWidth(parent.context) - Dp.toPx(16, parent.context) * 2
        productCardView.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val itemLayout = productCardView.findViewById<ConstraintLayout>(R.id.item_layout)
        // The null-checked chain skips resizing when the card has no item_layout child or that
        // child has no layout params yet.
        itemLayout?.layoutParams?.apply {
            this.width = width
        }

        return VH(productCardView)
    }

    class VH(private val cardView: CompareProductCardSingleView) : CommonViewHolder<ProductBaseEntity>(cardView) {

        override fun onBind(data: ProductBaseEntity?) {
            // A null item leaves a recycled card showing its earlier content and its earlier click
            // listener.
            if (data == null) return

            val displayItemData = DisplayItemData(data)
            cardView.bindData(displayItemData)

            cardView.setOnClickListener { onCompareClick(data, it) }
        }

        private fun onCompareClick(data: ProductBaseEntity, v: View) {
            // The action name comes from a string resource of the search module, so the event
            // carries that resource's text.
            val action: String = cardView.context.resources
                .getString(com.telvilia.mobile.domain.search.R.string.action_compare_product_click)
            sendCustomActionEvent(action, cardView, data)
        }
    }
}
