/*
 * Adapts the shared rich-text container to the tooltip: the base gets the tooltip's textView,
 * while applyText writes through tooltip.text.
 */
package com.telvilia.mobile.commonui.business.tooltip

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter

internal class RichTextContainerTooltipAdapter(
    private val tooltip: BusinessTooltip,
    hideIfEmpty: Boolean
) : RichTextContainerDefaultRespectNullAdapter(
    tooltip.textView,
    hideIfEmpty
) {

    override fun applyText(text: CharSequence?) {
        tooltip.text = text
    }
}
