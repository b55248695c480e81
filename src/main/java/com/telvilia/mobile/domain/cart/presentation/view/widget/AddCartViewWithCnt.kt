/*
 * An add-to-cart layout inflated and attached to this ConstraintLayout, with a quantity label that
 * shows only for positive counts; the binding stays public so callers can reach its other views.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.databinding.MiveLioAlternativeAddcartBinding
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class AddCartViewWithCnt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: MiveLioAlternativeAddcartBinding = MiveLioAlternativeAddcartBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Zero or negative hides the label and clears its text, so a later positive value starts
     * clean; 3 shows "3".
     */
    fun setQuantityLabel(quantity: Int) {
        if (quantity <= 0) {
            binding.labelOfAddToCartQuantity.setGone()
            binding.labelOfAddToCartQuantity.text = ""
        } else {
            binding.labelOfAddToCartQuantity.setVisible()
            binding.labelOfAddToCartQuantity.text = quantity.toString()
        }
    }
}
