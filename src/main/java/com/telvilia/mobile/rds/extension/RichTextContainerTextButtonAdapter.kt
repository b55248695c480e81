/*
 * Routes rich text into a TextButton by calling its setText, while the base adapter receives the
 * same button together with the respectNull flag.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.parts.TextButton

internal class RichTextContainerTextButtonAdapter(
        private val textButton: TextButton,
        respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(textButton, respectNull) {

    override fun applyText(richText: CharSequence?) {
        textButton.setText(richText)
    }
}
