/*
 * A horizontal row for one benefit option, with a radio button, a clickable label and an optional
 * applied-coupon view. A parent calls bindItem once for each row and passes the row's position,
 * which becomes the radio's view id. When another row is chosen, the parent flips this row's check
 * state through setChecked. A tap on the label is forwarded to the radio, so both share the one
 * click listener.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemBenefitHandlebarBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarBenefitItem
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class HandleBarBenefitItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ProductDetailViewItemBenefitHandlebarBinding
            .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    /**
     * A null benefitItem leaves the row untouched, so its radio and label keep their inflated
     * defaults.
     */
    fun bindItem(benefitItem: HandlebarBenefitItem?, onClickListener: OnClickListener, index: Int) {
        benefitItem?.also {
            it.appliedCouponDescription?.let {
                binding.appliedCoupon.visibility = View.VISIBLE
                binding.appliedCoupon.setData(it)
            }
            // Together with the let above, this covers both cases: a description shows the coupon
            // view, and none hides it.
            if (it.appliedCouponDescription == null) {
                binding.appliedCoupon.visibility = View.GONE
            }

            binding.radio.isEnabled = true
            binding.radio.buttonDrawable = context.getDrawableCompat(R.drawable.dc_btn_radio_small)
            binding.radio.setPadding(8.dpToPx(context), 0, 0, 0)
            // The row index becomes the radio's id, so rows in one parent get ids 0, 1, 2 and so
            // on instead of one shared resource id.
            binding.radio.id = index
            // selected is nullable; only an explicit true checks the radio, and null counts as
            // unchecked.
            binding.radio.isChecked = it.selected == true
            binding.radio.setOnClickListener(onClickListener)
            // performClick runs the radio's onClickListener as if the radio itself had been
            // tapped.
            binding.label.setOnClickListener {
                binding.radio.performClick()
            }
            SdpTextUtil.setTextAttributes(binding.label, it.title)
        }
    }

    fun setChecked(isChecked: Boolean) {
        binding.radio.isChecked = isChecked
    }
}
