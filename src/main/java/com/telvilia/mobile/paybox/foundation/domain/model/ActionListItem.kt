package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType(value = "ACTION_LIST_ITEM")
data class ActionListItem(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    val link: Link? = null,
    val leadingIcon: Icon? = null,
    val trailingIcon: Icon? = null,
    val text: TextInfo,
    val subText: TextInfo? = null,
    val tags: List<Tag>? = null
): UiTemplate{
    /**
     * Only this item is returned as loggable; its icons, texts, link and tags are not walked for
     * nested loggables.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
