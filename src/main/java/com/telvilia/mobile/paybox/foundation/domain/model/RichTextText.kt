/*
 * A text piece of rich text where only the text is required and all formatting, link, style and
 * alignment fields may be null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class RichTextText(
    private val type: String = "TEXT",
    val text: String,
    val textColor: String? = null,
    val textSize: Int? = null,
    val bold: Boolean? = null,
    val italic: Boolean? = null,
    val underline: Boolean? = null,
    val strikeThrough: Boolean? = null,
    val link: Link? = null,
    val style: TemplateStyle? = null,
    val alignment: HorizontalAlignment? = null
): IRichText {
    override fun getType() = type
}
