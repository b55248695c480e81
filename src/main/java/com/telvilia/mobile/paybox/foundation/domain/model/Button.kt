/*
 * Describes a button as a UI template that can also carry display conditions. Its text, icons,
 * link, tooltip and enabled flag are public, while id, style, visibility, conditions and logging
 * info are read only through the UiTemplate and Conditionable getters.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("BUTTON")
data class Button(
	private val templateId: String,
	private val style: TemplateStyle? = null,
	private val isVisible: Boolean? = true,
	private val condition: List<ExpandableType>? = null,
	private val loggingInfo: List<LoggingInfo>? = null,
	val buttonType: ButtonType = ButtonType.PLAIN,
	val buttonSize: ButtonSize = ButtonSize.X_LARGE,
	val buttonText: TextInfo,
	val leadingIcon: Icon? = null,
	val trailingIcon: Icon? = null,
	val link: Link? = null,
	val isEnabled: Boolean? = true,
	val tooltip: Tooltip? = null
) : UiTemplate, Conditionable {
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    /**
     * Returns the ExpandableType list as given, which is null when no condition was set.
     */
    override fun getCondition() = condition
    override fun getLoggingInfo() = loggingInfo
	override fun findLoggable(): List<Loggable> = listOf(this)
}
