/*
 * Renders one large product card from a DisplayItemData: image, title, shipping and delivery
 * badges, prices, rating, discount overlay and business tag. The init block inflates the layout
 * into this LinearLayout and caches each child view. bind then sizes the card to the screen width
 * and calls one setter per part. Each setter toggles its view's visibility. Some setters also
 * change a neighbouring view's top margin, so the spacing adjusts when a part is hidden. Several
 * parts appear only when the item lists the matching field name through isListedOrDefault, which
 * falls back to false.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchproduct

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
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

    private val productImage: ImageView
    private val title: TextView
    private val shippingBadge: TextView
    private val deliveryBadgeIcon: ImageView
    private val originalPrice: TextView
    private val salesPrice: TextView
    private val salesPriceUnit: TextView
    private val ratingStarView: StarRating
    private val ratingCount: TextView
    private val discountRateBadge: Tag
    private val discountRateLayout: View
    private val discountRateBg: ImageView
    private val discountRate: TextView
    private val itemLayout: View
    private val salesPriceLayout: View
    private val ratingLayout: View
    private val bizTagImage: ImageView
    /**
     * This is the only child view exposed outside the class.
     */
    val bottomView: View

    init {
        // attachToRoot is true, so the layout's children are added to this view. The returned view
        // is therefore this LinearLayout itself.
        val view = LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.search.R.layout.item_horizontal_basic_large, this, true)

        itemLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.item_layout)
        productImage = view.findViewById(com.telvilia.mobile.domain.search.R.id.product_img)
        title = view.findViewById(com.telvilia.mobile.domain.search.R.id.title)
        shippingBadge = view.findViewById(com.telvilia.mobile.domain.search.R.id.shipping_badge)
        deliveryBadgeIcon = view.findViewById(com.telvilia.mobile.domain.search.R.id.delivery_badge_icon)
        originalPrice = view.findViewById(com.telvilia.mobile.domain.search.R.id.original_price)
        salesPriceLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price_layout)
        salesPrice = view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price)
        salesPriceUnit = view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price_unit)
        ratingLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.layout_rating)
        ratingStarView = view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_star_view)
        ratingCount = view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_count)
        discountRateBadge = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_badge)
        discountRateLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_layout)
        discountRateBg = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_bg)
        discountRate = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate)
        bottomView = view.findViewById(com.telvilia.mobile.domain.search.R.id.bottomView)
        // Unlike the other ids, biz_tag is resolved from the commonui R that is imported as R.
        bizTagImage = view.findViewById(R.id.biz_tag)
    }

    /**
     * Resizes imageView's layout params only when both sizes are positive. With the defaults of 0,
     * the current size is kept. loadImage never sets VISIBLE itself; it only hides the view when
     * the url is null.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String?, imageWidth: Int = 0, imageHeight: Int = 0) {
        if (imageUrl != null ) {
            if (imageWidth > 0 && imageHeight > 0) {
                val layoutParams = imageView.layoutParams
                layoutParams.width = Dp.viewToPixels(this, imageWidth)
                layoutParams.height = Dp.viewToPixels(this, imageHeight)
                imageView.requestLayout()
            }

            ImageLoader.newRequester().load(imageUrl).into(imageView)
        } else {
            imageView.visibility = View.GONE
        }
    }

    // 아이템 폭 재설정
    private fun applyImageSize() {
        val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
        // Both the card width and the square image side are 44% of the screen width. For example,
        // 1080 px gives (0.44 * 1080).toInt() = 475 px.
        val productImageSize = (0.44 * screenWidth).toInt()

        val contentsLayoutParams = itemLayout.layoutParams
        contentsLayoutParams.width = productImageSize
        // The layout params are changed in place, so requestLayout is needed for the new width to
        // take effect.
        itemLayout.requestLayout()

        val layoutParams = productImage.layoutParams
        layoutParams.width = productImageSize
        layoutParams.height = productImageSize
        productImage.requestLayout()
    }

    private fun setBizTag(item: DisplayItemData) {
        val ratioVO = item.bizTag
        ratioVO?.let {
            if (StringUtil.isNotEmpty(ratioVO.url)) {
                // Clearing the drawable first stops a reused view from showing the previous tag
                // while the new one loads.
                bizTagImage.setImageResource(0)
                bizTagImage.visibility = View.VISIBLE
                val option = ImageLoader.requesterFromContext(bizTagImage.context)
                                        .load(ratioVO.url)

                // The size override is applied only when both dimensions are positive. Otherwise
                // the loader's own sizing applies.
                if (ratioVO.width > 0 && ratioVO.height > 0) {
                    option.size(Dp.viewToPixels(this, ratioVO.width), Dp.viewToPixels(this, ratioVO.height))
                }
                option.into(bizTagImage)

                // A dimmed item draws the tag at 0.4 alpha. Alpha is set in both branches, so a
                // reused view goes back to full opacity.
                if (item.isDimmed) {
                    bizTagImage.alpha = 0.4f
                } else {
                    bizTagImage.alpha = 1.0f
                }

            } else {
                bizTagImage.visibility = View.GONE
            }
        }?: run {
            // A null bizTag hides the view, just as an empty url does.
            bizTagImage.visibility = View.GONE
        }

    }

    private fun setDeliveryBadgeIcon(item: DisplayItemData) {
        val icon = item.deliveryBadgeIconUrl

        // Without an icon, the rating row gets a top margin of 6; with an icon it gets 4. Both
        // values pass through Dp.viewToPixels.
        if (icon.isBlank()) {
            deliveryBadgeIcon.visibility = View.GONE
            WidgetUtil.setTopMargin(ratingLayout, Dp.viewToPixels(this, 6))
        } else {
            loadImage(deliveryBadgeIcon, icon)
            // VISIBLE is set here because loadImage does not set it.
            deliveryBadgeIcon.visibility = View.VISIBLE
            WidgetUtil.setTopMargin(ratingLayout, Dp.viewToPixels(this, 4))
        }
    }

    private fun setDiscountDetail(item: DisplayItemData) {
        // The overlay stays hidden unless the item lists discountRate. This check runs before
        // backgroundText is read.
        if (!item.isListedOrDefault("discountRate", false) ) {
            discountRateLayout.visibility = View.GONE

            return
        }

        val ratioVO = item.backgroundText
        ratioVO?.let {
            // Null or empty text hides the overlay. Otherwise the text is turned into spans and
            // the background image is loaded. Missing image dimensions fall back to 0 by 0, which
            // makes loadImage keep the view's current size.
            if (ratioVO.text.isNullOrEmpty()) {
                discountRateLayout.visibility = View.GONE
            } else {
                discountRateLayout.visibility = View.VISIBLE
                discountRate.text = SpannedUtil.buildSpannableList(context, ratioVO.text)

                val imageUrl = ratioVO.image?.url
                val imageWidth = ratioVO.image?.width ?: 0
                val imageHeight = ratioVO.image?.height ?: 0

                loadImage(discountRateBg, imageUrl, imageWidth, imageHeight)
            }
        }
    }

    private fun setDiscountRateBadge(item: DisplayItemData) {
        // The badge shows only when discountBottomBadge is listed. When it is, TagUtil.bindBadge
        // receives item.badge, which may be null.
        if (!item.isListedOrDefault("discountBottomBadge", false) ) {
            discountRateBadge.visibility = View.GONE

            return
        }

        val badge = item.badge
        TagUtil.bindBadge(discountRateBadge, badge)
    }

    private fun setOriginalPrice(item: DisplayItemData) {
        val price = item.relatedText

        // With no original price, the struck-through line is hidden and the sales price row gets a
        // top margin of 4 in its place. When the original price is shown, that margin goes back to
        // 0.
        if (price.isNullOrBlank()) {
            originalPrice.visibility = View.GONE
            WidgetUtil.setTopMargin(salesPriceLayout, Dp.viewToPixels(this, 4))
        } else {
            originalPrice.text = price
            // OR-ing the flag keeps the existing paint flags and adds strikethrough.
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPrice.visibility = View.VISIBLE
            WidgetUtil.setTopMargin(salesPriceLayout, Dp.viewToPixels(this, 0))
        }
    }

    private fun setProductImage(item: DisplayItemData) {
        // iconLabel is used as the image url and the placeholder shows until it loads. The
        // listener from LatencyManager wraps the request under the srp_carousel key.
        ImageLoader.newRequester().load(item.iconLabel).placeholder(R.drawable.list_loadingimage_hc).into(productImage,
                LatencyManager.create().wrapListenerForImage("srp_carousel", item.iconLabel, productImage))
    }

    private fun setRatingView(item: DisplayItemData) {
        val valid = item.isListedOrDefault("ratingAverage", false)
        val countValid = item.isListedOrDefault("ratingCount", false)

        // The whole row is hidden only when neither rating field is listed. Otherwise stars and
        // count are toggled separately; for example, listing only ratingCount shows the count text
        // without stars.
        if (!countValid && !valid) {
            ratingLayout.visibility = View.GONE
            return
        }
        ratingLayout.visibility = View.VISIBLE

        ratingStarView.visibility = if (valid) VISIBLE else GONE
        // The rating and count text are assigned even when their view is hidden.
        ratingStarView.rating  = item.rating

        ratingCount.visibility = if (countValid) VISIBLE else GONE
        ratingCount.text = item.message
    }

    private fun setSalesPrice(item: DisplayItemData) {
        // The sales price text is taken from displayName and its unit from urlValue.
        salesPrice.text = item.displayName
        salesPriceUnit.text = item.urlValue
    }

    private fun setShippingBadge(item: DisplayItemData) {
        val tag = item.caption

        if (tag.isNullOrBlank()) {
            shippingBadge.visibility = View.GONE
            // Without a shipping badge the title gets a top margin of 8; with one it gets 4.
            WidgetUtil.setTopMargin(title, Dp.viewToPixels(this, 8))
        } else {
            shippingBadge.text = tag
            shippingBadge.visibility = View.VISIBLE
            WidgetUtil.setTopMargin(title, Dp.viewToPixels(this, 4))
        }
    }

    fun bind(displayItemData: DisplayItemData) {
        // applyImageSize runs on every bind, so the card width follows the current screen width
        // each time.
        applyImageSize()

        setProductImage(displayItemData)

        setOriginalPrice(displayItemData)

        setSalesPrice(displayItemData)

        setShippingBadge(displayItemData)

        setDeliveryBadgeIcon(displayItemData)

        setRatingView(displayItemData)

        setDiscountDetail(displayItemData)

        setDiscountRateBadge(displayItemData)

        setBizTag(displayItemData)

        // seasonText fills the title last. Before that, setShippingBadge has only adjusted the
        // title's top margin.
        title.text = displayItemData.seasonText
    }
}
