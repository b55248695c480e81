/*
 * Adapts a MessageBox for rich-text containers: the base gets its content view, while text is
 * written through the MessageBox's text property.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.MessageBox

internal class MessageBoxTextAdapter(
    private val messageBox: MessageBox,
    respectRichText: Boolean
) : RichTextContainerDefaultRespectNullAdapter(
    messageBox.contentView,
    respectRichText
) {
    override fun applyText(sequence: CharSequence?) {
        messageBox.text = sequence
    }
}
