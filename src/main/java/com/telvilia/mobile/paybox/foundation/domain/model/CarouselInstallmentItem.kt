/*
 * Holds one installment choice shown in a carousel. The private constructor fields back the
 * InstallmentItem getters, and text, subText, badge and trailingIcon stay public for display. Its
 * code becomes the installment month in the payment data.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CAROUSEL_INSTALLMENT_ITEM")
data class CarouselInstallmentItem(
    private val templateId: String,
    private val style: TemplateStyle?,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val isChecked: Boolean? = false,
    private val isEnabled: Boolean? = true,
    private val extraInfo: Map<String, Any>? = null,
    private val code: String,
    private val link: Link? = null,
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
    override fun getCode() = code
    override fun getLink() = link
    override fun getInvisibleTemplateIds() = invisibleTemplateIds
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    override fun findLoggable(): List<Loggable> = listOf(this)

    /**
     * Copies extraInfo first and then puts code under installmentMonth, so an extraInfo entry with
     * that key is overwritten. With null extraInfo the map holds only that one entry, and the
     * result is never null.
     */
    override fun findPayInfo(): Map<String, Any>? {
        return buildMap {
            extraInfo?.let { putAll(it) }
            put("installmentMonth", code)
        }
    }

    /**
     * Only an explicit false fails; a null or true isEnabled passes.
     */
    override fun isMandatoryDataFilled(): Boolean {
        return isEnabled != false
    }
}
