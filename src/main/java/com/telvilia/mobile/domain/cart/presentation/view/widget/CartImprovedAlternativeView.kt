/*
 * Inflates the improved out-of-stock alternative layout into itself and exposes its binding, so
 * the host fills the views directly; Callback declares the button and product image click handlers
 * a host implements.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.cart.databinding.CartImprovedOosAlternativeWidgetBinding

class CartImprovedAlternativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0): FrameLayout(context, attrs, defStyleAttrs) {
    val binding = CartImprovedOosAlternativeWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    interface Callback {
        fun onButtonClick()
        fun onProductImageClick(img: View)
    }
}
