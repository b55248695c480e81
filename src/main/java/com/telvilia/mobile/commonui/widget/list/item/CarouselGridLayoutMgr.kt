/*
 * Sizes and fills a carousel grid item. displayItemInfoLayout sets the item view's width and
 * height from the container width. The holder-based hooks pass image, title, badge, bottom badge
 * and review rating on to CarouselGridLayoutInterface's implementations. The coupon hook draws
 * nothing.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * containerWidth is in pixels, since the 32 dp inset is converted to pixels before it is
 * subtracted from it.
 */
class CarouselGridLayoutMgr(private val containerWidth: Int) : RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager(), CarouselGridLayoutInterface {

    override fun setCouponMetaphor(displayItemData: DisplayItemData, holder: ItemViewHolder) {
        // 쿠폰 메타포 표시 없음
    }

    override fun displayItemInfoLayout(holder: ItemViewHolder, position: Int) {
        val layoutParams: ViewGroup.LayoutParams = holder.itemView.getLayoutParams()
        // Width is 56% of the container minus the 32 dp inset, truncated. For example, a 1080 px
        // container with Dp.viewToPixels giving 96 yields (1080 - 96) * 0.56 = 551.04, so 551.
        // Height is then 551 + 77 = 628, about 14% more than the width.
        val width: Int = ((containerWidth - Dp.viewToPixels(holder.itemView, 32)) * 0.56).toInt()
        val height: Int = width + (width * 0.14).toInt()
        layoutParams.width = width
        layoutParams.height = height
        holder.itemView.setLayoutParams(layoutParams)
    }

    /**
     * This fills only the image, title and badge views; no price view is set here.
     */
    override fun displayPriceInfo(displayItemData: DisplayItemData, holder: ItemViewHolder, position: Int) {
        displayImage(displayItemData, holder.productImg)
        displayTitle(displayItemData, holder.titleText)
        displayBadge(displayItemData, holder.wowBadge, holder.freeShippingBadge)
    }

    override fun setBottomBadges(displayItemData: DisplayItemData, holder: ItemViewHolder, position: Int) {
        displayBtmBadge(displayItemData, holder.discountRate)
    }

    override fun displayReviewInfo(displayItemData: DisplayItemData, holder: ItemViewHolder, position: Int) {
        // Forwards to the two-argument overload below, passing the holder's rating view.
        displayReviewInfo(displayItemData, holder.reviewRating)
    }

    override fun displayImage(data: DisplayItemData, view: ImageView) {
        // The explicit super call picks CarouselGridLayoutInterface's implementation, as do the
        // overrides that follow.
        super<CarouselGridLayoutInterface>.displayImage(data, view)
    }

    override fun displayTitle(data: DisplayItemData, view: TextView) {
        super<CarouselGridLayoutInterface>.displayTitle(data, view)
    }

    override fun displayBadge(data: DisplayItemData, badgeView: ImageView, tagView: TextView?) {
        super<CarouselGridLayoutInterface>.displayBadge(data, badgeView, tagView)
    }

    override fun displayBtmBadge(data: DisplayItemData, view: TextView) {
        super<CarouselGridLayoutInterface>.displayBtmBadge(data, view)
    }

    override fun displayReviewInfo(data: DisplayItemData, view: RatingStarView) {
        super<CarouselGridLayoutInterface>.displayReviewInfo(data, view)
    }
}
