package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.MessageBox

/**
 * Connects a MessageBox title to the rich-text container: the base class receives titleView, while
 * applyText writes through the MessageBox title property.
 */
internal class MessageBoxTitleAdapter(
    private val messageBox: MessageBox,
    respectRichText: Boolean
) : RichTextContainerDefaultRespectNullAdapter(
    messageBox.titleView,
    respectRichText
) {
    override fun applyText(sequence: CharSequence?) {
        messageBox.title = sequence
    }
}
