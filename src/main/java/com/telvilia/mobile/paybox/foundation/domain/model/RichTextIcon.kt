/*
 * An icon piece of rich text with 2x and 3x image URLs, size, link, conditions and style, which
 * also carries its own logging data.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class RichTextIcon(
    private val type: String = "ICON",
    private val icon2xUrl: String? = null,
    private val icon3xUrl: String? = null,
    val size: Size? = null,
    val link: Link? = null,
    val condition: List<ExpandableType>? = null,
    val style: TemplateStyle? = null,
    private val loggingInfo: List<LoggingInfo>? = null
): IRichText, IconUrlProvider, Loggable {
    override fun getLoggingInfo() = loggingInfo
    override fun getType() = type
    override fun getIcon2xUrl() = icon2xUrl
    override fun getIcon3xUrl() = icon3xUrl
    /**
     * Reports only itself as loggable.
     */
    override fun findLoggable() = listOf(this)
}
