/*
 * A checkable row registered as the CHECK_DROPDOWN template, holding text, optional dropdowns,
 * warning text and buttons. Its private fields are exposed only through the interface getters. Its
 * dropdowns feed into logging, payment info, re-initialisation and the mandatory-data check.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CHECK_DROPDOWN")
data class CheckTextItem(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isChecked: Boolean? = false,
    private val isVisible: Boolean? = true,
    private val isEnabled: Boolean = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val extraInfo: Map<String, Any>? = null,

    val text: TextInfo,
    val dropdowns: List<Dropdown>? = null,
    val warningText: TextInfo? = null,
    val buttons: List<Button>? = null
) : UiTemplate, Checkable, IPaymentMethod, DropdownHolder {
    override fun isVisible() = isVisible
    override fun isEnabled() = isEnabled
    override fun getLoggingInfo() = loggingInfo
    override fun getExtraInfo() = extraInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isChecked() = isChecked

    override fun findLoggable(): List<Loggable> {
        // Returns each dropdown in order followed by this item, or only this item when dropdowns
        // is null.
        return dropdowns?.let { dropdowns + this } ?: listOf(this)
    }

    override fun findPayInfo(): Map<String, Any>? {
        // extraInfo goes in first, then each dropdown's pay info in list order, so a later
        // dropdown overwrites duplicate keys. With nothing present the result is an empty map,
        // never null.
        return buildMap {
            extraInfo?.let { putAll(it) }
            dropdowns?.forEach { dropdown ->
                dropdown.findPayInfo()?.let {
                    putAll(it)
                }
            }
        }
    }

    override fun initDropdown(): UiTemplate {
        // Returns a new copy in which only the dropdowns are re-initialised. A null list stays
        // null.
        return copy(dropdowns = dropdowns?.map { it.initDropdown() })
    }

    /**
     * A disabled item never counts as filled. A dropdown whose isEnabled is null passes, while
     * false fails.
     */
    override fun isMandatoryDataFilled(): Boolean {
        if (!isEnabled) return false
        // 활성화돼있으면 전부 유효한 값이 선택된 상태여야 한다.
        return dropdowns.isNullOrEmpty() ||
            dropdowns.all { it.selected != null && it.isEnabled != false }
    }

    override fun toString(): String {
        // Joins with no separator and uses only the first dropdown: "Card" with "3 months"
        // selected gives "Card3 months".
        return "${text.text}${dropdowns?.firstOrNull()?.selected?.displayNameText?.text ?: ""}"
    }
}
