/*
 * Checkbox template that pairs a checkbox with rich text, tagged CHECKBOX_TEXT. It is checked
 * false and enabled true by default. It reports loggable items for itself and its text, and never
 * blocks on mandatory data.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CHECKBOX_TEXT")
data class CheckRichTextView(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,

    override val isChecked: Boolean? = false,
    override val isEnabled: Boolean? = true,
    val checkbox: CheckboxConfig? = null,
    val richText: RichText? = null,

    val alignment: HorizontalAlignment? = null,
    val checkboxType: String? = null
) : UiTemplate, Checkable {
    /**
     * The view itself comes first, followed by any loggables its rich text reports.
     */
    override fun findLoggable(): List<Loggable> {
        return buildList {
            add(this@CheckRichTextView)
            // With no rich text, the list holds only this view.
            richText?.let { addAll(richText.findLoggable()) }
        }
    }

    /**
     * This returns true whatever isChecked holds, so an unchecked box still counts as filled.
     */
    override fun isMandatoryDataFilled(): Boolean = true
}
