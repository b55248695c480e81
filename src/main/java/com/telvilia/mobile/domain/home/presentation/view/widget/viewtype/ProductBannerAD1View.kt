/*
 * Binds a ProductBannerEntity into an inflated ad-banner card. setData wraps the entity in
 * DisplayItemData and runs one setter per region: image, title, ad info and discount, delivery
 * badge, rating stars, review count and shipping badge. Each setter shows or hides its views from
 * display flags read through isListedOrDefault. Images load asynchronously through ImageLoader. A
 * click on the ad layout first reports a CLICK event to the entity's listener and then, if a
 * navigator has been supplied, lands on the product.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype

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
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Views are looked up once in init and reused on every setData call, so each setter sets
 * visibility on both branches to avoid leftovers from an earlier item.
 */
class ProductBannerAD1View @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0):
        FrameLayout(context, attrs, defStyleAttr),
        IViewHolder<ProductBannerEntity> {
    private val adLayout:      ConstraintLayout
    private val productImage:  ImageView
    private val adInfo:        TextView
    private val titleText:     TextView
    private val ratingView:    RatingStarView
    private val reviewCount:   TextView
    private val shippingBadgeText: TextView
    private val discountRate:  TextView
    private val textGroup:     LinearLayout
    private val defaultWowBadge: ImageView
    private val ratingGroup:   LinearLayout

    /**
     * Supplied from outside after construction; while it is null, a click only reports the event
     * and no landing happens. The Lazy is resolved on click, not at bind time.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    init {
        // Inflates into this FrameLayout; every child lookup below goes through ad_layout, which
        // is also the view that receives the click listener.
        View.inflate(context, R.layout.item_product_banner_ad1, this)
        adLayout         = findViewById(R.id.ad_layout)
        productImage     = adLayout.findViewById(R.id.product_img)
        adInfo           = adLayout.findViewById(R.id.ad_info)
        titleText        = adLayout.findViewById(R.id.title_text)
        ratingView       = adLayout.findViewById(R.id.review_rating_view)
        textGroup        = adLayout.findViewById(R.id.text_group)
        discountRate     = adLayout.findViewById(R.id.discount_rate)
        reviewCount      = adLayout.findViewById(R.id.review_count_text)
        defaultWowBadge  = adLayout.findViewById(R.id.default_wow_badge)
        shippingBadgeText = adLayout.findViewById(R.id.shipping_badge_text)
        ratingGroup      = adLayout.findViewById(R.id.rating_group)
    }
    /**
     * No per-item styling: the look comes entirely from the inflated layout.
     */
    override fun adjustStyle(item: ProductBannerEntity?) {}
    override fun setData(_item: ProductBannerEntity?) {
        // A null item returns before anything is touched, so the views keep whatever the previous
        // bind left.
        if (_item == null) return
        val item = DisplayItemData(_item)
        setProductImage(item)
        setProductName(item)
        setAdInfo(item)
        setDeliveryIconImage(item)
        setRatingAverage(item)
        setRatingCount(item)
        // Order matters: setRatingCount runs after setRatingAverage and can hide the stars it just
        // showed.
        setShippingBadge(item)
        // The raw entity, not the DisplayItemData wrapper, is captured for the click, because the
        // event listener and the navigator both take a ProductBannerEntity.
        ClickHookDispatcher.setOnClickListener(adLayout) { ProductBannerAD1View.onItemClick(_item, this, it) }
    }
    private fun setAdInfo(item: DisplayItemData) {
        adInfo.text = item.separator
        val backgroundTextVO: ImgBackgroundTextVO? = item.backgroundText
        // The discount area needs both the "discountRate" flag and a background text object.
        // Within that, non-empty text wins, then the currency string, and otherwise the view is
        // hidden.
        if (item.isListedOrDefault("discountRate", false)
                && backgroundTextVO != null) {
            var discountRateShow = false
            val backgroundText = backgroundTextVO.text
            if (!backgroundText.isNullOrEmpty()) {
                discountRate.visibility = View.VISIBLE
                discountRate.text = SpannedUtil.buildSpannableList(discountRate.context, backgroundTextVO.text)
                setDiscountDetailImage(backgroundTextVO)
                discountRateShow = true
            }
            if (!discountRateShow) {
                val currency = item.currency
                if (currency.isNullOrEmpty()) {
                    discountRate.visibility = View.GONE
                } else {
                    discountRate.text = item.currency
                    discountRate.visibility = View.VISIBLE
                }
            }
        } else {
            discountRate.visibility = View.GONE
        }
    }
    private fun setDeliveryIconImage(item: DisplayItemData) {
        val tagType2 = item.tagType2
        // Hidden when tagType2 holds no badge URL or when the "deliveryBadgeIconUrl" flag is off.
        if (tagType2.isNullOrEmpty() || !item.isListedOrDefault("deliveryBadgeIconUrl", false)) {
            defaultWowBadge.visibility = View.GONE
        } else {
            // Clearing the drawable first keeps a badge from a previous item from showing while
            // the new one downloads.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.newRequester()
                    .load(item.tagType2)
                    .into(defaultWowBadge)
        }
    }

    private fun setDiscountDetailImage(vo: ImgBackgroundTextVO) {
        // With no image, the discount text keeps its current background and size.
        val image = vo.image?: return
        ImageLoader.newRequester()
                .load(image.url)
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap) {
                        discountRate.setBackgroundDrawable(BitmapDrawable(bitmap))
                    }
                })
        // Resizes only when both dimensions are positive; for example, width 40 with height 0
        // leaves the layout untouched. Sizes are converted from dp to pixels, and the margins are
        // zeroed so the image alone sets the footprint.
        if (image.width > 0 && image.height > 0) {
            val layoutParams = discountRate.layoutParams
            if (layoutParams != null) {
                layoutParams.width = Dp.viewToPixels(this@ProductBannerAD1View, image.width)
                layoutParams.height = Dp.viewToPixels(this@ProductBannerAD1View, image.height)
            }
            discountRate.layoutParams = layoutParams
            WidgetUtil.setMargins(discountRate, 0, 0, 0, 0)
        }
    }
    private fun setProductImage(item: DisplayItemData) {
        ImageLoader.newRequester()
                .load(item.iconLabel)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(productImage, LatencyManager.create().wrapListenerForImage("image_productADBannerCell", item.iconLabel, productImage))
    }
    private fun setProductName(item: DisplayItemData) {
        titleText.text = SpannedUtil.buildSpannableList(context, item.highlightList)
        // The line limit comes straight from someCount on the item.
        titleText.maxLines = item.someCount
    }
    private fun setRatingAverage(item: DisplayItemData) {
        // The stars and their group container are toggled together from the "ratingAverage" flag.
        if (item.isListedOrDefault("ratingAverage", false)) {
            ratingView.visibility = View.VISIBLE
            ratingView.setRatingType(RatingStarView.RatingType.RATING_14DP)
                    .setRating(item.rating)
                    .refresh()
            ratingGroup.visibility = View.VISIBLE
        } else {
            ratingView.visibility = View.GONE
            ratingGroup.visibility = View.GONE
        }
    }
    private fun setRatingCount(item: DisplayItemData) {
        if (item.isListedOrDefault("ratingCount", false)
                && !item.message.isNullOrEmpty()) {
            reviewCount.text = item.message
            reviewCount.visibility = View.VISIBLE
        } else {
            ratingView.visibility = View.GONE
            reviewCount.visibility = View.GONE
        }
    }
    private fun setShippingBadge(item: DisplayItemData) {
        val textValue = item.map2["text"] as String
        if (item.isListedOrDefault("shippingBadge", false)
                && StringUtil.isNotEmpty(textValue)) {
            shippingBadgeText.visibility = View.VISIBLE
            shippingBadgeText.text = textValue
        } else {
            shippingBadgeText.visibility = View.GONE
        }
    }
    companion object {
        /**
         * Lives in the companion and takes the banner explicitly; the lambda in setData passes
         * this banner and the clicked view.
         */
        private fun onItemClick(product: ProductBannerEntity, productBanner: ProductBannerAD1View, view: View?) {
            val eventListener = product.itemEventListener
            // The event listener is notified before navigation, and each step is skipped when its
            // receiver is null.
            eventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, product)
            val lazyListItemEntityNavigator = productBanner.lazyListItemEntityNavigator
            lazyListItemEntityNavigator?.value?.landing(product, productBanner.adLayout)
        }
    }
}
