/*
 * Builds the body of the delivery guarantee popup. setData writes the policy title, then appends
 * one ParagraphView per paragraph to the paragraph container. A small horizontal divider goes
 * between neighbouring paragraphs but not after the last one. While the binding is created, the
 * view gets a white background and 11 dp of top padding.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewGuaranteePolicyPopupNewBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliverGuaranteePolicy
import com.telvilia.mobile.domain.sdp.redesign.dto.PolicyParagraph
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.Divider

class DeliverGuaranteeDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding = ProductDetailViewGuaranteePolicyPopupNewBinding.inflate(LayoutInflater.from(context), this).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        applyStyle()
    }

    private fun setDescription(paras: List<PolicyParagraph?>?) {
        // Children are only appended here, never removed. Null paragraphs still get a
        // ParagraphView, which receives null. For example, with three paragraphs, indices 0 and 1
        // are followed by a divider, giving five children in total.
        paras?.forEachIndexed { index, paragraph ->
            val view = ParagraphView(context)
            view.setData(paragraph)
            binding.paragraphContainer.addView(view)
            if (index < paras.size -1){
                val divider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
                binding.paragraphContainer.addView(divider)
            }
        }
    }

    fun applyStyle() {
        setPadding(0, dpToPx(11, context), 0, 0)
        setBackgroundColor(WidgetUtil.parseColor("#FFFFFF"))
    }
    fun setData(item: DeliverGuaranteePolicy?) { item?.let {
        SdpTextUtil.setTextAttributes(binding.title, it.title)
        setDescription(it.paragraphs)
    } }
}
