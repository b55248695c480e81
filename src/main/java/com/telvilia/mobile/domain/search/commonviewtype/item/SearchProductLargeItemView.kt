/*
 * Inflates a large horizontal product card once, keeps references to its child views, and fills
 * them from a DisplayItemData each time bind runs. bind first sizes the card and its image from
 * the stored device width, then calls one setter per area; each setter shows or hides its own
 * views, and several also set the top margin of a neighbouring view so spacing follows whatever is
 * shown. The discount block, discount badge and rating row depend on isVisibleField flags, while
 * prices, title and product image are always written. Because the view can be bound again with
 * other data, most setters set both the visible and hidden states.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag

class SearchProductLargeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val itemLayout: View
    private val productImage: ImageView
    private val title: TextView
    private val shippingBadge: TextView
    private val deliveryBadgeIcon: ImageView
    private val originalPrice: TextView
    private val salesPriceLayout: View
    private val salesPrice: TextView
    private val salesPriceUnit: TextView
    private val ratingLayout: View
    private val ratingStarView: StarRating
    private val ratingCount: TextView
    private val discountRateBadge: Tag
    private val discountRateLayout: View
    private val discountRateBg: ImageView
    private val discountRate: TextView
    /**
     * Public, unlike every other child reference here, so code outside the class can reach this
     * view; nothing in this class uses it after lookup.
     */
    val bottomView: View
    private val bizTag: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_horizontal_basic_large, this, true)
        itemLayout = findViewById(R.id.item_layout)
        productImage = findViewById(R.id.product_img)
        title = findViewById(R.id.title)
        shippingBadge = findViewById(R.id.shipping_badge)
        deliveryBadgeIcon = findViewById(R.id.delivery_badge_icon)
        originalPrice = findViewById(R.id.original_price)
        salesPriceLayout = findViewById(R.id.sales_price_layout)
        salesPrice = findViewById(R.id.sales_price)
        salesPriceUnit = findViewById(R.id.sales_price_unit)
        ratingLayout = findViewById(R.id.layout_rating)
        ratingStarView = findViewById(R.id.rating_star_view)
        ratingCount = findViewById(R.id.rating_count)
        discountRateBadge = findViewById(R.id.discount_rate_badge)
        discountRateLayout = findViewById(R.id.discount_rate_layout)
        discountRateBg = findViewById(R.id.discount_rate_bg)
        discountRate = findViewById(R.id.discount_rate)
        bottomView = findViewById(R.id.bottomView)
        bizTag = findViewById(com.telvilia.mobile.commonui.R.id.biz_tag)
    }

    /**
     * A null URL hides the view and returns before any load. This method never sets VISIBLE, so
     * showing the view again is left to the caller.
     */
    private fun loadImage(imageView: ImageView, url: String?, width: Int, height: Int) {
        if (url == null) {
            imageView.visibility = GONE
            return
        }

        // Width and height are dp and are applied only when both are positive. For example, 40 and
        // 16 become Dp.toPx values and trigger a relayout. A caller passing 0 and 0, as
        // setDeliveryBadgeIcon does, keeps the size from the layout.
        if (width > 0 && height > 0) {
            imageView.layoutParams.apply {
                this.width = Dp.toPx(this@SearchProductLargeItemView, width)
                this.height = Dp.toPx(this@SearchProductLargeItemView, height)
            }.also {
                imageView.requestLayout()
            }
        }

        ImageLoader.create().load(url).into(imageView)
    }

    // The item and its square image take 44% of the device width
    private fun adjustImageSize() {
        // The product is used directly as a pixel width. For example, a device width of 1080 gives
        // 475.2, which toInt truncates to 475.
        val imageWidth: Int = (DeviceInfoSharedPref.getDeviceWidth() * 0.44).toInt()
        itemLayout.layoutParams.width = imageWidth
        itemLayout.requestLayout()
        productImage.layoutParams.apply {
            width = imageWidth
            height = imageWidth
        }.also {
            productImage.requestLayout()
        }
    }

    /**
     * A missing tag object or an empty URL hides the tag. Otherwise the image is loaded, and it is
     * resized only when both dp dimensions are positive.
     */
    private fun setBizTag(productItem: DisplayItemData) {
        val bizTagVO = productItem.bizTagImage

        if (bizTagVO == null) {
            bizTag.visibility = GONE
            return
        }

        if (StringUtil.isNotEmpty(bizTagVO.url)) {
            // Clears any drawable left from an earlier bind, so the new load does not start over
            // another item's tag.
            bizTag.setImageResource(0)
            bizTag.visibility = VISIBLE
            ImageLoader.with(bizTag.context).load(bizTagVO.url).apply {
                if (bizTagVO.width > 0 && bizTagVO.height > 0) {
                    resize(Dp.toPx(this@SearchProductLargeItemView, bizTagVO.width), Dp.toPx(this@SearchProductLargeItemView, bizTagVO.height))
                }
            }.into(bizTag)

            // Alpha is set in both branches because a reused view may still carry 0.4 from a
            // dimmed item.
            if (productItem.isDimmed) {
                bizTag.alpha = 0.4f
            } else {
                bizTag.alpha = 1.0f
            }
        } else {
            bizTag.visibility = GONE
        }
    }

    private fun setDeliveryBadgeIcon(productItem: DisplayItemData) {
        val deliveryBadgeImageUrl = productItem.deliveryBadgeIconUrl

        // The rating row sits 4dp below the badge when the badge is shown and 6dp below when it is
        // hidden.
        if (deliveryBadgeImageUrl.isNotBlank()) {
            loadImage(deliveryBadgeIcon, deliveryBadgeImageUrl, 0, 0)
            deliveryBadgeIcon.visibility = VISIBLE
            WidgetUtil.setMarginTop(ratingLayout, Dp.toPx(this, 4))
        } else {
            deliveryBadgeIcon.visibility = GONE
            WidgetUtil.setMarginTop(ratingLayout, Dp.toPx(this, 6))
        }
    }

    private fun setDiscountDetail(productItem: DisplayItemData) {
        // A false flag hides the whole discount block, including the text and the background
        // image.
        if (!productItem.isVisibleField("discountRate", false)) {
            discountRateLayout.visibility = GONE
            return
        }

        // When discountRateDetail is null the block is skipped, and discountRateLayout keeps the
        // visibility it had from the previous bind.
        productItem.discountRateDetail?.run {
            if (text.isNullOrEmpty()) {
                discountRateLayout.visibility = GONE
                return
            }

            discountRateLayout.visibility = VISIBLE

            discountRate.text = SpannedUtil.toSpanned(this.text)

            val discountRateBgImageUrl = this.image?.url
            // Missing dimensions fall back to 0, so loadImage keeps the layout size. A missing URL
            // hides only the background, and the rate text still shows.
            val discountRateBgImageWidth = this.image?.width ?: 0
            val discountRateBgImageHeight = this.image?.height ?: 0

            loadImage(discountRateBg, discountRateBgImageUrl, discountRateBgImageWidth, discountRateBgImageHeight)
        }
    }

    private fun setDiscountRateBadge(productItem: DisplayItemData) {
        if (!productItem.isVisibleField("discountBottomBadge", false)) {
            discountRateBadge.visibility = GONE
            return
        }
        // This method only ever hides the badge; filling it when the flag allows is left to
        // TagUtil.bind.
        TagUtil.bind(discountRateBadge, productItem.discountBottomBadge)
    }

    private fun setOriginalPrice(productItem: DisplayItemData) {
        val originalPriceText = productItem.originalPrice

        // With no original price, the sales price row gets a 4dp top margin. When the original
        // price is shown above it, the margin is 0 and the strikethrough flag is OR-ed into the
        // existing paint flags.
        if (originalPriceText.isNullOrBlank()) {
            originalPrice.visibility = GONE
            WidgetUtil.setMarginTop(salesPriceLayout, Dp.toPx(this, 4))
        } else {
            originalPrice.text = originalPriceText
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPrice.visibility = VISIBLE
            WidgetUtil.setMarginTop(salesPriceLayout, Dp.toPx(this, 0))
        }
    }

    private fun setProductImage(productItem: DisplayItemData) {
        // The placeholder drawable shows until the load finishes. The LatencyManager listener is
        // keyed by "srp_carousel" and the image URL.
        ImageLoader.create().load(productItem.productImageUrl)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .loadInto(productImage, LatencyManager.getInstance().createImageLoadListener("srp_carousel", productItem.productImageUrl, productImage))
    }

    private fun setRatingView(productItem: DisplayItemData) {
        val ratingAverage = productItem.isVisibleField("ratingAverage", false)
        val ratingCount = productItem.isVisibleField("ratingCount", false)

        // The row is hidden only when both flags are off. Otherwise the star view and the count
        // are toggled independently, and both get their values even when hidden.
        if (!ratingCount && !ratingAverage) {
            ratingLayout.visibility = GONE
            return
        }

        ratingLayout.visibility = VISIBLE

        ratingStarView.visibility = if (ratingAverage) VISIBLE else GONE
        ratingStarView.setRating(productItem.ratingAverage)

        this.ratingCount.visibility = if (ratingCount) VISIBLE else GONE
        this.ratingCount.text = productItem.ratingCount
    }

    private fun setSalesPrice(productItem: DisplayItemData) {
        salesPrice.text = productItem.salesPrice
        salesPriceUnit.text = productItem.salesPriceUnit
    }

    private fun setShippingBadge(productItem: DisplayItemData) {
        val shippingDesc = productItem.shippingBadgeText

        // The title sits 8dp from the top when there is no shipping badge and 4dp below the badge
        // when it is shown.
        if (shippingDesc.isNullOrBlank()) {
            shippingBadge.visibility = GONE
            WidgetUtil.setMarginTop(title, Dp.toPx(this, 8))
        } else {
            shippingBadge.text = shippingDesc
            shippingBadge.visibility = VISIBLE
            WidgetUtil.setMarginTop(title, Dp.toPx(this, 4))
        }
    }

    /**
     * Size is adjusted before the image load starts. The margin-setting calls each touch a
     * different view (the sales price row, the title and the rating row), so their order among
     * themselves does not change the result.
     */
    fun bind(productItem: DisplayItemData) {
        adjustImageSize()

        setProductImage(productItem)
        setOriginalPrice(productItem)
        setSalesPrice(productItem)
        setShippingBadge(productItem)
        setDeliveryBadgeIcon(productItem)
        setRatingView(productItem)
        setDiscountDetail(productItem)
        setDiscountRateBadge(productItem)
        setBizTag(productItem)

        title.text = productItem.title
    }
}
