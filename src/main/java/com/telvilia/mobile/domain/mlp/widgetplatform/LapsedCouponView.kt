/*
 * Draws a lapsed-coupon block from one LapsedCouponEntity: an optional discount banner, optional
 * guide text, a background color and padding. bindItem shows or hides the banner and guide
 * sections depending on whether their data is present. The caller's callback is handed only to the
 * banner binder.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.LapsedCouponEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.databinding.LapsedCouponViewBinding
import com.telvilia.mobile.domain.mlp.extension.bindDiscountCoupon
import com.telvilia.mobile.foundation.util.view.dpToPixels

class LapsedCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * This runs before binding is inflated, because initializers run in declaration order.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val binding = LapsedCouponViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The function argument reaches bindDiscountCoupon only when couponBanner is non-null.
     */
    fun bindItem(item: LapsedCouponEntity, function: () -> Unit) {
        item.couponBanner?.let { banner ->
            binding.discountCoupon.bindDiscountCoupon(context, banner, function)
            binding.discountCoupon.root.visibility = View.VISIBLE
        } ?: run {
            binding.discountCoupon.root.visibility = View.GONE
        }

        item.guideInfo?.let { guildInfo ->
            val guildInfos = guildInfo.ifEmpty { null  }
            guildInfos?.let {
                // All guide entries are joined into one spannable and shown in a single text view.
                val guildText = SpannedUtil.buildSpannableList(context, guildInfos)
                binding.guildText.text = guildText
                binding.guildText.visibility = View.VISIBLE
            } ?: run {
                binding.guildText.visibility = View.GONE
            }
        } ?: run {
            binding.guildText.visibility = View.GONE
        }

        // Background color and padding change only when present, so null values keep what an
        // earlier bind applied.
        item.backgroundColor?.let { color ->
            binding.root.setBackgroundColor(WidgetUtil.parseColor(color))
        }

        // Each space is in dp; for example, leftSpace 8 at density 2 gives 16 px of left padding.
        item.style?.let { style ->
            binding.root.setPadding(
                style.leftSpace.dpToPixels(context),
                style.topSpace.dpToPixels(context),
                style.rightSpace.dpToPixels(context),
                style.bottomSpace.dpToPixels(context)
            )
        }
    }
}
