/*
 * Routes rich text into a Tag by calling its setText, while the base adapter receives the same Tag
 * together with the respectNull flag.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.parts.Tag

// Extension to support RichTextContainer in Parts
internal class RichTextContainerTagAdapter(
    private val tag: Tag,
    respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(tag, respectNull) {

    override fun applyText(richText: CharSequence?) {
        tag.setText(richText)
    }
}
