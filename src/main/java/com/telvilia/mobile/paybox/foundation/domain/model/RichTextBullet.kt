/*
 * Bullet rich-text item: type defaults to "BULLET", styling fields optional.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class RichTextBullet(
    override val type: String = "BULLET",
    val text: String,
    val textColor: String? = null,
    val textSize: Int? = null,
    val bold: Boolean? = null,
    val style: TemplateStyle? = null,
) : IRichText {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    val bullet: String get() = "·"
}
