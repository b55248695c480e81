/*
 * Renders one advertised product banner cell from a ProductBannerEntity. bind wraps the entity in
 * a DisplayItemData and runs a fixed series of setters that fill the image, name, ad info,
 * discount rate, delivery badge, rating and shipping badge. Each optional element is shown only
 * when its shouldShow key, which defaults to false, is true and its value is present; every branch
 * sets visibility explicitly, so a reused view re-evaluates each element on each bind. Child views
 * are looked up once in init, and clicks on the inner layout are forwarded both to the entity's
 * item listener and to the view event sender.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class ProductBannerAD1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<ProductBannerEntity> {

    /**
     * Root of the inflated layout. Every other child is found under it, and it is both the click
     * target and the view carried in the LANDING event.
     */
    private val constraintLayout: ConstraintLayout
    private val productImage: ImageView
    private val productNameText: TextView
    private val adInfoText: TextView
    private val deliveryBadgeImage: ImageView
    private val ratingStarView: RatingStarView
    private val ratingGroup: LinearLayout
    private val reviewCountText: TextView
    private val shippingBadgeText : TextView
    private val textGroup: LinearLayout
    private val discountRateText: TextView

    init {
        inflate(
            context,
            R.layout.item_product_banner_ad1,
            this
        )
        // The layout is inflated straight into this FrameLayout, so the lookups below only succeed
        // after that inflate call.
        constraintLayout = findViewById(R.id.ad_layout)

        productImage = this.constraintLayout.findViewById(R.id.product_img)
        adInfoText = this.constraintLayout.findViewById(R.id.ad_info)
        productNameText = this.constraintLayout.findViewById(R.id.title_text)
        ratingStarView = this.constraintLayout.findViewById(R.id.review_rating_view)
        textGroup = this.constraintLayout.findViewById(R.id.text_group)
        discountRateText = this.constraintLayout.findViewById(R.id.discount_rate)
        reviewCountText = this.constraintLayout.findViewById(R.id.review_count_text)
        deliveryBadgeImage = this.constraintLayout.findViewById(R.id.default_wow_badge)
        shippingBadgeText = this.constraintLayout.findViewById(R.id.shipping_badge_text)
        ratingGroup = this.constraintLayout.findViewById(R.id.rating_group)
    }

    /**
     * Sets the ad info text, then picks one of three discount displays. If the detail has text,
     * that spanned text is shown with a background image. If the detail text is empty, the plain
     * discount rate is shown when non-empty, for example "10%". Otherwise the rate view is hidden.
     */
    private fun setAdInfo(displayItemData: DisplayItemData) {
        adInfoText.text = displayItemData.getAdInfo()

        val discountDetailVO = displayItemData.getDiscountDetail()
        // A missing discount detail hides the rate view even when a plain discount rate exists.
        if (displayItemData.shouldShow("discountRate", false) && discountDetailVO != null) {
            val rateTextView = discountRateText
            if (discountDetailVO.text.isNullOrEmpty()) {
                // 기존 텍스트로 대체
                if (displayItemData.getDiscountRate().isNullOrEmpty()) {
                    rateTextView.isVisible = false
                } else {
                    rateTextView.text = displayItemData.getDiscountRate()
                    rateTextView.isVisible = true
                }
            } else {
                // 배경 이미지 로드
                rateTextView.isVisible = true
                rateTextView.text = SpannedUtil.toSpanned(discountDetailVO.text)
                // The background image is only applied in the detail-text branch; the plain-rate
                // branch leaves the background untouched.
                setDiscountDetailImage(discountDetailVO)
            }
        } else {
            discountRateText.isVisible = false
        }
    }

    private fun setDeliveryIconImage(displayItemData: DisplayItemData) {
        val hasIconUrl = !displayItemData.getDeliveryBadgeIconUrl().isNullOrEmpty()
        // The badge appears only when a URL exists and the delivery badge key is enabled.
        // Visibility is set before any loading.
        val iconVisible = hasIconUrl && displayItemData.shouldShow("deliveryBadgeIconUrl", false)

        deliveryBadgeImage.isVisible = iconVisible

        if (iconVisible) {
            // Clears the previous bitmap before the asynchronous load, so a reused view does not
            // show the old icon while the new one downloads.
            deliveryBadgeImage.setImageResource(0)
            ImageLoader.getInstance().load(displayItemData.getDeliveryBadgeIconUrl()).into(deliveryBadgeImage)
        }
    }

    private fun setDiscountDetailImage(discountDetailVO: ImgBackgroundTextVO) {
        // Only acts when the discount detail carries an image; otherwise background and size stay
        // as they were.
        discountDetailVO.image?.let { backgroundImage ->
            ImageLoader.getInstance()
                .load(backgroundImage.url)
                .loadBitmap(object : ImageDownLoadBitmapListener {
                    override fun onBitmapLoaded(defaultImage: Bitmap?) {
                        // Runs when the bitmap arrives, which can be after the text was set, so
                        // the background appears later than the text.
                        discountRateText.background = BitmapDrawable(defaultImage)
                    }
                })

            // Width and height come from the image data in dp and are converted to pixels. The
            // resize happens only when both are positive; for example, a 40×20 image resizes the
            // text to the pixel equivalent of 40dp by 20dp.
            if (backgroundImage.width > 0 && backgroundImage.height > 0) {
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout with the new size.
                discountRateText.layoutParams = discountRateText.layoutParams?.apply {
                    width = Dp.toPx(this@ProductBannerAD1View, backgroundImage.width)
                    height = Dp.toPx(this@ProductBannerAD1View, backgroundImage.height)
                }

                // resize시 텍스트 잘린는 문제 방지
                WidgetUtil.setPadding(discountRateText, 0, 0, 0, 0)
            }
        }
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // Shows the loading placeholder until the image arrives. The latency listener reports
        // under the fixed key "image_productADBannerCell", together with the URL and the target
        // view.
        val imageItem = ImageLoader.getInstance().load(displayItemData.getProductImageUrl())
        imageItem.placeholder(R.drawable.list_loadingimage_hc)
            .into(
                productImage, LatencyManager.getInstance()
                    .createImageLatencyListener(
                        "image_productADBannerCell",
                        displayItemData.getProductImageUrl(),
                        productImage
                    )
            )
    }

    private fun setProductName(displayItemData: DisplayItemData) {
        productNameText.text = SpannedUtil.toSpanned(displayItemData.getProductName())
        // The line limit comes from the item data, so it can differ between binds of the same
        // view.
        productNameText.maxLines = displayItemData.getProductNameMaxLines()
    }

    private fun setRatingAverage(displayItemData: DisplayItemData) {
        if (displayItemData.shouldShow("ratingAverage", false)) {
            ratingStarView.isVisible = true
            // The rating view is reconfigured on every bind with the 14dp type and the item's
            // average; build applies those settings.
            ratingStarView.setRatingType(RatingStarView.RatingType.RATING_14DP)
                .setRating(displayItemData.getRatingAverage())
                .build()
            ratingGroup.isVisible = true
        } else {
            ratingStarView.isVisible = false
            ratingGroup.isVisible = false
        }
    }

    private fun setRatingCount(displayItemData: DisplayItemData) {
        // The count is shown only when its key is enabled and the count string is non-empty;
        // otherwise the count text is hidden.
        if (displayItemData.shouldShow("ratingCount", false)
            && !displayItemData.getRatingCount().isNullOrEmpty()) {

            reviewCountText.text = displayItemData.getRatingCount()
            reviewCountText.isVisible = true
        } else {
            ratingStarView.isVisible = false
            reviewCountText.isVisible = false
        }
    }

    private fun setShippingBadge(displayItemData: DisplayItemData) {
        val isShippingVisible = displayItemData.shouldShow("shippingBadge", false)
        // The "text" entry of the shipping badge data is cast safely. A missing entry or a
        // non-String value becomes null, which hides the badge.
        val shippingText = displayItemData.getShippingBadge().get("text") as? String

        // Both null and empty text hide the badge, so an enabled key with blank text shows
        // nothing.
        if (isShippingVisible && shippingText != null && StringUtil.isNotEmpty(shippingText)){
            shippingBadgeText.isVisible = true
            shippingBadgeText.text = shippingText
        } else {
            shippingBadgeText.isVisible = false
        }
    }

    companion object {
        /**
         * Kept in the companion, so it receives the banner view explicitly instead of capturing
         * it. The item listener gets CLICK with the clicked view; the sender, when present, gets a
         * LANDING event built with the inner layout and the entity.
         */
        private fun onBannerClick(entity: ProductBannerEntity, sender: ViewEventSender?, view: ProductBannerAD1View, v: View) {
            entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, v, entity)

            sender?.send(ViewEvent(ViewEvent.Action.LANDING, view.constraintLayout, entity, -1))
        }
    }

    override fun bind(entity: ProductBannerEntity?, viewEventSender: ViewEventSender?) {
        // A null entity returns before any setter runs, so the view keeps its previous content and
        // click listener.
        entity ?: return

        // One DisplayItemData is built per bind and shared by all the setters below.
        val displayItemData = DisplayItemData(entity)
        setProductImage(displayItemData)
        setProductName(displayItemData)
        setAdInfo(displayItemData)
        setDeliveryIconImage(displayItemData)
        setRatingAverage(displayItemData)
        setRatingCount(displayItemData)
        setShippingBadge(displayItemData)

        val view = this

        // The listener is replaced on each bind, so a click always reports the most recently bound
        // entity and sender.
        constraintLayout.setOnClickListener {
            onBannerClick(entity, viewEventSender, view, it)
        }
    }

    override fun onRecycle(item: ProductBannerEntity?) {
    }
}
