/*
 * Builds a full-screen vertical layout with a white background for the product detail screen,
 * inflating its bound content into itself. Callers attach handlers to its back and retry buttons.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewEmptyBinding
import com.telvilia.mobile.rds.parts.util.getCompatColor

class ProductDetailEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with this layout as its parent, so its views become this view's
     * children.
     */
    private val binding = ProductDetailViewEmptyBinding.inflate(LayoutInflater.from(context), this)

    init{
        // Set in init, these fill-parent params apply when the view is added to a parent with no
        // params of its own.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(getCompatColor(context, R.color.rds_white))
        orientation = VERTICAL
    }

    fun setBackButtonClickListener(listener: OnClickListener) {
        binding.backButton.setOnClickListener(listener)
    }

    fun setRetryClickListener(listener: OnClickListener) {
        binding.retryButton.setOnClickListener(listener)
    }
}
