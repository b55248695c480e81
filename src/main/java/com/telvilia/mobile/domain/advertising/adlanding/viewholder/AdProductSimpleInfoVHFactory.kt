/*
 * Builds and binds the simple product card in the ad landing list. createViewHolder inflates the
 * item layout without attaching it to the parent and wraps it in VH. VH looks up its child views
 * once, when it is constructed. bindItem then copies the fields of an AdProductSimpleInfoEntity
 * into those views each time the holder is bound. Optional texts go through setTextOrGone, and the
 * product image and delivery icon go through loader extensions.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductSimpleInfoEntity
import com.telvilia.mobile.domain.advertising.extension.loadDeliveryIconBadge
import com.telvilia.mobile.domain.advertising.extension.loadProductImage
import com.telvilia.mobile.domain.advertising.extension.setTextOrGone
import com.telvilia.mobile.domain.advertising.extension.showRatingStars

class AdProductSimpleInfoVHFactory : CommonViewHolderFactory<AdProductSimpleInfoEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AdProductSimpleInfoEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.advertising_view_item_ad_product_info_simple, parent, false)
        return VH(view)
    }

    private class VH(itemView: View) : CommonViewHolder<AdProductSimpleInfoEntity>(itemView) {
        private val productImage: ImageView = itemView.findViewById(R.id.product_image)
        private val productName: TextView = itemView.findViewById(R.id.product_name)
        private val ratingStarView: RatingStarView = itemView.findViewById(R.id.rating_start_view)
        private val ratingCount: TextView = itemView.findViewById(R.id.rating_count)
        private val discountRateBadge: TextView = itemView.findViewById(R.id.discount_rate_badge)
        private val deliveryInfoLayout: View = itemView.findViewById(R.id.delivery_info_layout)
        /**
         * This view is looked up inside deliveryInfoLayout rather than itemView, so its id has to
         * stay under that layout in the XML.
         */
        private val shippingBadgeText: TextView = deliveryInfoLayout.findViewById(R.id.shipping_badge_text)
        private val promisedDeliveryDateText: TextView = itemView.findViewById(R.id.promised_delivery_date_text)
        private val deliveryBadgeIcon: ImageView = itemView.findViewById(R.id.delivery_badge_icon)

        override fun bindItem(item: AdProductSimpleInfoEntity?) {
            // A null item returns before any view is written, so a reused holder keeps whatever an
            // earlier bind left on screen.
            item ?: return

            productImage.loadProductImage(item.productImage, true)
            // Only the name is assigned directly; the optional texts below all go through
            // setTextOrGone with the same true flag.
            productName.text = item.productName
            // The rating average is drawn with the fixed 18dp star style, while the rating count
            // is bound separately on the next line.
            ratingStarView.showRatingStars(RatingStarView.RatingType.RATING_18DP, item.ratingAverage, 0.0)
            ratingCount.setTextOrGone(item.ratingCount, true)
            discountRateBadge.setTextOrGone(item.discountRate, true)
            shippingBadgeText.setTextOrGone(item.shippingBadge, true)
            promisedDeliveryDateText.setTextOrGone(item.promiseDeliveryDate, true)
            deliveryBadgeIcon.loadDeliveryIconBadge(item.deliveryIconBadgeUrl)
        }
    }
}
