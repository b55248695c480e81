/*
 * Shows one applied-discount row as a horizontal strip with a badge image, an optional coupon
 * label and a title. The init block fixes the layout: wrap-content size, 4dp horizontal and 2dp
 * vertical padding, and a 4dp divider drawable between children. setData then binds a
 * PriceBenefitInfo into these children and records an impression.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.discountitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemAppliedDiscountBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceBenefitInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class DiscountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ProductDetailViewItemAppliedDiscountBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        val horizontalPadding = 4.dpToPx(context)
        val verticalPadding = 2.dpToPx(context)
        orientation = HORIZONTAL
        // SHOW_DIVIDER_MIDDLE draws the divider only between visible children, so a hidden coupon
        // label leaves no extra gap.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.rds_divider_4dp)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun setData(item: PriceBenefitInfo?) {
        // A null item returns early and leaves the previously bound content and visibility
        // untouched.
        item ?: return

        binding.badge.apply {
            ProductDetailUtil.loadImage(this, item.image, null)
        }

        binding.couponLabel.apply {
            // A null or empty coupon label hides the view; the text is still assigned, so a null
            // simply clears it.
            setVisible(this, !item.couponLabel.isNullOrEmpty())
            text = item.couponLabel
        }

        SdpTextUtil.setTextAttributes(binding.title, item.title)

        // The impression is logged on every non-null setData call, so binding the same item again
        // logs it again.
        ComponentLogFacade.logImpression(item.logging)
    }
}
