/*
 * Renders a product attribute highlight as a title, a row of bars and a details line. bind runs
 * three steps in order: bindTitle writes "type : value" with the type in bold; addBars fills
 * barContainer with one SpecBarWithLabel per bar label and fills the bars up to highlightedBars;
 * bindDetails shows the text attribute that matches the highlighted bar and wires a button that
 * reports the highlight to a listener. highlightedBars is a 1-based count. It sets how many bars
 * are filled, and one less than it is the index into the details list.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductAttributeHighlight
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SpecHighlightContainerBinding
import com.telvilia.mobile.foundation.util.view.Dp

class SpecHighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Attached to this layout when inflated, so the container and details views exist before any
     * bind call.
     */
    private val binding =
        SpecHighlightContainerBinding.inflate(LayoutInflater.from(context), this, true)

    fun addBars(attributeHighlight: ProductAttributeHighlight) {
        val bars = attributeHighlight.bars ?: return
        if (bars.size == 0) {
            return
        }

        // Uses the full screen width from system resources rather than this view's measured width,
        // so bar widths can be worked out before layout.
        val widthPixel = Resources.getSystem().displayMetrics.widthPixels
        val margin = Dp.toPixels(32, context)                // 16dp x 2
        // Example: on a 1080 px screen at density 3, the margin takes 96 px. With 4 bars, each bar
        // gets (1080 - 96) / 4 = 246 px, and integer division drops any remainder.
        val width: Int = (widthPixel - margin) / bars.size
        val colorFilled = ContextCompat.getColor(context, R.color.rds_blue_600)

        val colorEmpty = ContextCompat.getColor(
            context,
            R.color.rds_bluegray_150
        )

        bars.indices
            .forEach { index ->
                val bar = SpecBarWithLabel(context)
                val layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
                if (index != bars.size - 1) {
                    layoutParams.setMargins(0, 0, Dp.toPixels(3, context), 0)     // 각 바 사이에 공간(3dp)을 만들자
                }

                bar.layoutParams = layoutParams
                // With highlightedBars 3 and 5 bars, bars 0 to 2 are filled, bar 2 gets the bold
                // label, and bars 3 and 4 use the empty color. A value of 0 fills no bar and bolds
                // no label.
                if (index < attributeHighlight.highlightedBars) {
                    bar.setLabel(
                        colorFilled,
                        bars[index],
                        index == attributeHighlight.highlightedBars - 1
                    )
                } else {
                    bar.setLabel(colorEmpty, bars[index], false)
                }
                binding.barContainer.addView(bar)
            }
    }

    fun bindTitle(attributeHighlight: ProductAttributeHighlight) {
        // BOLD
        val spannableStringBuilder = SpannableStringBuilder()
        val styleBold = StyleSpan(Typeface.BOLD)

        // start is 0 on a new builder, so the span covers exactly the appended type.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the " : " appended next from becoming bold.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(attributeHighlight.type)
        spannableStringBuilder.setSpan(
            styleBold,
            start,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // append returns the same builder, so value is the full title text.
        val value = spannableStringBuilder.append(" : ")
        value.append(attributeHighlight.value)
        binding.titleText.text = value
    }

    fun bindDetails(
        attributeHighlight: ProductAttributeHighlight,
        list: List<*>?,
        checkDetailsListener: ProductAttributeDetailsListener
    ) {
        val attributes = list ?: return

        // This check keeps highlightedBars - 1 a valid index. A value of 0, or one larger than the
        // list, skips the details section and leaves its text and button unchanged.
        if (attributeHighlight.highlightedBars < 1 || attributeHighlight.highlightedBars > attributes.size) {
            return
        }

        // The element is cast to TextAttributeVO?, so a list element of any other type throws a
        // cast exception here.
        binding.details.detailsText.text =
            SpannedUtil.toSpannableFromAttribute(context, attributes[attributeHighlight.highlightedBars - 1] as TextAttributeVO?)
        // Spec details : check details
        binding.details.checkDetailsText.text = resources.getString(R.string.kps_v5_spec_check_details)
        // On a tap, the handler passes the type, the value and the 1-based highlightedBars to the
        // listener.
        ClickHookDispatcher.setOnClickListener(binding.details.checkDetailsButton) {
            checkDetailsListener.onDetailsClickListener(
                attributeHighlight.type,
                attributeHighlight.value,
                attributeHighlight.highlightedBars
            )
        }
    }

    fun bind(
        attributeHighlight: ProductAttributeHighlight,
        list: List<*>?,
        checkDetailsListener: ProductAttributeDetailsListener
    ) {
        bindTitle(attributeHighlight)
        addBars(attributeHighlight)
        bindDetails(attributeHighlight, list, checkDetailsListener)
    }
}
