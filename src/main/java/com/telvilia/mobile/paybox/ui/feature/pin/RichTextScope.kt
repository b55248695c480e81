/*
 * Gathers styled text runs for one rich-text block and builds a RichText carrying the given
 * template id and margin; PopupViewScope makes one per block and runs the caller's lambda on it
 * before building.
 */
package com.telvilia.mobile.paybox.ui.feature.pin

import com.telvilia.mobile.paybox.foundation.domain.model.Margin
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextText
import com.telvilia.mobile.paybox.foundation.domain.model.TemplateStyle

@PopupDsl
internal class RichTextScope(
    private val templateId: String,
    private val margin: Margin,
) {
    private val texts = mutableListOf<RichTextText>()
    
    fun addText(
        text: String,
        color: String? = null,
        fontSize: Int? = null,
        bold: Boolean? = null,
    ) {
        texts.add(
            RichTextText(
                text = text,
                color = color,
                fontSize = fontSize,
                isBold = bold,
            )
        )
    }
    
    /**
     * toList() returns a copy, so later addText calls don't alter a RichText already built.
     */
    fun build(): RichText {
        return RichText(
            templateId = templateId,
            style = TemplateStyle(margin = margin),
            richText = texts.toList(),
        )
    }
}
