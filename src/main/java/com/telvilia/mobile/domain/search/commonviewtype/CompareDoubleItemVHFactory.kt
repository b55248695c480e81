/*
 * Builds the product cards for a compare section, two to a screen width. createViewHolder sizes a
 * CompareProductCardDoubleView and its image for the device, then wraps the card in VH. VH watches
 * each layout pass of the card. When the card is clipped or nearly fills its parent, VH switches
 * the card to full parent height and asks the parents to lay out again. onBind fills the card and
 * routes clicks through handleClickAction.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.CompareProductCardDoubleView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.requestLayoutWithParents

class CompareDoubleItemVHFactory : CommonViewHolderFactory<ProductBaseEntity>{

    class VH(private val card: CompareProductCardDoubleView) : CommonViewHolder<ProductBaseEntity>(card) {

        init {
            // Stretch the card to the parent height when its content is clipped or it almost fills the parent
            card.addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
                val cardHeight = bottom - top
                // The parent height is only used once the parent is laid out and taller than zero.
                // Example at 3x density, where 16dp is 48px: a 600px parent and a 570px card leave
                // 30px, which is under 48, so the card counts as nearly filling its parent.
                val viewParent = view.parent
                val parentHeightExists = viewParent is ViewGroup && viewParent.height > 0
                val exceedParentHeight = parentHeightExists && (viewParent as ViewGroup).height - cardHeight < Dp.toPx(16, view.context)

                // A card shorter than bottomView's bottom edge has its lowest content cut off.
                if (cardHeight < card.bottomView.bottom || exceedParentHeight) {
                    view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // With the flag on, the card and its parents are asked to lay out again.
                    // Otherwise only the nearest BaseHorizontalSectionView ancestor recomputes its
                    // height, and if there is none the walk ends at the top with nothing
                    // refreshed.
                    if (CommonABTest.isCardRelayoutEnabled()) {
                        requestLayoutWithParents(card)
                    } else {
                        var viewObject = card.parent
                        while (viewObject != null) {
                            if (viewObject is BaseHorizontalSectionView) {
                                viewObject.refreshHeight()
                                break
                            }

                            viewObject = viewObject.parent
                        }
                    }
                }
            }
        }

        override fun onBind(item: ProductBaseEntity?) {
            // A null item binds nothing and sets no click listener.
            item?.let {
                card.bindData(DisplayItemData(it))
                // The listener is replaced on each bind, so a click always reports the item bound
                // last.
                card.setOnClickListener { v ->
                    val action = card.context.resources.getString(com.telvilia.mobile.domain.search.R.string.action_compare_product_click)
                    handleClickAction(action, card, item)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val card = CompareProductCardDoubleView(parent.context)
        // Three 16dp gaps are taken from the screen width and the rest is split in two. Example: a
        // 1080px screen at 3x density gives (1080 - 144) / 2 = 468px per card.
        val width = (DeviceInfoUtil.getScreenWidth(parent.context) - Dp.toPx(16, parent.context) * 3) / 2
        val cardLayoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        card.layoutParams = cardLayoutParams

        // Inner views are looked up by id and skipped when missing. The product image is made
        // square at the card width.
        card.findViewById<LinearLayout>(R.id.item_layout)?.let {
            it.layoutParams?.width = width
            it.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        card.findViewById<ImageView>(R.id.productImg)?.let {
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            it.layoutParams?.width = width
            it.layoutParams?.height = width
        }
        return VH(card)
    }
}
