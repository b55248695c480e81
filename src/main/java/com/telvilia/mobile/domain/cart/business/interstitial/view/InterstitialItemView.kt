/*
 * Builds one horizontal product card for the cart reminder from a CartInterstitialProductEntity's
 * display item. It fills in the title, prices, badges, rating, images, and either a buy or a
 * remove button. Tapping the thumbnail or the title sends "event_go_to_sdp" with the adapter
 * position. The companion's measureHeight creates a throwaway instance, binds it and measures it
 * without constraints to get its height.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.toDisplayItem
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.util.view.updateVisibility
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag

/**
 * Uses FrameLayout's four-argument constructor with no attributes or styles.
 */
class InterstitialItemView(context: Context) : FrameLayout(context, null, 0, 0) {
    var rootLayout: ViewGroup
    /**
     * Kotlin runs initializers in declaration order. The findViewById calls below therefore rely
     * on this init inflating the layout first.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cart_reminder_horizontal_item, this, true)
        rootLayout = findViewById(R.id.root_layout)
    }

    var titleTextView: TextView = findViewById(R.id.title)
    var discountTextView: TextView = findViewById(R.id.discount)
    var finalPriceTextView: TextView = findViewById(R.id.final_price)
    var discountBadgeTag: Tag = findViewById(R.id.discount_tag)
    var categoryBadgeTag: Tag = findViewById(R.id.category_badge_tag)
    var buyButton: ContainerButton = findViewById(R.id.buy_button)
    var removeButton: ContainerButton = findViewById(R.id.remove_button)
    var starRating: StarRating  = findViewById(R.id.star_rating)
    var thumbnailImageView: ImageView = findViewById(R.id.thumbnail)
    var deliveryImageView: ImageView = findViewById(R.id.delivery_img)

    fun bind(item: CartInterstitialProductEntity, viewEventSender: ViewEventSender?, adapterPosition: Int): View {
        val displayItem = item.toDisplayItem()
        // The root height is overridden only when the layout info provides one, converted with
        // toInt. Otherwise the inflated layout's height is kept.
        displayItem.layoutInfo.height?.let {
            rootLayout.layoutParams = rootLayout.layoutParams.apply {
                height = it.toInt()
            }
        }
        CartUtil.setAttributeTextPlain(titleTextView, displayItem.title)
        // Style info, when present, caps the title's line count.
        displayItem.styleInfo()?.let {
            titleTextView.maxLines = it.maxCount
        }
        CartUtil.setAttributeTextPlain(discountTextView, displayItem.discountText)
        CartUtil.setAttributeTextPlain(finalPriceTextView, displayItem.finalPriceText)
        TagUtil.bind(discountBadgeTag, displayItem.discountBadge)
        TagUtil.bind(categoryBadgeTag, displayItem.categoryBadge)
        val rating = displayItem.rating
        // A null or 0.0 rating hides the star rating entirely, so unrated items show no stars.
        if (rating != null && rating != 0.0) {
            starRating.updateVisibility(true)
            starRating.setRating(rating)
            starRating.setEndText(displayItem.ratingText)

        } else {
            starRating.updateVisibility(false)
        }
        CartUtil.setImage(thumbnailImageView, displayItem.thumbnail)
        CartUtil.setImage(deliveryImageView, displayItem.deliveryImage)

        // Button text is replaced only when the link has an attributed title. Otherwise whatever
        // text the button already holds stays.
        displayItem.buyLink?.attributedTitle?.let { buyButton.setText(SpannedUtil.createSpannable(it)) }
        displayItem.removeLink?.attributedTitle?.let { removeButton.setText(SpannedUtil.createSpannable(it)) }
        // The trash icon is set on every bind, regardless of the remove link.
        removeButton.setStartIcon(context.getDrawable(R.drawable.rds_ic_trash_outline))

        val entity = displayItem.unionLocalEntity
        // No union entity, or an invalid one, shows the buy button. A valid one shows the remove
        // button. Each helper toggles both buttons, so exactly one of them is visible.
        if (entity == null || entity.isInvalid()) {
            showBuyButton()
        } else {
            showRemoveButton()
        }


        // The thumbnail and title send the same event, carrying the original entity rather than
        // the display item.
        CartUtil.bindThrottledClick(thumbnailImageView) {
            viewEventSender?.send(ViewEvent("event_go_to_sdp", this@InterstitialItemView, item, adapterPosition))
        }
        CartUtil.bindThrottledClick(titleTextView) {
            viewEventSender?.send(ViewEvent("event_go_to_sdp", this@InterstitialItemView, item, adapterPosition))
        }
        // Returns this view so callers such as measureHeight can measure it right after binding.
        return this@InterstitialItemView
    }


    private fun showBuyButton() {
        buyButton.updateVisibility(true)
        removeButton.updateVisibility(false)
    }

    private fun showRemoveButton() {
        buyButton.updateVisibility(false)
        removeButton.updateVisibility(true)
    }

    companion object {
        /**
         * Each call inflates and binds a fresh view that is never attached. Its height therefore
         * reflects the bound content, including any height override from the layout info.
         */
        fun measureHeight(context: Context, entity: CartInterstitialProductEntity, viewEventSender: ViewEventSender?, adapterPosition: Int): Int {
            val binding = InterstitialItemView(context)

            val itemView = binding.bind(entity, viewEventSender, adapterPosition)
            // 0 is MeasureSpec.UNSPECIFIED for both dimensions
            itemView.measure(0, 0)

            // Measuring with both specs unspecified lets the content report its natural height.
            return itemView.measuredHeight
        }
    }
}
