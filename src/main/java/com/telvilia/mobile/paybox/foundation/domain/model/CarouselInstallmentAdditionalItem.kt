/*
 * Models one selectable installment option inside a carousel, carrying display text, badge and
 * icon alongside a code. Its pay info merges the option's extra info with the code under the
 * installmentMonth key, which Carousel.findPayInfo returns when this item is the checked one.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CAROUSEL_INSTALLMENT_ADDITIONAL_ITEM")
data class CarouselInstallmentAdditionalItem(
    private val templateId: String,
    private val style: TemplateStyle?,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val isChecked: Boolean? = false,
    private val isEnabled: Boolean? = true,
    private val extraInfo: Map<String, Any>? = null,
    private val link: Link? = null,
    private val code: String,
    private val invisibleTemplateIds: List<String>? = null,
    val text: TextInfo,
    val subText: TextInfo? = null,
    val badge: Badge? = null,
    val trailingIcon: Icon? = null
) : InstallmentItem {
    override fun getLoggingInfo() = loggingInfo
    override fun isChecked() = isChecked
    override fun isEnabled() = isEnabled
    override fun getExtraInfo() = extraInfo
    override fun getLink() = link
    override fun getCode() = code
    override fun getInvisibleTemplateIds() = invisibleTemplateIds
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible

    /**
     * Counts as filled unless explicitly disabled: a null isEnabled passes, only false fails.
     */
    override fun isMandatoryDataFilled(): Boolean {
        return isEnabled != false
    }

    override fun findLoggable(): List<Loggable?> {
        return listOf(this)
    }

    override fun findPayInfo(): Map<String, Any>? {
        val payInfo = mutableMapOf<String, Any>()
        extraInfo?.let {
            payInfo.putAll(it)
        }
        // Written after extra info, so an installmentMonth entry in extraInfo is overwritten by
        // code; e.g. extraInfo {installmentMonth: 3} with code "6" yields "6".
        payInfo["installmentMonth"] = code
        return payInfo.toMap()
    }
}
