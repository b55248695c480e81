/*
 * Builds the narrower product cards for compare sections that show about 2.6 cards across the
 * width. createViewHolder sizes a CompareProductCardMultipleView and its square image. VH reacts
 * to each layout pass by stretching the card to its parent's height when content is cut off or the
 * card is within 16dp of that height, then triggers a relayout. onBind fills the card from the
 * product and routes clicks through handleClickAction with the compare click action.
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
import com.telvilia.mobile.domain.search.commonviewtype.item.CompareProductCardMultipleView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.requestLayoutWithParents

class CompareMultipleItemVHFactory : CommonViewHolderFactory<ProductBaseEntity>{

    class VH(private val card: CompareProductCardMultipleView) : CommonViewHolder<ProductBaseEntity>(card) {

        init {
            // Stretch the card to the parent height when its content is clipped or it almost fills the parent
            card.addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
                val cardHeight = bottom - top
                // A parent counts only if it is a ViewGroup already laid out with a height above
                // zero. Example at 3x density: a 540px parent and a 510px card leave 30px, under
                // the 48px that 16dp gives, so the card is stretched.
                val viewParent = view.parent
                val parentHeightExists = viewParent is ViewGroup && viewParent.height > 0
                val exceedParentHeight = parentHeightExists && (viewParent as ViewGroup).height - cardHeight < Dp.toPx(16, view.context)

                // The card is clipped when its height falls short of bottomView's bottom edge.
                if (cardHeight < card.bottomView.bottom || exceedParentHeight) {
                    view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // With the flag off, only the closest BaseHorizontalSectionView ancestor
                    // refreshes its height. The loop stops at the first match or when the parent
                    // chain runs out.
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
            // Nothing is bound for a null item, and no click listener is set.
            item?.let {
                card.bindData(DisplayItemData(it))
                card.setOnClickListener { v ->
                    val action = card.context.resources.getString(com.telvilia.mobile.domain.search.R.string.action_compare_product_click)
                    handleClickAction(action, card, item)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val card = CompareProductCardMultipleView(parent.context)
        // The space left after three 16dp gaps is divided by 2.6, and toInt truncates the result.
        // Example: a 1000px screen at 3x density gives 856 / 2.6 = 329.23, so each card is 329px.
        val width = ((DeviceInfoUtil.getScreenWidth(parent.context) - Dp.toPx(16, parent.context) * 3) / 2.6).toInt()
        val cardLayoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        card.layoutParams = cardLayoutParams

        card.findViewById<LinearLayout>(R.id.item_layout)?.let {
            it.layoutParams?.width = width
            it.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The image is square at the card width and uses FIT_CENTER so the whole product stays
        // visible.
        card.findViewById<ImageView>(R.id.productImg)?.let {
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            it.layoutParams?.width = width
            it.layoutParams?.height = width
        }

        return VH(card)
    }
}
