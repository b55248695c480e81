/*
 * Builds and binds one horizontal product card for the cart interstitial. The init block inflates
 * the layout and caches each child view, and bind copies a display item, derived from the entity
 * through toDisplayItem, into those views. Height, title lines, prices, badges, rating, images and
 * action buttons all come from that display item, and exactly one of the buy and remove buttons is
 * left visible. Clicks on the thumbnail or title go to the lazily supplied controller, and the
 * companion's measureHeight reuses bind on a fresh instance to compute a card's height without
 * showing it.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.UIAccelerateTool
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.visible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag

/**
 *
 * @property titleTextView 상품명
 * @property rootLayout container of whole layout
 * @see bind implements what to do when user clicks certain Component of the given itemView
 */
class InterstitialItemView constructor(context: Context) : FrameLayout(context, null, 0, 0) {
    var rootLayout: ViewGroup
    var titleTextView: TextView
    var discountTextView: TextView
    var finalPriceTextView: TextView
    var discountBadgeTag: Tag
    var categoryBadgeTag: Tag
    var buyButton: ContainerButton
    var removeButton: ContainerButton
    var starRating: StarRating
    var thumbnailImageView: ImageView
    var deliveryImageView: ImageView


    /**
     * Child lookups run right after inflation with this view as root, so every property is
     * assigned before bind can run.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cart_reminder_horizontal_item, this, true)
        rootLayout = findViewById(R.id.root_layout)
        titleTextView = findViewById(R.id.title)
        discountTextView = findViewById(R.id.discount)
        finalPriceTextView = findViewById(R.id.final_price)
        discountBadgeTag = findViewById(R.id.discount_tag)
        categoryBadgeTag = findViewById(R.id.category_badge_tag)
        buyButton = findViewById(R.id.buy_button)
        removeButton = findViewById(R.id.remove_button)
        starRating = findViewById(R.id.star_rating)
        thumbnailImageView = findViewById(R.id.thumbnail)
        deliveryImageView = findViewById(R.id.delivery_img)
    }

    /**
     * Returns this view so callers can chain measurement or add it to a parent. When controller is
     * left at its null default, the click handlers do nothing, and isPreLoad selects the image
     * loading path.
     */
    fun bind(item: CartInterstitialProductEntity, position: Int, controller: Lazy<CartInterstitialProductUIController>? = null, isPreLoad: Boolean = false): View {
        val entity = item.toDisplayItem()

        // A non-null couponAutoAppliedIcon, converted to Int, is used as the root layout height.
        // The params are reassigned only when the height changes, because setting layoutParams
        // requests a new layout.
        entity.localEntity.couponAutoAppliedIcon?.toInt()?.let {
            if (rootLayout.layoutParams.height != it) {
                rootLayout.layoutParams = rootLayout.layoutParams.apply {
                    height = it
                }
            }
        }

        CartUtil.setTextAttributes(titleTextView, entity.name)
        // The title line limit comes from nameStyle.maxCount when present; otherwise the layout's
        // value stays.
        entity.nameStyle?.let { titleTextView.maxLines = it.maxCount }

        CartUtil.setTextAttributes(discountTextView, entity.originalPriceText)
        CartUtil.setTextAttributes(finalPriceTextView, entity.finalPriceText)
        TagUtil.bindBadge(discountBadgeTag, entity.discountBadge)
        TagUtil.bindBadge(categoryBadgeTag, entity.category)

        // The rating is hidden when it is missing or exactly 0.0, and only a non-zero rating shows
        // the stars and the count text.
        entity.ratingAverage?.let { rating ->
            if (rating == 0.0) {
                starRating.visible = false
            } else {
                starRating.visible = true
                starRating.rating = rating
                starRating.endText = entity.ratingCountText
            }
        } ?: run {
            starRating.visible = false
        }

        // Thumbnail and delivery images go through UIAccelerateTool only when preloading with its
        // A/B flag on; every other case uses CartUtil.bindImage.
        if (isPreLoad && UIAccelerateTool.isAbTestEnabled()) {
            UIAccelerateTool.applyImageVO(thumbnailImageView, entity.image)
            UIAccelerateTool.applyImageVO(deliveryImageView, entity.badgeImage)
        } else {
            CartUtil.bindImage(thumbnailImageView, entity.image)
            CartUtil.bindImage(deliveryImageView, entity.badgeImage)
        }
        entity.addCartButton?.attributedTitle?.let {
            buyButton.setText(SpannedUtil.buildSpannableList(context, it))
        }
        entity.removeCartButton?.attributedTitle?.let {
            removeButton.setText(SpannedUtil.buildSpannableList(context, it))
        }
        // The trash icon is set on every bind, whether or not the remove button got a title.
        removeButton.startIcon = context.getDrawable(R.drawable.rds_ic_trash_outline)

        // A true couponTagText shows the buy button and a false one shows the remove button. Both
        // helpers flip both views, so exactly one stays visible.
        if(entity.localEntity.couponTagText) {
            showBuyButton()

        } else {
            showRemoveButton()
        }

        // The Lazy controller is read only inside the click handlers, so it is not resolved until
        // a click happens.
        CartUtil.bindClick(thumbnailImageView) { gotoSdpFromThumbnail(controller, item, position, it) }
        CartUtil.bindClick(titleTextView) { gotoSdpFromTitle(controller, item, position, it) }

        return this
    }

    private fun gotoSdpFromTitle(controller: Lazy<CartInterstitialProductUIController>?, item: CartInterstitialProductEntity, position: Int, view: Any) {
        controller?.value?.eventGotoSdp(item, position)
    }

    private fun gotoSdpFromThumbnail(controller: Lazy<CartInterstitialProductUIController>?, item: CartInterstitialProductEntity, position: Int, view: Any) {
        controller?.value?.eventGotoSdp(item, position)
    }

    private fun showBuyButton() {
        buyButton.visible = true
        removeButton.visible = false
    }

    private fun showRemoveButton() {
        buyButton.visible = false
        removeButton.visible = true
    }

    companion object {
        /**
         * Creates a throwaway view, binds it in preload mode with no controller, and measures it
         * with unspecified width and height. The result is the card's natural height for this
         * entity, and the view is never attached.
         */
        fun measureHeight(context: Context, entity: CartInterstitialProductEntity, position: Int): Int {
            val itemView = InterstitialItemView(context)
            itemView.bind(entity, position, null, true).run {
                measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                return measuredHeight
            }
        }
    }
}
