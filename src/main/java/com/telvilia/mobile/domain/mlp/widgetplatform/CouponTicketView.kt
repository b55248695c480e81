/*
 * Shows one coupon ticket, full width and as tall as its content. The layout is inflated once, and
 * bindEntity then fills the expiry text and the discount coupon part, which gets the landing
 * callback.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.CouponTicketEntity
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.databinding.CouponTicketBinding
import com.telvilia.mobile.domain.mlp.extension.bindDiscountCoupon

class CouponTicketView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // This init block comes before the binding property, so the layout params are set before
        // the inflate below runs.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * attachToParent is true, so the inflated views become direct children of this
     * ConstraintLayout.
     */
    private val binding = CouponTicketBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bindEntity(item: CouponTicketEntity, landing: () -> Unit) {

        // When expiryDate is null or empty, expiryText is not touched.
        item.expiryDate?.takeIf { it.isNotEmpty() }?.let {
            binding.expiryText.text = SpannedUtil.buildSpannableList(context, it)
        }

        // The landing callback is passed on unchanged, so whatever bindDiscountCoupon wires it to
        // opens the landing.
        binding.discountCoupon.bindDiscountCoupon(context, item, landing)
    }
}
