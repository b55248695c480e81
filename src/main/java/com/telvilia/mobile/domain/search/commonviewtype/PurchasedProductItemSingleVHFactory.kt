/*
 * Creates full-width single purchased-product cards. Each view is as wide as the screen minus two
 * 16 dp margins, with a wrapping height, and the same width goes to its item layout when present.
 * VH binds a product through DisplayItemData and sends a LANDING event on card clicks. It handles
 * the bottom button like the multi-card holder, acting only on ADD_TO_CART links. Unlike the
 * horizontal holders, it adds no layout listener, so the card's height is left to WRAP_CONTENT.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.PurchasedProductCardSingleView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

class PurchasedProductItemSingleVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        val productCardView = PurchasedProductCardSingleView(context)
        val fullWidth =
            DeviceInfoUtil.getScreenWidth(parent.getContext()) - Dp.toPx(16, parent.getContext()) * 2
        productCardView.setLayoutParams(
            ViewGroup.LayoutParams(
                fullWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        val itemLayout = productCardView.findViewById(R.id.item_layout) as ConstraintLayout?
        if (itemLayout != null) {
            val itemLayoutParams = itemLayout.layoutParams
            if (itemLayoutParams != null) {
                // Only the width is set; the item layout's height stays as inflated.
                itemLayoutParams.width = fullWidth
            }
        }

        return VH(productCardView)
    }

    class VH(private val cardView: PurchasedProductCardSingleView) :
        CommonViewHolder<ProductBaseEntity>(cardView) {
        override fun bindItem(item: ProductBaseEntity?) {
            // A null item skips binding, leaving the previous content and both listeners in place.
            if (item != null) {
                val displayItemData = DisplayItemData(item)
                cardView.bind(displayItemData)
                cardView.setOnClickListener(
                    View.OnClickListener { view: View? ->
                        sendEvent(ViewEvent.Action.LANDING, cardView, item)
                    })

                cardView.bindBottomButton(displayItemData, View.OnClickListener { view: View? ->
                    val buttonLink = displayItemData.getButtonLink()
                    if (buttonLink != null) {
                        val linkType = buttonLink.getLinkType()
                        // The event is sent under the fixed id "/easy_repurchase_add_cart_id" with
                        // the bottom button as its view, and then the click is logged; other link
                        // types do nothing.
                        if (linkType != null && "ADD_TO_CART" == linkType) {
                            sendEventById(
                                "/easy_repurchase_add_cart_id",
                                cardView.bottomButtonView, item
                            )
                            ViewEventLogHelper.logClick(
                                getEventSender(), itemView,
                                displayItemData.getButtonLink()?.getLoggingVO()
                            )
                        }
                    }
                })
            }
        }
    }

}
