package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CHECK_INSTALLMENT_ITEM")
data class CheckInstallmentItem(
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
    val badge: Badge? = null
) : InstallmentItem {
    override fun isMandatoryDataFilled(): Boolean {
        // Null counts as enabled; only an explicit false makes the item unfilled.
        return isEnabled != false
    }

    override fun findPayInfo(): Map<String, Any>? = buildMap {
        extraInfo?.let { putAll(it) }
        // Put after the extraInfo copy so code always wins over any installmentMonth key in
        // extraInfo.
        put("installmentMonth", code)
    }

    override fun findLoggable(): List<Loggable> = listOf(this)
}
