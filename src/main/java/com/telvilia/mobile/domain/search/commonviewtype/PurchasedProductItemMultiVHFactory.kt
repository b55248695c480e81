/*
 * Creates purchased-product cards for a horizontal list, sized from the screen width.
 * createViewHolder calls the overridable calculateItemWidth and useCardStyle hooks. It applies the
 * width to the card, its item layout and a square product image. VH binds each product through
 * DisplayItemData, and only an ADD_TO_CART button link triggers an event and a click log. A layout
 * listener stretches the card to its parent's height. It passes that on through
 * requestParentLayout or the nearest BaseHorizontalSectionView, chosen by a CommonABTest flag.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.PurchasedProductCardView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.requestParentLayout

open class PurchasedProductItemMultiVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        val productCardView = PurchasedProductCardView(context, useCardStyle())
        val newWidth = calculateItemWidth(parent)
        // The card's width is the computed item width and its height follows the parent.
        productCardView.setLayoutParams(ViewGroup.LayoutParams(newWidth, ViewGroup.LayoutParams.MATCH_PARENT))

        // Inner views are resized only when they are found and already hold layout params;
        // otherwise they keep their own sizing.
        val itemLayout = productCardView.findViewById(R.id.item_layout) as LinearLayout?
        if (itemLayout != null) {
            val itemLayoutParams = itemLayout.layoutParams
            if (itemLayoutParams != null) {
                itemLayoutParams.width = newWidth
                itemLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        val imageView = productCardView.findViewById(R.id.productImg) as ImageView?
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            val imgLayoutParams = imageView.layoutParams
            if (imgLayoutParams != null) {
                imgLayoutParams.width = newWidth
                // Setting both width and height to the item width makes the image area square, and
                // FIT_CENTER scales the picture inside it without cropping.
                imgLayoutParams.height = newWidth
            }
        }

        return VH(productCardView)
    }

    open fun calculateItemWidth(parent: ViewGroup): Int {
        // Subtracts three 16 dp gaps and divides by 2.6. With a 1080 px screen and 16 dp as 48 px,
        // (1080 − 144) / 2.6 = 360 px, truncated to an Int.
        return (((DeviceInfoUtil.getScreenWidth(parent.getContext()) -
                Dp.toPx(16, parent.getContext()) * 3) / 2.6).toInt())
    }

    open fun useCardStyle(): Boolean {
        return true
    }

    class VH(private val cardView: PurchasedProductCardView) : CommonViewHolder<ProductBaseEntity>(cardView) {
        init {
            // Stretches the card to the parent's height when its bottom view is cut off or the gap is small
            cardView.addOnLayoutChangeListener(
                View.OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                    val height = bottom - top
                    val parent = v.parent

                    val parentHeight =
                        if (parent is ViewGroup) parent.height else 0

                    val parentSpacingDp = 16
                    // True only when the parent has a measured height and the card is less than 16
                    // dp shorter than it. For example, with a 500 px parent, a 470 px card and 16
                    // dp as 48 px, the gap is 30 < 48, so the card is stretched. A zero-height or
                    // non-ViewGroup parent never triggers this.
                    val shouldMatchHeight = (parentHeight > 0 && ((parentHeight - height) < Dp.toPx(
                        parentSpacingDp,
                        v.getContext()
                    )))

                    if (height < cardView.bottomView.bottom || shouldMatchHeight) {
                        val layoutParams = v.layoutParams
                        // MATCH_PARENT rather than a fixed pixel height, so the card follows later
                        // changes in the parent's height.
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        if (CommonABTest.isParentLayoutRequestEnabled()) {
                            requestParentLayout(cardView)
                        } else {
                            refreshParentSection()
                        }
                    }
                })
        }

        override fun bindItem(item: ProductBaseEntity?) {
            if (item != null) {
                val displayItemData = DisplayItemData(item)
                cardView.bindDisplayItem(displayItemData)
                cardView.setOnClickListener(
                    View.OnClickListener { view: View? ->
                        sendEvent(ViewEvent.Action.LANDING, cardView, item)
                    })

                cardView.bindBottomButton(displayItemData, View.OnClickListener { view: View? ->
                    val buttonLink = displayItemData.getButtonLink()
                    // A button with no link, or with any other link type, does nothing when
                    // clicked.
                    if (buttonLink != null) {
                        val linkType = buttonLink.getLinkType()
                        if (linkType != null && "ADD_TO_CART" == linkType) {
                            sendEventById(
                                "/easy_repurchase_add_cart_id",
                                cardView.bottomButtonView, item
                            )
                            // The button link is read again here, and a null logging object is
                            // passed through as is.
                            ViewEventLogHelper.logClick(
                                getEventSender(), itemView,
                                displayItemData.getButtonLink()?.getLoggingVO()
                            )
                        }
                    }
                })
            }
        }

        private fun refreshParentSection() {
            // Stops at the first BaseHorizontalSectionView ancestor; if none is found, nothing is
            // refreshed.
            var parent = cardView.getParent()
            while (parent != null) {
                if (parent is BaseHorizontalSectionView) {
                    parent.refreshSection()
                    break
                }
                parent = parent.getParent()
            }
        }
    }
}
