/*
 * Adapts a ContainerButton for rich-text binding. The base adapter gets the button's inner text
 * view, possibly null, and the recycle flag, while applyText writes to the button's text.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.parts.ContainerButton

class ContainerButtonTextAdapter(
    private val containerButton: ContainerButton,
    shouldRecycle: Boolean
) : RichTextContainerDefaultRespectNullAdapter(containerButton.findTextView(), shouldRecycle) {

    override fun applyText(text: CharSequence?) {
        containerButton.text = text
    }
}
