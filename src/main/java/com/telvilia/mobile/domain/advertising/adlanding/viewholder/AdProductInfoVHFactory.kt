/*
 * Binds the product-information block of an ad landing page: name, rating and review count,
 * prices, a cash-back chip, delivery details and an optional "see more" entry. The private holder
 * looks up all views once, then rebinds them and sets the visibility of every optional part for
 * each item. The delivery children are bound first, and the visibility of their container is then
 * worked out from them, so the order of steps in bindItem matters. Taps on the rating stars, the
 * review count and the see-more view send LANDING events. The first two carry the whole entity,
 * and the last carries only the see-more button entity.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductInfoEntity
import com.telvilia.mobile.domain.advertising.extension.loadDeliveryIconBadge
import com.telvilia.mobile.domain.advertising.extension.setTextOrGone
import com.telvilia.mobile.domain.advertising.extension.setVisibleIf
import com.telvilia.mobile.domain.advertising.extension.showRatingStars
import com.telvilia.mobile.domain.advertising.widget.Chip

class AdProductInfoVHFactory : CommonViewHolderFactory<AdProductInfoEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AdProductInfoEntity> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.advertising_view_item_ad_product_info, parent, false)
        return VH(itemView)
    }

    private class VH(itemView: View) : CommonViewHolder<AdProductInfoEntity>(itemView) {
        private val productName = itemView.findViewById<TextView>(R.id.product_name)
        private val ratingStarView = itemView.findViewById<RatingStarView>(R.id.rating_star_view)
        private val reviewCount = itemView.findViewById<TextView>(R.id.review_count)
        private val discountRate = itemView.findViewById<TextView>(R.id.discount_rate)
        /**
         * The strike-through flag is applied once, at construction, and keeps any paint flags that
         * were already set.
         */
        private val originalPrice = itemView.findViewById<TextView>(R.id.original_price).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        private val salesPrice = itemView.findViewById<TextView>(R.id.sales_price)
        private val unitPrice = itemView.findViewById<TextView>(R.id.unit_price)
        private val cashRewardBadge = itemView.findViewById<Chip>(R.id.badge_cash_reward)
        private val deliveryInfoLayout = itemView.findViewById<LinearLayout>(R.id.delivery_info_layout)
        private val shippingBadgeText = itemView.findViewById<TextView>(R.id.shipping_badge_text)
        private val promisedDeliveryDateText = itemView.findViewById<TextView>(R.id.promised_delivery_date_text)
        private val deliveryBadgeIcon = itemView.findViewById<ImageView>(R.id.delivery_badge_icon)
        private val seeMoreView = itemView.findViewById<View>(R.id.see_more)
        /**
         * Looked up inside seeMoreView rather than itemView, so see_more_text must be a descendant
         * of the see_more view.
         */
        private val seeMoreText = seeMoreView.findViewById<TextView>(R.id.see_more_text)

        override fun bindItem(item: AdProductInfoEntity?) {
            if (item == null) {
                return
            }

            productName.text = item.productTitle
            bindRatingAndReview(item)
            discountRate.setTextOrGone(item.discountRate, true)
            originalPrice.setTextOrGone(item.originalPrice, true)
            salesPrice.setTextOrGone(item.salesPrice, true)

            // The unit price depends on the sales price. If salesPrice is null or blank, the unit
            // price is hidden even when item.unitPrice has text; otherwise it is handled like the
            // other price fields.
            if (item.salesPrice.isNullOrBlank()) {
                unitPrice.visibility = View.GONE
            } else {
                unitPrice.setTextOrGone(item.unitPrice, true)
            }

            // The chip's text and icon are set only when cashBackInfo exists. If cashReward is
            // empty, the safe calls pass null text to setChipText. The chip's visibility then
            // follows the same flag.
            val hasCashBackInfo = item.cashBackInfo != null
            if (hasCashBackInfo) {
                cashRewardBadge.setChipText(item.cashBackInfo?.cashReward?.getOrNull(0)?.text)
                cashRewardBadge.setChipIcon(item.cashBackInfo?.iconUrl)
            }
            cashRewardBadge.setVisibleIf(hasCashBackInfo)

            shippingBadgeText.setTextOrGone(item.shippingTypeBadgeText, true)
            deliveryBadgeIcon.loadDeliveryIconBadge(item.deliveryIconBadgeUrl)
            promisedDeliveryDateText.setTextOrGone(item.promiseDeliveryDate, true)
            // This must run after the three delivery bindings above, because it reads the
            // visibility they just set; calling it earlier would size the container from the
            // previous item's state.
            applyDeliveryLayoutVisibility()
            bindSeeMore(item)
        }

        private fun bindRatingAndReview(item: AdProductInfoEntity) {
            ratingStarView.showRatingStars(RatingStarView.RatingType.RATING_14DP, item.ratingAverage, 0.0)
            reviewCount.setTextOrGone(item.ratingCount, true)
            // Both listeners are set again on every bind, so they capture the item that is
            // currently bound.
            ratingStarView.setOnClickListener { v -> onRatingClicked(this, item, v) }
            reviewCount.setOnClickListener { v -> onReviewCountClicked(this, item, v) }
        }

        private fun onRatingClicked(vh: VH, item: AdProductInfoEntity, v: View?) {
            vh.sendViewEvent(com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent.Action.LANDING, v, item)
        }

        private fun onReviewCountClicked(vh: VH, item: AdProductInfoEntity, v: View?) {
            vh.sendViewEvent(com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent.Action.LANDING, v, item)
        }

        private fun applyDeliveryLayoutVisibility() {
            // The container is shown when at least one child is VISIBLE. If every child is GONE or
            // INVISIBLE, the whole delivery layout is hidden.
            deliveryInfoLayout.setVisibleIf(hasVisibleDeliveryChild())
        }

        private fun hasVisibleDeliveryChild(): Boolean {
            // Every direct child counts, not only the three bound in bindItem; children nested
            // deeper are not inspected.
            for (childIndex in 0 until deliveryInfoLayout.childCount) {
                if (deliveryInfoLayout.getChildAt(childIndex).visibility == View.VISIBLE) {
                    return true
                }
            }
            return false
        }

        private fun bindSeeMore(item: AdProductInfoEntity) {
            // The title and click action are set only when a button exists; with a null
            // seeMoreButton the view is just hidden below.
            item.seeMoreButton?.let { seeMoreButton ->
                seeMoreText.text = seeMoreButton.title
                WidgetUtil.setClickAction(seeMoreView) { v -> onSeeMoreClicked(this, item, v) }
            }

            seeMoreView.setVisibleIf(item.seeMoreButton != null)
        }

        private fun onSeeMoreClicked(vh: VH, item: AdProductInfoEntity, v: Any?) {
            // The event uses seeMoreText as its view, whatever was clicked, and sends
            // item.seeMoreButton as its payload, so receivers get the button entity instead of the
            // product entity.
            vh.sendViewEvent(com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent.Action.LANDING, seeMoreText, item.seeMoreButton)
        }
    }
}
