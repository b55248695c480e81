package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * The base adapter gets the tooltip's inner TextView from getTextView, but the text is set on the
 * tooltip itself.
 */
internal class RichTextContainerTooltipAdapter(
        private val tooltip: TooltipV2,
        respectNull: Boolean
): RichTextContainerDefaultRespectNullAdapter(tooltip.getTextView(), respectNull) {

    override fun applyText(richText: CharSequence?) {
        tooltip.text = richText
    }
}
