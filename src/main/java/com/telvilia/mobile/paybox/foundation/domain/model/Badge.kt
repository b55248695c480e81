package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

/**
 * Also Conditionable; condition and loggingInfo default to null, isVisible to true.
 */
@TemplateType(value = "BADGE")
data class Badge(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val condition: List<ExpandableType>? = null,
    override val loggingInfo: List<LoggingInfo>? = null,
    val badgeText: TextInfo,
    val leadingIcon: Icon? = null,
    val trailingIcon: Icon? = null,
    val link: Link? = null
): UiTemplate, Conditionable {
    /**
     * Only this badge itself is reported as loggable.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
