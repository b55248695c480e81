/*
 * Routes rich text into a Chip by calling its setText, with the chip also passed to the
 * respect-null base adapter.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.parts.Chip

internal class RichTextContainerChipAdapter(
    private val chip: Chip,
    respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(chip, respectNull) {
    
    override fun applyText(richText: CharSequence?) {
        chip.setText(richText)
    }
}
