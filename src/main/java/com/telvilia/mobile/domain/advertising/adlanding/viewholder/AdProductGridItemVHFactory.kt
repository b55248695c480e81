/*
 * Binds an advertised product into a grid cell: image, title, prices, delivery text, rating,
 * optional cash-back and coupon chips, and a delivery badge icon. The factory inflates the cell
 * and hands it to a private holder. The holder looks up all child views once in its constructor
 * and reuses them on every bind. Most text fields are filled through the setTextOrGone extension,
 * and each chip is shown only when its info object is present. A tap anywhere on the cell sends a
 * LANDING event that carries the product entity.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductEntity
import com.telvilia.mobile.domain.advertising.extension.loadDeliveryIconBadge
import com.telvilia.mobile.domain.advertising.extension.loadProductImage
import com.telvilia.mobile.domain.advertising.extension.setTextOrGone
import com.telvilia.mobile.domain.advertising.extension.showRatingStars
import com.telvilia.mobile.domain.advertising.widget.Chip

class AdProductGridItemVHFactory : CommonViewHolderFactory<AdProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AdProductEntity> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.advertising_view_item_ad_product_grid_item, parent, false)
        return VH(itemView)
    }

    private class VH(itemView: View) : CommonViewHolder<AdProductEntity>(itemView) {
        private val productImage = itemView.findViewById<ImageView>(R.id.product_image)
        private val deliveryInfo = itemView.findViewById<TextView>(R.id.delivery_info)
        private val productTitle = itemView.findViewById<TextView>(R.id.product_title)
        private val discountRate = itemView.findViewById<TextView>(R.id.discount_rate)
        /**
         * The strike-through flag is added once, at construction, so the original price stays
         * crossed out through every rebind; OR-ing keeps any paint flags already set.
         */
        private val originalPrice = itemView.findViewById<TextView>(R.id.original_price).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        private val salesPrice = itemView.findViewById<TextView>(R.id.sales_price)
        private val salesPriceUnit = itemView.findViewById<TextView>(R.id.sales_price_unit)
        private val priceUnit = itemView.findViewById<TextView>(R.id.price_unit)
        private val pdd = itemView.findViewById<TextView>(R.id.pdd)
        private val ratingStar = itemView.findViewById<RatingStarView>(R.id.rating_star)
        private val ratingCount = itemView.findViewById<TextView>(R.id.rating_count)
        private val cashRewardBadge = itemView.findViewById<Chip>(R.id.badge_cash_reward)
        private val couponBadge = itemView.findViewById<Chip>(R.id.badge_coupon)
        private val deliveryBadgeIcon = itemView.findViewById<ImageView>(R.id.delivery_badge_icon)

        /**
         * With a null item the method returns early, and the views keep whatever the previous bind
         * put in them.
         */
        override fun bindItem(item: AdProductEntity?) {
            if (item == null) {
                return
            }

            // The placeholder drawable comes from the common UI module's resources, not from this
            // module's R.
            productImage.loadProductImage(item.thumbnailSquare, false, com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            productTitle.text = item.title
            deliveryInfo.setTextOrGone(item.deliveryInfo, true)
            discountRate.setTextOrGone(item.discountRate, true)
            originalPrice.setTextOrGone(item.originalPrice, true)
            salesPrice.setTextOrGone(item.salesPrice, true)
            salesPriceUnit.setTextOrGone(item.salesPriceUnit, true)
            // The view named priceUnit shows item.unitPrice, while salesPriceUnit shows
            // item.salesPriceUnit; the two should not be mixed up.
            priceUnit.setTextOrGone(item.unitPrice, true)
            pdd.setTextOrGone(item.pdd, true)
            ratingCount.setTextOrGone(item.ratingCount, true)
            ratingStar.showRatingStars(RatingStarView.RatingType.RATING_14DP, item.ratingAverage, 0.0)
            bindCashBackInfo(item)
            bindCouponInfo(item)
            deliveryBadgeIcon.loadDeliveryIconBadge(item.deliveryBadgeIconUrl)

            // The listener is replaced on every bind, so a recycled cell sends the item it
            // currently shows and not an older one.
            itemView.setOnClickListener { v -> onItemClicked(this, item, v) }
        }

        private fun bindCashBackInfo(item: AdProductEntity) {
            // Visibility is the result of the let block: VISIBLE when cashBackInfo is non-null and
            // GONE otherwise. Only the first cashReward entry's text is used. If that list is
            // empty or the text is null, setChipText is skipped and the chip keeps its earlier
            // text, while the icon is still set and the chip is shown.
            cashRewardBadge.visibility = item.cashBackInfo?.let {
                it.cashReward.getOrNull(0)?.text?.let { text ->
                    cashRewardBadge.setChipText(text)
                }
                cashRewardBadge.setChipIcon(it.iconUrl)
                View.VISIBLE
            } ?: View.GONE
        }

        private fun bindCouponInfo(item: AdProductEntity) {
            // Follows the same pattern as the cash-back chip, but reads couponInfo, the first
            // badgeText entry and badgeIconUrl.
            couponBadge.visibility = item.couponInfo?.let {
                it.badgeText.getOrNull(0)?.text?.let { text ->
                    couponBadge.setChipText(text)
                }
                couponBadge.setChipIcon(it.badgeIconUrl)
                View.VISIBLE
            } ?: View.GONE
        }

        private fun onItemClicked(vh: VH, item: AdProductEntity, v: View?) {
            // The payload is the whole product entity, not a sub-object of it.
            vh.sendViewEvent(com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent.Action.LANDING, v, item)
        }
    }
}
