/*
 * Shows a list of text attributes as rich text in the single text view of an inflated layout, and
 * clears that text when given null.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.databinding.ProductUnitFreeDeliveryBinding
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class FreeDeliveryView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflating with this view as the root attaches the layout's views directly inside this frame.
     */
    private val binding = ProductUnitFreeDeliveryBinding.inflate(LayoutInflater.from(context), this)

    init {
        // These are LinearLayout params that wrap content in both directions, so they match a
        // LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    fun bindDetails(list: List<TextAttributeVO>?) {
        if (list != null) {
            binding.freeDeliveryText.renderRichTextWithFlag(list)
        } else {
            // Null clears the text so that a reused view does not keep showing its previous value.
            binding.freeDeliveryText.text = ""
        }
    }
}
