/*
 * Models a carousel UI template whose items are installment options; as a payment method it gets
 * its pay info from a checked item and logs only itself.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CAROUSEL")
data class Carousel(
    private val templateId: String,
    private val style: TemplateStyle?,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val extraInfo: Map<String, Any>? = null,
    val items: List<InstallmentItem>
) : UiTemplate, IPaymentMethod {
    override fun getLoggingInfo() = loggingInfo
    override fun getExtraInfo() = extraInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible

    override fun findPayInfo(): Map<String, Any>? {
        val payInfo = mutableMapOf<String, Any>()
        // find takes the first checked item, so if several are checked only the first counts; with
        // none checked the result is an empty map, not null.
        items.find { it.isChecked == true }?.findPayInfo()?.let { payInfo.putAll(it) }
        return payInfo.toMap()
    }

    override fun findLoggable(): List<Loggable?> {
        return listOf(this)
    }
}
