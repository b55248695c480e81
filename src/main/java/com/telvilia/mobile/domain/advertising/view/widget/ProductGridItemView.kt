/*
 * Lays out one product cell in a horizontal grid. `bindItem` wraps the product entity in a
 * `DisplayItemData` and runs the setters in a fixed order: product image, title, content width,
 * bottom discount badge, then sale badge. The only state is the view binding, and each setter
 * writes to its own child views. The bottom badge has three outcomes: styled text over a
 * downloaded background image, plain currency text, or hidden. Which one applies depends on the
 * "discountRate" display flag and on whether background text exists.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonHorizontalGridItemViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class ProductGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: AdvertisingCommonHorizontalGridItemViewBinding = AdvertisingCommonHorizontalGridItemViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The badge shows only when "discountRate" is listed in the display data; otherwise it is set
     * to GONE.
     */
    private fun setBtmBadges(displayItemData: DisplayItemData) {
        if (displayItemData.isListedOrDefault("discountRate", false)) {
            val displayText = displayItemData.backgroundText?.text
            if (!displayText.isNullOrEmpty()) {
                binding.discountRate.text = SpannedUtil.buildSpannableList(context, displayText)
                binding.discountRate.visibility = View.VISIBLE

                // An image with positive width and height resizes the badge to that size in dp,
                // e.g. 40×16 dp at density 2 becomes 80×32 px. A zero or negative side keeps the
                // current size, but margins are still zeroed.
                val image = displayItemData.backgroundText?.image
                if (image != null) {
                    val width = image.width
                    val height = image.height
                    if (width > 0 && height > 0) {
                        // Changes the existing layout params object in place instead of assigning
                        // a new one.
                        val layoutParams = binding.discountRate.layoutParams
                        layoutParams.width = Dp.viewToPixels(this, width)
                        layoutParams.height = Dp.viewToPixels(this, height)
                    }

                    WidgetUtil.setMargins(binding.discountRate, 0, 0, 0, 0)
                }
                // The background is applied only once the bitmap finishes downloading, so the
                // badge first shows its text without that image.
                ImageLoader.requesterFromContext(context).load(displayItemData.backgroundText?.image?.url)
                    .into(object : ImageDownLoadBitmapListener {
                        override fun onDownloadCompleted(bitmap: Bitmap) {
                            WidgetUtil.applyBackground(binding.discountRate, BitmapDrawable(bitmap))
                        }
                    })
            } else {
                // Reached when the flag is listed but the background text is null or empty. The
                // flag is re-read here and is always true in this branch, so the badge shows the
                // currency value.
                WidgetUtil.setTextWithVisibility(
                    binding.discountRate,
                    displayItemData.currency,
                    displayItemData.isListedOrDefault("discountRate", false)
                )
            }
        } else {
            binding.discountRate.visibility = View.GONE
        }
    }

    private fun setDiscountBadgeNudge(displayItemData: DisplayItemData) {
        TagUtil.bindBadge(binding.discountRateNudge, displayItemData.saleBadge)
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // Shows the loading placeholder until the icon image arrives. The latency wrapper is keyed
        // by the same icon value, so load timing is measured for this image view.
        ImageLoader.requesterFromContext(context).load(displayItemData.iconLabel)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                binding.productImage,
                LatencyManager.create().wrapListenerWithoutPage(displayItemData.iconLabel, binding.productImage)
            )
    }

    // content width is 56% of the given width minus 32dp
    private fun setStyle(i: Int) {
        // Replaces the layout params with new ones and keeps the old height. For example, 1000 px
        // with 32 dp = 64 px gives (1000 − 64) × 0.56 = 524.16, which is truncated to 524 px.
        binding.contentLayout.layoutParams = LinearLayout.LayoutParams(
            ((i - Dp.viewToPixels(this, 32)) * 0.56).toInt(),
            binding.contentLayout.layoutParams.height
        )
    }

    /**
     * The title shows by default unless the "title" flag says otherwise; its text comes from
     * `seasonText`.
     */
    private fun setTitleText(displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
            binding.titleText,
            displayItemData.seasonText,
            displayItemData.isListedOrDefault("title", true)
        )
    }

    fun bindItem(item: ProductBaseEntity, position: Int) {
        val displayItemData = DisplayItemData(item)
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setStyle(position)
        setBtmBadges(displayItemData)
        setDiscountBadgeNudge(displayItemData)
    }
}
