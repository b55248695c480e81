package com.telvilia.mobile.paybox.foundation.domain.model

data class RichTextIcon(
    override val type: String = "ICON",
    override val icon2xUrl: String? = null,
    override val icon3xUrl: String? = null,
    val size: Size? = null,
    val link: Link? = null,
    val condition: List<ExpandableType>? = null,
    val style: TemplateStyle? = null,
    override val loggingInfo: List<LoggingInfo>? = null
): IRichText, IconUrlProvider, Loggable {
    /**
     * Returns a list holding only this icon; its link and style are not searched.
     */
    override fun findLoggable() = listOf(this)
}
