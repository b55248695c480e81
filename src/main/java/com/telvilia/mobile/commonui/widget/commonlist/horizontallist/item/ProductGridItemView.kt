/*
 * Renders one product card for a horizontal grid: it inflates a fixed layout once and fills it
 * from a ProductBaseEntity. bind wraps the entity in DisplayItemData and hands it to helpers that
 * each own one area: the image, the title, the rating, the shipping badge and card size, the
 * discount-rate badge, the stub-inflated discount badge, and the discount nudge. Most helpers set
 * both the shown and the hidden case, so a reused view does not keep values from an earlier bind.
 * The discount badge container is the only view created lazily, and it is kept for later binds.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag

import kotlin.jvm.JvmOverloads

/**
 * The JvmOverloads constructor lets the view be created in code with only a Context, or inflated
 * from XML with attributes and a style.
 */
class ProductGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val itemLayout: View
    private val productImage: ImageView
    private val titleText: TextView
    private val priceText: TextView
    private val priceTextPostfix: TextView
    private val defaultWowBadge: ImageView
    private val freeShippingBadge: TextView
    private val ratingStarView: RatingStarView
    private val reviewCountText: TextView
    private val bottomBadgeLayout: LinearLayout
    private val iconBadge: ImageView
    private val textBadge: TextView
    private val discountRateText: TextView
    private val bestBadge: TextView
    private val saleStateText: TextView
    private val salesPricePrefix: TextView
    private val originalPrice: TextView
    private val originalPricePostfix: TextView
    private val outOfStockInfo: TextView
    private val bottomBadgeStub: ViewStub
    /**
     * Null until the first bind whose discount badge has text inflates bottomBadgeStub. After that
     * it is reused, because a ViewStub can be inflated only once.
     */
    private var discountBadgeContainer: LinearLayout? = null
    private val adBackground: View
    private val discountRateNudge: Tag // 할인율 뱃지넛지

    init {
        // Attaches the layout directly to this LinearLayout, so each findViewById below searches
        // the inflated children; all lookups must come after this call.
        LayoutInflater.from(context).inflate(R.layout.item_horizontal_grid_item_view, this, true)
        itemLayout = findViewById(R.id.item_layout)
        productImage = findViewById(R.id.product_img)
        titleText = findViewById(R.id.title_text)
        priceText = findViewById(R.id.price_text)
        priceTextPostfix = findViewById(R.id.price_text_postfix)
        defaultWowBadge = findViewById(R.id.default_wow_badge)
        freeShippingBadge = findViewById(R.id.free_shipping_badge)
        ratingStarView = findViewById(R.id.review_rating_view)
        reviewCountText = findViewById(R.id.review_count_text)

        bottomBadgeLayout = findViewById(R.id.layout_btm_badge)
        iconBadge = findViewById(R.id.icon_badge)
        textBadge = findViewById(R.id.text_badge)
        discountRateText = findViewById(R.id.discount_rate)
        bestBadge = findViewById(R.id.best_badge)
        saleStateText = findViewById(R.id.sale_state_text)
        salesPricePrefix = findViewById(R.id.sales_price_prefix)
        originalPrice = findViewById(R.id.original_price)
        originalPricePostfix = findViewById(R.id.original_price_postfix)
        outOfStockInfo = findViewById(R.id.out_of_stock_info)
        bottomBadgeStub = findViewById(R.id.bottom_badge_container_stub)
        adBackground = findViewById(R.id.ad_bg)
        discountRateNudge = findViewById(R.id.discountRateNudge)
    }

    /**
     * Clears the container first so repeated binds do not stack badges, then shows it only when
     * the badge has text. A "TAG" type becomes a small bold Tag styled by TagUtil, and a "TEXT"
     * type becomes a TextView whose text is parsed by SpannedUtil. Any other type leaves the
     * container visible but empty.
     */
    private fun renderBadge(container: LinearLayout, badge: BadgeVO?) {
        container.removeAllViews()
        container.setVisible(badge?.text != null)
        if (badge != null && badge.text != null) {
            val type = badge.type
            when (type) {
                "TAG" -> {
                    val tag = Tag.create(context, Tag.Style.BASE_SMALL)
                    TagUtil.applyBadge(tag, badge)
                    tag.setTypeface(null, Typeface.BOLD)
                    container.addView(tag)
                }
                "TEXT" -> {
                    val textView = TextView(context)
                    WidgetUtil.setAppearance(textView, com.telvilia.mobile.rds.elements.R.style.T5_Medium)
                    textView.text = SpannedUtil.fromTextAttributes(badge.text)
                    container.addView(textView)
                }
            }
        }
    }

    private fun bindShippingBadges(displayItemData: DisplayItemData, deviceWidth: Int) {
        // Worked example: with a deviceWidth of 1080 px and 32 dp converting to 96 px, the card
        // width is (1080 - 96) * 0.56 = 551 px after truncation.
        val leftRightPadding = Dp.toPx(this, 32)
        val imageSize = ((deviceWidth - leftRightPadding) * 0.56).toInt()

        // This helper sets the ad background height and the card's size on every bind, so it
        // controls the card's dimensions as well as its badges.
        adBackground.layoutParams.height = Dp.dpToPx(94, context)
        // The height is the width plus a quarter of it, each truncated separately: for a width of
        // 551, 551 + 137 = 688 px.
        itemLayout.layoutParams = LayoutParams(imageSize, (imageSize * 0.25).toInt() + imageSize)

        val imageShowText = displayItemData.deliveryBadgeIconUrl()

        // The delivery icon takes priority. When its URL is present and the attribute is visible,
        // the text badge is hidden; otherwise the shipping text badge is checked instead.
        if (!imageShowText.isNullOrEmpty() && displayItemData.isAttributeVisible("deliveryBadgeIconUrl", false)) {
            // Clears any icon left from an earlier bind before the new URL is loaded into the
            // view.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            ImageLoader
                    .get()
                    .fromUrl(displayItemData.deliveryBadgeIconUrl())
                    .into(defaultWowBadge)
            freeShippingBadge.visibility = View.GONE
        } else {
            defaultWowBadge.visibility = View.GONE
            if (!displayItemData.shippingBadgeText().isNullOrEmpty() && displayItemData.isAttributeVisible("shippingBadge", false)) {
                freeShippingBadge.text = displayItemData.shippingBadgeText()
                freeShippingBadge.visibility = View.VISIBLE
            } else {
                freeShippingBadge.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the discount rate as text over a background image, sized from the image's dp width and
     * height. If the background has no text, it falls back to plain text from discountRate(). The
     * whole view is hidden when the discountRate attribute is not visible.
     */
    private fun setBtmBadges(displayItemData: DisplayItemData) {
        //하단 할인율 뱃지
        if (displayItemData.isAttributeVisible("discountRate", false)) {
            val imageBackgroundTextVO = displayItemData.discountRateBackground()
            val text = imageBackgroundTextVO?.text
            if (!text.isNullOrEmpty()) {
                discountRateText.text = SpannedUtil.fromTextAttributes(text)
                discountRateText.visibility = View.VISIBLE
                if (imageBackgroundTextVO != null && imageBackgroundTextVO.image != null) {
                    val width = imageBackgroundTextVO.image.width
                    val height = imageBackgroundTextVO.image.height
                    // The size is applied only when both dimensions are positive, so a missing or
                    // zero dimension keeps the layout's own size.
                    if (width > 0 && height > 0) {
                        val params = discountRateText.layoutParams
                        params.width = Dp.toPx(this, width)
                        params.height = Dp.toPx(this, height)
                    }

                    // Padding is removed when a background image exists, so the text sits inside
                    // the box sized from the image.
                    WidgetUtil.setPadding(discountRateText, 0, 0, 0, 0)
                }
                // The background is set only inside the listener callback, once the bitmap has
                // been downloaded.
                ImageLoader.get()
                    .fromUrl(displayItemData.discountRateBackground()?.image?.url)
                    .download(object : ImageDownLoadBitmapListener {
                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            WidgetUtil.setBackground(
                                discountRateText, BitmapDrawable(
                                    bitmap
                                )
                            )
                        }
                    })
            } else {
                WidgetUtil.setTextWithVisibility(discountRateText, displayItemData.discountRate(), displayItemData.isAttributeVisible("discountRate", false))
            }
        } else {
            discountRateText.visibility = View.GONE
        }
    }

    /**
     * Inflates the stub only the first time a badge with text appears. Once the container exists,
     * every later bind goes through renderBadge, which hides the container when the badge has no
     * text.
     */
    private fun setDiscountBadge(displayItemData: DisplayItemData) {

        if (discountBadgeContainer == null) {
            if (displayItemData.discountBadge()?.text != null) {
                discountBadgeContainer = bottomBadgeStub.inflate() as LinearLayout
            }
        }

        discountBadgeContainer?.let { renderBadge(it, displayItemData.discountBadge()) }
    }

    /**
     * Acts only when a nudge is present; the Tag is then styled by TagUtil from the nudge data.
     */
    private fun setDiscountBadgeNudge(displayItemData: DisplayItemData) {
        val discountBadgeNudge = displayItemData.discountBadgeNudge()
        discountBadgeNudge?.let {
            this.setVisible(true)
            TagUtil.applyBadge(discountRateNudge, discountBadgeNudge)
        }
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // A placeholder drawable is given for the time before the product image URL loads.
        ImageLoader
            .get()
            .fromUrl(displayItemData.productImageUrl())
            .placeholder(R.drawable.list_loadingimage_hc)
            .intoWithListener(productImage, LatencyManager.getInstance().createImageListener(displayItemData.productImageUrl(), productImage))
    }

    private fun setRateView(displayItemData: DisplayItemData) {
        // Made visible first, then hidden again unless the average is above zero and the attribute
        // is visible. Both outcomes therefore reset a reused view.
        ratingStarView.visibility = View.VISIBLE
        if (displayItemData.ratingAverage() > 0 && displayItemData.isAttributeVisible("ratingAverage", false)) {
            ratingStarView.withType(RatingStarView.RatingType.RATING_12DP).withRating(displayItemData.ratingAverage()).render()
        } else {
            ratingStarView.visibility = View.GONE
        }
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        // Unlike the other attributes, title passes true as the second argument of
        // isAttributeVisible.
        WidgetUtil.setTextWithVisibility(titleText, displayItemData.title(), displayItemData.isAttributeVisible("title", true))
    }

    /**
     * Each call builds a fresh DisplayItemData and runs every helper in this order. deviceWidth is
     * in pixels, since bindShippingBadges subtracts a pixel padding from it to size the card.
     */
    fun bind(item: ProductBaseEntity, deviceWidth: Int) {
        val displayItemData: DisplayItemData = DisplayItemData(item)
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setRateView(displayItemData)
        bindShippingBadges(displayItemData, deviceWidth)
        setBtmBadges(displayItemData)
        setDiscountBadge(displayItemData)
        setDiscountBadgeNudge(displayItemData)
    }
}
