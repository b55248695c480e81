/*
 * Icon data with two image URLs, size, link, display conditions and style; Serializable, with
 * private URLs exposed through getters.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Icon(
    private val icon2xUrl: String? = null,
    private val icon3xUrl: String? = null,
    val size: Size? = null,
    val link: Link? = null,
    val condition: List<ExpandableType>? = null,
    val style: TemplateStyle? = null,
    private val loggingInfo: List<LoggingInfo>? = null,

    ) : IconUrlProvider, Loggable, Serializable {
    override fun getIcon3xUrl() = icon3xUrl
    override fun getLoggingInfo() = loggingInfo
    override fun getIcon2xUrl() = icon2xUrl


    /**
     * Returns a one-item list holding this icon itself.
     */
    override fun findLoggable(): List<Loggable> {
        return listOf(this)
    }
}
