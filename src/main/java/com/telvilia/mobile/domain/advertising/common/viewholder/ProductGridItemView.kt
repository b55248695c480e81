/*
 * A horizontal-grid product card that inflates its layout into itself and fills it from a product
 * entity. bind wraps the entity in one DisplayItemData and passes it to each setter in turn:
 * image, title, width, discount-rate badge and nudge. Each setter writes only to its own views in
 * the binding. The card width comes from the device width the caller passes in, not from
 * measuring. The discount badge shows either plain text attributes or spanned text over a bitmap
 * that is downloaded asynchronously.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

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
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonHorizontalGridItemViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class ProductGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout as soon as it is constructed.
     */
    private val binding: AdvertisingCommonHorizontalGridItemViewBinding =
        AdvertisingCommonHorizontalGridItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setBtmBadges(displayItemData: DisplayItemData) {
        // The default is false, so the badge stays hidden unless the data marks it visible.
        if (!displayItemData.isAttributeVisible("discountRate", false)) {
            binding.discountRate.visibility = View.GONE
            return
        }
        val discountRateTextVOList = displayItemData.discountRateImgBackgroundText?.text
        // With no image-background text, the badge falls back to plain text attributes; the
        // visibility flag is true here because the check above passed.
        if (discountRateTextVOList.isNullOrEmpty()) {
            WidgetUtil.setTextWithVisibility(binding.discountRate, displayItemData.discountRateTextAttributes, displayItemData.isAttributeVisible("discountRate", false))
            return
        }
        binding.discountRate.text = SpannedUtil.toSpanned(discountRateTextVOList)
        binding.discountRate.visibility = View.VISIBLE
        displayItemData.discountRateImgBackgroundText?.image?.run {
            var width = width
            var height = height
            // The badge is resized only when both image dimensions are positive; otherwise it
            // keeps the size from the layout.
            if (width > 0 && height > 0) {
                val params = binding.discountRate.layoutParams
                // The image dimensions are treated as dp and converted to pixels for this view.
                width = Dp.toPx(this@ProductGridItemView, width)
                height = Dp.toPx(this@ProductGridItemView, height)
                params.width = width
                params.height = height
            }
            // Padding is cleared whenever an image entry exists, even if its size was not usable.
            WidgetUtil.setPadding(binding.discountRate, 0, 0, 0, 0)
        }
        // the badge background is loaded from the image url of the discount rate data
        ImageLoader.with(context).fromUrl(displayItemData.discountRateImgBackgroundText?.image?.url)
            .downloadBitmap(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // Runs whenever the download completes, which may be after bind has returned.
                    WidgetUtil.setBackground(binding.discountRate, BitmapDrawable(bitmap))
                }
            })
    }

    private fun setDiscountBadgeNudge(displayItemData: DisplayItemData) {
        TagUtil.bindTag(binding.discountRateNudge, displayItemData.discountBadgeNudge)
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        ImageLoader.with(context)
            .fromUrl(displayItemData.imageUrl)
            .placeHolder(R.drawable.list_loadingimage_hc)
            .into(
                binding.productImg,
                LatencyManager.getInstance().getImageLatencyListener(displayItemData.imageUrl, binding.productImg)
            )
    }

    private fun setStyle(deviceWidth: Int) {
        // Subtracts 32dp and takes 56% of the rest; for example, 1080px at density 3 gives (1080 -
        // 96) * 0.56 = 551.04, which becomes 551px.
        val viewWidth = ((deviceWidth - Dp.toPx(this, (16 + 16))) * 0.56).toInt()
        // Fresh LinearLayout params keep only the container's current height and replace the
        // width.
        val params = LayoutParams(
            viewWidth,
            binding.container.layoutParams.height
        )
        binding.container.layoutParams = params
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        // The default is true, so the title shows when the data has no visibility flag for it.
        WidgetUtil.setTextWithVisibility(binding.titleText, displayItemData.titleTextAttributes, displayItemData.isAttributeVisible("title", true))
    }

    /**
     * Must be called on every rebind, because each setter overwrites what the previous item left
     * in its views.
     */
    fun bind(item: ProductBaseEntity, deviceWidth: Int) {
        val displayItemData = DisplayItemData(item)
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setStyle(deviceWidth)
        setBtmBadges(displayItemData)
        setDiscountBadgeNudge(displayItemData)
    }
}
