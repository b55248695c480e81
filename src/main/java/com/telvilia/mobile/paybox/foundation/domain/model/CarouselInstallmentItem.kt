package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CAROUSEL_INSTALLMENT_ITEM")
data class CarouselInstallmentItem(
    override val templateId: String,
    override val style: TemplateStyle?,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    override val isChecked: Boolean? = false,
    override val isEnabled: Boolean? = true,
    override val extraInfo: Map<String, Any>? = null,
    override val code: String,
    override val link: Link? = null,
    override val invisibleTemplateIds: List<String>? = null,

    val text: TextInfo,
    val subText: TextInfo? = null,
    val badge: Badge? = null,
    val trailingIcon: Icon? = null
) : InstallmentItem {
    override fun findLoggable(): List<Loggable> = listOf(this)

    override fun findPayInfo(): Map<String, Any>? {
        return buildMap {
            extraInfo?.let { putAll(it) }
            // Put after extraInfo, so code always wins over any installmentMonth key already in
            // extraInfo.
            put("installmentMonth", code)
        }
    }

    override fun isMandatoryDataFilled(): Boolean {
        // A null isEnabled counts as filled; only an explicit false fails this check.
        return isEnabled != false
    }
}
