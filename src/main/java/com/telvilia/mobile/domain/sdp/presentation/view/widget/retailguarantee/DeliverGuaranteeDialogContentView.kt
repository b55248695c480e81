/*
 * Builds the content of the guarantee policy dialog: a title, then one ParagraphView for each
 * policy paragraph, stacked in guaranteeContent with small horizontal dividers between them. Views
 * are appended and never removed, so each setData call adds to whatever the container already
 * holds.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewGuaranteePolicyPopupNewBinding
import com.telvilia.mobile.domain.sdp.dto.DeliverGuaranteePolicy
import com.telvilia.mobile.domain.sdp.dto.PolicyParagraph
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider

class DeliverGuaranteeDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ProductDetailViewGuaranteePolicyPopupNewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        applyStyle()
    }

    private fun setDescription(list: List<PolicyParagraph>?) {
        // A null list and an empty list both add nothing, so the dialog then shows only its title.
        list?.forEachIndexed { index, paragraph ->
            with(ParagraphView(context)) {
                setData(paragraph)
                binding.guaranteeContent.addView(this)
            }
            // dividers go between paragraphs, not after the last one
            if (index < list.size - 1) {
                // With three paragraphs, indexes 0 and 1 each get a divider after them and index 2
                // does not, so the order is P, D, P, D, P.
                Divider.create(context, Divider.Style.HORIZONTAL_SMALL).apply {
                    binding.guaranteeContent.addView(this)
                }
            }
        }
    }

    fun applyStyle() {
        // Only top padding (11dp) is applied, and the white background is set in code rather than
        // taken from the layout.
        setPadding(0, dpToPixels(11, context), 0, 0)
        setBackgroundColor(WidgetUtil.parseColor("#FFFFFF"))
    }

    /**
     * A null policy leaves the title and paragraphs exactly as they were.
     */
    fun setData(policy: DeliverGuaranteePolicy?) {
        policy?.run {
            SdpTextUtil.setPlainText(binding.title, title)
            setDescription(paragraphs)
        }
    }
}
