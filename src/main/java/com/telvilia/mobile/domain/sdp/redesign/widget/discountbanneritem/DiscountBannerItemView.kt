/*
 * Renders a price-benefit banner whose title can begin with an icon, downloaded from a URL and
 * drawn inline before the label text. setData passes the label and icon to
 * setSpannableImageAndTextAttr. Without an icon URL, that method sets the plain label at once.
 * Otherwise the title text is set only when the download callback fires: the bitmap is optionally
 * resized and tinted, then buildImageTextSpan places it in front of the label. The subtitle is
 * filled separately through SdpTextUtil.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.discountbanneritem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.rds.RdsImageSpan
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemAppliedDiscountBannerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceBenefitBannerInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetailImage
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class DiscountBannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ProductDetailViewItemAppliedDiscountBannerBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Setting the params here makes a parent that adds this view without its own params give
        // it full width and content height.
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The drawable must already have bounds, because the span sizes itself from them; the caller
     * sets them to the bitmap size.
     */
    private fun buildImageTextSpan(drawable: Drawable, textAttr: List<TextAttributeVO>): CharSequence {
        val label = SpannedUtil.toSpannableString(textAttr)
        val margin = 4.dpToPx(context)
        val span = RdsImageSpan(
            drawable,
            RdsImageSpan.Position.TEXT_BOUND_CENTER,
            0,
            margin,
        )

        // The leading space is replaced by the image span
        return SpannableStringBuilder()
            .append(" ")
            .append(label)
            .apply {
                // The span covers only index 0, the placeholder space. EXCLUSIVE_EXCLUSIVE keeps
                // text inserted at either edge from being drawn as part of the image.
                setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

    private fun setSpannableImageAndTextAttr(
        textView: TextView,
        textAttr: List<TextAttributeVO>,
        imageVO: ProductDetailImage?,
    ) {
        // A null icon or a null or empty URL skips the download, so the title shows just the text
        // attributes.
        if (imageVO == null || imageVO.url.isNullOrEmpty()) {
            val label = SpannedUtil.toSpannableString(textAttr)
            textView.text = label
            return
        }

        val option = ImageLoader.start().fromUrl(imageVO.url)

        // The image is resized only when both dimensions are positive. For example, an icon of
        // 16x0 keeps the bitmap's own size, while 16x16 is requested at 16dp each way, converted
        // to pixels.
        if (imageVO.width > 0 && imageVO.height > 0) {
            val width = imageVO.width.dpToPx(textView.context)
            val height = imageVO.height.dpToPx(textView.context)
            option.resize(width, height)
        }

        // The download is asynchronous, so the title text keeps whatever it held before until this
        // callback runs.
        option.asBitmap().download(object : ImageDownLoadBitmapListener {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                // A failed or empty download still shows the label, just without the icon.
                val result = if (bitmap == null) {
                    SpannedUtil.toSpannableString(textAttr)
                } else {
                    val drawable = bitmap.let { bm ->
                        BitmapDrawable(textView.context.resources, bm).apply {
                            setBounds(0, 0, bm.width, bm.height)
                            // Tinting happens only when tintColor is present. An unparseable
                            // colour string falls back to opaque white instead of throwing out of
                            // the callback.
                            imageVO.tintColor?.let {
                                val parsedColor = try {
                                    Color.parseColor(it)
                                } catch (e: Exception) {
                                    Color.parseColor("#ffffff")
                                }

                                val colorStateList = ColorStateList.valueOf(parsedColor)
                                setTintList(colorStateList)
                            }
                        }
                    }

                    buildImageTextSpan(drawable, textAttr)
                }

                textView.text = result
            }
        })
    }

    fun setData(item: PriceBenefitBannerInfo?) {
        item ?: return

        binding.title.apply {
            setSpannableImageAndTextAttr(this, item.label, item.icon)
        }

        // The subtitle is set synchronously, so it can appear before the title when an icon is
        // still downloading.
        SdpTextUtil.setTextAttributes(binding.subTitle, item.subLabel)
    }
}
