/*
 * Holds one checkable installment option whose code is the installment month, exposes its
 * constructor fields through the InstallmentItem getters, and turns them into payment parameters.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CHECK_INSTALLMENT_ITEM")
data class CheckInstallmentItem(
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
    val badge: Badge? = null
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
    override fun isMandatoryDataFilled(): Boolean {
        // Counts as filled unless explicitly disabled, so a null isEnabled passes just like true.
        return isEnabled != false
    }

    /**
     * Builds a new map on each call and never returns null, even though the return type allows it.
     */
    override fun findPayInfo(): Map<String, Any>? = buildMap {
        extraInfo?.let { putAll(it) }
        // Put after extraInfo, so it replaces any installmentMonth key there; code "3" yields
        // installmentMonth = "3".
        put("installmentMonth", code)
    }

    /**
     * The item logs itself as its only Loggable.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
