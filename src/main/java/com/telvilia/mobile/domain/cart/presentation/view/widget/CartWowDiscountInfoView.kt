/*
 * Shows one wow-discount info block in a padded white ConstraintLayout that inflates its binding
 * in the constructor. setData fills the header, title, discount, condition list and date rows,
 * then decides whether the bottom divider shows. Plain text rows go through
 * CartUtil.setTextAttributes. The condition row is built by SpannedUtil and is hidden together
 * with its divider when it has no items.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountInfoEntity
import com.telvilia.mobile.domain.cart.databinding.CartWowDiscountInfoViewBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.Dp

class CartWowDiscountInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the layout's views directly as children of this
     * ConstraintLayout.
     */
    val binding: CartWowDiscountInfoViewBinding = CartWowDiscountInfoViewBinding.inflate(LayoutInflater.from(context), this)
    val padding = Dp.toPixels(16, context)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The 16dp converted to pixels goes on the left, top and right sides; the bottom gets no
        // padding.
        setPadding(padding, padding, padding, 0)
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.rds_white))
    }

    private fun setDiscountCondition(discountInfoEntity: CartWowDiscountInfoEntity) {
        val discountCondition = discountInfoEntity.discountCondition

        // A null or empty condition list hides both the condition text and its divider, so no
        // empty row or stray line remains.
        if (discountCondition.isNullOrEmpty()) {
            binding.discountDivider.visibility = GONE
            binding.discountCondition.visibility = GONE
        } else {
            binding.discountDivider.visibility = VISIBLE
            binding.discountCondition.visibility = VISIBLE
            binding.discountCondition.text = SpannedUtil.buildSpannableList(context, discountInfoEntity.discountCondition)
        }
    }

    fun setData(data: CartWowDiscountInfoEntity) {
        CartUtil.setTextAttributes(binding.header, data.header)
        CartUtil.setTextAttributes(binding.title, data.title)
        CartUtil.setTextAttributes(binding.discount, data.discount)
        setDiscountCondition(data)
        CartUtil.setTextAttributes(binding.date, data.date)
        // bottomDivider is a nullable flag, and both false and null give INVISIBLE, which keeps
        // the divider's space in the layout, unlike GONE.
        if (data.bottomDivider == true) {
            binding.bottomDivider.visibility = VISIBLE
        } else {
            binding.bottomDivider.visibility = INVISIBLE
        }
    }
}
