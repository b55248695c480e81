/*
 * Renders the same three-part discount badge as the pricing version, but is fed from a
 * dynamic-view item that wraps its payload in data. bindData shows or hides the price text, the
 * description text and the icon independently. The icon is filled asynchronously when the image
 * loader calls setIconBitmap.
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

import com.telvilia.mobile.common.dto.widget.dynamicview.DiscountBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.databinding.DiscountBadgeViewV2Binding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class DiscountBadgeViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = DiscountBadgeViewV2Binding.inflate(LayoutInflater.from(context), this)

    fun bindData(vo: DiscountBadgeDynamicViewItemVO?) {
        // Both a null item and an item without data are ignored, leaving the badge as it was last
        // bound.
        if (vo == null || vo.data == null) return
        val data = vo.data!!
        // Defaults to 1f (opaque). The texts get it here, and the icon gets it only when its
        // bitmap is delivered.
        val alpha = data.alpha ?: 1f

        binding.discountPrice.let { discountPrice ->
            if (data.discount?.discountPrice != null) {
                // The price is built by SpannedUtil from the VO's list of styled parts, then shown
                // with the shared alpha.
                discountPrice.text = SpannedUtil.buildSpannableList(discountPrice.context, data.discount?.discountPrice ?: ArrayList())
                discountPrice.visibility = View.VISIBLE
                discountPrice.alpha = alpha
            } else {
                discountPrice.visibility = View.GONE
            }
        }

        binding.discountPriceDesc.let {discountPriceDesc ->
            if (data.discountDesc != null) {
                discountPriceDesc.text = SpannedUtil.buildSpannableList(discountPriceDesc.context, data.discountDesc ?: ArrayList())
                discountPriceDesc.visibility = View.VISIBLE
                discountPriceDesc.alpha = alpha
            } else {
                discountPriceDesc.visibility = View.GONE
            }
        }

        binding.discountIcon.let { discountIcon ->
            if (data.discount?.discountIcon != null) {
                var option = ImageLoader.requesterFromContext(discountIcon.context)
                    .load(data.discount!!.discountIcon!!.url)
                // A pixel size is requested only when width and height are both above zero, for
                // example 20 by 12 dp. Otherwise the request goes out without an explicit size.
                if (data.discount?.discountIcon?.run {width > 0 && height > 0} == true) {
                    option = option.size(Dp.viewToPixels(discountIcon, data.discount!!.discountIcon!!.width),
                        Dp.viewToPixels(discountIcon, data.discount!!.discountIcon!!.height))
                }
                option.into {setIconBitmap(discountIcon, alpha, this@DiscountBadgeViewV2, it) }
                // Visibility is set without waiting for the load; the bitmap is applied later by
                // the callback.
                discountIcon.visibility = View.VISIBLE
            } else {
                discountIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Ignores a null bitmap. Otherwise it wraps the bitmap in a BitmapDrawable built with the
     * view's resources, sets it as the discountIcon background and fades the view with alpha at
     * that moment.
     */
    private fun setIconBitmap(imageView: ImageView, alpha: Float, badgeView: DiscountBadgeViewV2, bitmap: Bitmap?) {
        bitmap?.run {
            val iconDrawable = BitmapDrawable(imageView.resources, bitmap)
            imageView.alpha = alpha
            WidgetUtil.applyBackground(badgeView.binding.discountIcon, iconDrawable)
        }
    }
}
