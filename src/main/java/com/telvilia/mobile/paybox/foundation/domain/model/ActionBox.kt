package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType(value = "ACTION_BOX")
data class ActionBox(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    val icon: Icon? = null,
    val boxText: TextInfo,
    val link: Link
): UiTemplate{
    /**
     * Reports only this box itself; icon, boxText and link are never searched for further
     * loggables.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
