/*
 * Shows a product attribute as a bold "type : value" title, a row of labelled bars and a details
 * section. bind runs title, bars and details in that order. Both the bars and the details read
 * `highlightedBars`: it sets how many bars are coloured and which summary description is shown.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductAttributeHighlight
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SpecHighlightContainerBinding
import com.telvilia.mobile.foundation.util.view.Dp

class SpecHighlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var binding: SpecHighlightContainerBinding = SpecHighlightContainerBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderBars(attributeHighlight: ProductAttributeHighlight) {
        // The bar width is the screen width minus 32dp, divided evenly with integer division; e.g.
        // 1080px minus 96px across 4 bars gives 246px each. When bars is null or empty, the method
        // returns before adding anything.
        val barWidth = attributeHighlight.bars?.takeIf { it.isNotEmpty() }?.let {
            (Resources.getSystem().displayMetrics.widthPixels - Dp.toPx(32, context)) / it.size
        } ?: return

        val selectedColor = ContextCompat.getColor(context, R.color.rds_blue_600)
        val unselectedColor = ContextCompat.getColor(context, R.color.rds_bluegray_150)

        attributeHighlight.bars?.let { bars ->
            for (i in bars.indices) {
                SpecBarWithLabel(context).also {
                    val params = LayoutParams(barWidth, LayoutParams.WRAP_CONTENT)
                    // Every bar except the last gets a 3dp gap on its right.
                    if (i != bars.size - 1) {
                        params.setMargins(0, 0, Dp.toPx(3, context), 0)
                    }
                    it.layoutParams = params
                    // With highlightedBars 3 of 5, bars 0 to 2 get the selected colour and bar 2
                    // is bold, while bars 3 and 4 get the unselected colour. With 0, no bar is
                    // selected.
                    if(i < attributeHighlight.highlightedBars) it.bindLabel(selectedColor, bars[i], i == attributeHighlight.highlightedBars - 1)
                    else it.bindLabel(unselectedColor, bars[i], false)
                    // barContainer is not cleared here, so each call appends another set of bars.
                    binding.barContainer.addView(it)
                }
            }
        }
    }

    fun bind(attributeHighlight: ProductAttributeHighlight, attributeSummaryDescriptions: List<TextAttributeVO>?, checkDetailsListener: ProductAttributeDetailsListener){
        bindTitle(attributeHighlight)
        renderBars(attributeHighlight)
        bindCheckDetails(attributeHighlight, attributeSummaryDescriptions, checkDetailsListener)
    }

    fun bindTitle(attributeHighlight: ProductAttributeHighlight){
        // Uses the bold extension from this package, so only the type is bold and " : " plus the
        // value stay plain.
        binding.titleText.text = SpannableStringBuilder()
            .bold {
                append(attributeHighlight.type)
            }.append(" : ").append(attributeHighlight.value)
    }

    fun bindCheckDetails(
        attributeHighlight: ProductAttributeHighlight,
        attributeSummaryDescriptions: List<TextAttributeVO>?,
        checkDetailsListener: ProductAttributeDetailsListener
    ) {
        attributeSummaryDescriptions?.let {
            // highlightedBars is 1-based, so it is checked against the list size before index
            // highlightedBars - 1 is read; e.g. 3 reads element 2. Outside that range, the details
            // views are left untouched.
            if (attributeHighlight.highlightedBars in 1..attributeSummaryDescriptions.size) {
                binding.checkDetailsLayout.descriptionText.text = SpannedUtil.fromTextAttribute(attributeSummaryDescriptions[attributeHighlight.highlightedBars - 1])
                binding.checkDetailsLayout.checkDetailsText.text = resources.getString(R.string.kps_v5_spec_check_details)
                binding.checkDetailsLayout.checkDetailsButton.setOnClickListener { checkDetailsListener.onAttributeDetailSelected(
                    attributeHighlight.type,
                    attributeHighlight.value,
                    attributeHighlight.highlightedBars
                ) }
            }
        }
    }
}
