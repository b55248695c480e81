/*
 * A single keyword chip. It inflates its layout into itself and exposes the inflated children, so
 * a parent can switch between the plain flexbox look and the server-driven container, and can
 * choose which of the two click areas gets the tap listener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.review.databinding.ReviewLlmKeywordLayoutBinding
import com.google.android.flexbox.FlexboxLayout

class LLMKeywordItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated content straight into this ConstraintLayout
     * instead of returning a detached tree.
     */
    private val binding = ReviewLlmKeywordLayoutBinding.inflate(LayoutInflater.from(context), this)

    val flexboxLayout: FlexboxLayout = binding.flexboxLayout
    val sduiView: LegoContainerView = binding.sduiLayout
    val clickableArea: View = binding.clickArea
    val sduiClickableArea: View = binding.sduiClickArea
    val compactIcon: ImageView = binding.compactIcon

    /**
     * These wrap-content params are only a default, because LLMKeywordView replaces them with
     * LinearLayout params that carry the chip spacing margins before adding the chip.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
