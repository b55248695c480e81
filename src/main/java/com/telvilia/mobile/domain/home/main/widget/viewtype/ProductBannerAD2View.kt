/*
 * Binds one product advertisement banner cell. The constructor inflates a fixed layout and caches
 * its child views, and the two-argument bind wraps the entity in DisplayItemData and pushes the
 * image, title, ad label, discount, delivery badge, rating, review count and shipping badge into
 * those views. Each optional element is shown only when its named flag is enabled (the flag
 * defaults to off) and, for most of them, when its value is non-empty; otherwise it is set to
 * GONE, so a reused cell does not keep a previous item's values. The rating and review-count
 * blocks run in order and both touch the star view, so their order matters.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.widget.review.RatingStarView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageLoader

class ProductBannerAD2View @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<ProductBannerEntity> {
    private val adLayout: ConstraintLayout
    private val productImage: ImageView
    private val adInfo: TextView
    private val titleText: TextView
    private val reviewRatingView: RatingStarView
    private val textGroup: LinearLayout
    private val discountRate: TextView
    private val reviewCountText: TextView
    private val defaultWowBadge: ImageView
    private val shippingBadgeText: TextView
    private val ratingGroup: LinearLayout

    init {
        // Inflating with this as the root attaches the layout as a child of the FrameLayout. It
        // must run first because every view field below is assigned from it.
        inflate(context, R.layout.item_product_banner_ad2, this)
        adLayout = findViewById(R.id.ad_layout)
        // The remaining lookups search only inside adLayout, so these ids must sit under
        // R.id.ad_layout in the layout.
        productImage = adLayout.findViewById(R.id.product_img)
        adInfo = adLayout.findViewById(R.id.ad_info)
        titleText = adLayout.findViewById(R.id.title_text)
        reviewRatingView = adLayout.findViewById(R.id.review_rating_view)
        textGroup = adLayout.findViewById(R.id.text_group)
        discountRate = adLayout.findViewById(R.id.discount_rate)
        reviewCountText = adLayout.findViewById(R.id.review_count_text)
        defaultWowBadge = adLayout.findViewById(R.id.default_wow_badge)
        shippingBadgeText = adLayout.findViewById(R.id.shipping_badge_text)
        ratingGroup = adLayout.findViewById(R.id.rating_group)
    }

    override fun bind(item: ProductBannerEntity?, sender: ViewEventSender?) {
        // A null item returns without touching any view, leaving whatever the last bind displayed.
        item?.let {
            // Every value below is read through this wrapper rather than the raw entity, and flags
            // are queried by string key with false as the fallback.
            val displayItemData = DisplayItemData(item)

            // 상품 이미지
            ImageLoader.getInstance()
                    .load(displayItemData.productImageUrl())
                    .placeholder(R.drawable.list_loadingimage)
                    .into(productImage, LatencyManager.getInstance().createImageLoadListener("image_productADBannerCell", displayItemData.productImageUrl(), productImage))
            titleText.text = SpannedUtil.toSpanned(displayItemData.productTitleAttributes())
            titleText.maxLines = displayItemData.titleMaxLines()
            adInfo.text = displayItemData.adInfoText()
            // Both a non-empty rate and the enabled flag are required; for example, a rate of
            // "10%" with the flag off still hides the view.
            if (!displayItemData.discountRate().isNullOrEmpty() && displayItemData.isEnabled("discountRate", false)) {
                discountRate.text = displayItemData.discountRate()
                discountRate.visibility = View.VISIBLE
            } else {
                discountRate.visibility = View.GONE
            }
            if (!displayItemData.deliveryBadgeIconUrl().isNullOrEmpty() && displayItemData.isEnabled("deliveryBadgeIconUrl", false)) {
                defaultWowBadge.run {
                    // Clearing the drawable first keeps a recycled view from showing the previous
                    // item's badge while the new URL loads.
                    setImageResource(0)
                    visibility = View.VISIBLE
                    AdapterHelper.loadBadgeImage(context, displayItemData.deliveryBadgeIconUrl(), this, 0)
                }
            } else {
                defaultWowBadge.visibility = View.GONE
            }
            if (displayItemData.isEnabled("ratingAverage", false)) {
                reviewRatingView.run {
                    visibility = View.VISIBLE
                    // The 14dp star style is filled from ratingAverage, and the chain ends with
                    // update() after the type and fill are set.
                    setType(RatingStarView.RatingType.RATING_14DP).setFill(displayItemData.ratingAverage()).update()
                }
                ratingGroup.visibility = View.VISIBLE
            } else {
                reviewRatingView.visibility = View.GONE
                ratingGroup.visibility = View.GONE
            }
            if (displayItemData.isEnabled("ratingCount", false) && !displayItemData.ratingCount().isNullOrEmpty()) {
                reviewCountText.run {
                    text = displayItemData.ratingCount()
                    visibility = View.VISIBLE
                }
            } else {
                // Because this runs after the rating block, a missing or disabled count also hides
                // the stars even when ratingAverage made them visible, while ratingGroup stays
                // visible.
                reviewRatingView.visibility = View.GONE
                reviewCountText.visibility = View.GONE
            }
            // The badge text is read and cast before the flag is checked
            val showShippingBadge = displayItemData.isEnabled("shippingBadge", false)
            val shippingText = displayItemData.shippingBadgeMap()["text"] as String
            // With the flag off, the badge is hidden whatever the text; with the flag on, an empty
            // text also hides it.
            if (showShippingBadge && StringUtil.isNotEmpty(shippingText)) {
                shippingBadgeText.visibility = View.VISIBLE
                shippingBadgeText.text = shippingText
            } else {
                shippingBadgeText.visibility = View.GONE
            }
        }
    }

    override fun bind(item: ProductBannerEntity?) {
    }
}
