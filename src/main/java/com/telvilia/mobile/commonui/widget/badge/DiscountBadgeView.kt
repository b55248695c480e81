/*
 * Renders a discount badge of up to three parts (a price text, a description text and an icon)
 * from one pricing VO. setData decides each part's visibility on its own, so a VO lacking a field
 * hides just that part. The icon arrives later through an asynchronous image load, whose callback,
 * setIconBitmap, paints the bitmap as the icon's background.
 */
package com.telvilia.mobile.commonui.widget.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.product.PricingDiscountBadgeInfoVO
import com.telvilia.mobile.commonui.databinding.DiscountBadgeViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class DiscountBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = DiscountBadgeViewBinding.inflate(LayoutInflater.from(context), this)
    fun setData(vo: PricingDiscountBadgeInfoVO?) {
        // A null VO changes nothing, so the views keep whatever the previous call showed.
        if (vo == null) return
        // A missing alpha means fully opaque. The same value fades both texts at bind time and the
        // icon once its bitmap arrives.
        val alpha = vo.alpha ?: 1f

        binding.discountPrice.let { discountPrice ->
            if (vo.discount?.discountPrice != null) {
                discountPrice.text = SpannedUtil.buildSpannableList(discountPrice.context, vo.discount?.discountPrice ?: ArrayList())
                discountPrice.visibility = View.VISIBLE
                discountPrice.alpha = alpha
            } else {
                discountPrice.visibility = View.GONE
            }
        }

        binding.discountPriceDesc.let {discountPriceDesc ->
            if (vo.discountDesc != null) {
                discountPriceDesc.text = SpannedUtil.buildSpannableList(discountPriceDesc.context, vo.discountDesc ?: ArrayList())
                discountPriceDesc.visibility = View.VISIBLE
                discountPriceDesc.alpha = alpha
            } else {
                discountPriceDesc.visibility = View.GONE
            }
        }

        binding.discountIcon.let { discountIcon ->
            if (vo.discount?.discountIcon != null) {
                var option = ImageLoader.requesterFromContext(discountIcon.context)
                    .load(vo.discount!!.discountIcon!!.url)
                // The size hint is added only when both dimensions are positive; for example, 16
                // by 0 dp sends the request without an explicit size. The dp values go through
                // Dp.viewToPixels against the icon view.
                if (vo.discount?.discountIcon?.run {width > 0 && height > 0} == true) {
                    option = option.size(Dp.viewToPixels(discountIcon, vo.discount!!.discountIcon!!.width),
                        Dp.viewToPixels(discountIcon, vo.discount!!.discountIcon!!.height))
                }
                option.into {setIconBitmap(discountIcon, alpha, this@DiscountBadgeView, it) }
                // The icon is made visible right away, before the load callback has run.
                discountIcon.visibility = View.VISIBLE
            } else {
                discountIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Load callback: a null bitmap leaves the icon untouched. Otherwise the bitmap becomes the
     * icon's background drawable rather than its image content, and the alpha is applied only at
     * this point.
     */
    private fun setIconBitmap(imageView: ImageView, alpha: Float, badgeView: DiscountBadgeView, bitmap: Bitmap?) {
        bitmap?.run {
            val iconDrawable = BitmapDrawable(imageView.resources, bitmap)
            imageView.alpha = alpha
            WidgetUtil.applyBackground(badgeView.binding.discountIcon, iconDrawable)
        }
    }
}
