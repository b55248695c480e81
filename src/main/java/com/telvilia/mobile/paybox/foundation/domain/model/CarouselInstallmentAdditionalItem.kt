package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CAROUSEL_INSTALLMENT_ADDITIONAL_ITEM")
data class CarouselInstallmentAdditionalItem(
    override val templateId: String,
    override val style: TemplateStyle?,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    override val isChecked: Boolean? = false,
    override val isEnabled: Boolean? = true,
    override val extraInfo: Map<String, Any>? = null,
    override val link: Link? = null,
    override val code: String,
    override val invisibleTemplateIds: List<String>? = null,
    val text: TextInfo,
    val subText: TextInfo? = null,
    val badge: Badge? = null,
    val trailingIcon: Icon? = null
) : InstallmentItem {

    override fun isMandatoryDataFilled(): Boolean {
        // Only an explicit false fails this check; a null isEnabled still counts as filled.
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
        // Written after the extraInfo copy, so code always overrides any installmentMonth entry
        // already in extraInfo.
        payInfo["installmentMonth"] = code
        return payInfo.toMap()
    }
}
