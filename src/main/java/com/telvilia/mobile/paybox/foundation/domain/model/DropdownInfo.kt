/*
 * A payment-method template built from dropdowns. The private constructor values are exposed
 * through interface getters, findPayInfo merges payment data, and initDropdown resets every
 * dropdown in a copy.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType
import com.google.gson.JsonObject

@TemplateType("DROPDOWN_INFO")
data class DropdownInfo(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val isChecked: Boolean? = true,
    private val isEnabled: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val extraInfo: Map<String, Any>? = null,

    val isAvailable: Boolean? = true,
    val titleKeyText: TextInfo? = null,
    val titleValueText: TextInfo? = null,
    val titleValueTextTrailingIcon: Icon? = null,
    val dropdowns: List<Dropdown>? = null,
    val button: Button? = null,
    val infos: List<JsonObject>? = null,
    val warningText: TextInfo? = null,
    val trailingTag: Tag? = null,
) : UiTemplate, Checkable, IPaymentMethod, DropdownHolder {
    override fun isVisible() = isVisible
    override fun isChecked() = isChecked
    override fun isEnabled() = isEnabled
    override fun getLoggingInfo() = loggingInfo
    override fun getExtraInfo() = extraInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style

    override fun findLoggable(): List<Loggable> {
        return listOf(this)
    }

    override fun findPayInfo(): Map<String, Any>? {
        // Later puts overwrite earlier keys, so dropdown data beats extraInfo and later dropdowns
        // beat earlier ones. The result is an empty map, never null.
        return buildMap<String, Any> {
            extraInfo?.let {
                putAll(it)
            }
            dropdowns?.forEach {
                it.findPayInfo()?.let { payMap ->
                    putAll(payMap)
                }
            }
        }
    }

    override fun initDropdown(): UiTemplate {
        // Returns a copy and leaves this instance unchanged; null dropdowns stay null.
        return copy(dropdowns = dropdowns?.map { it.initDropdown() })
    }

    override fun isMandatoryDataFilled(): Boolean {
        // Only an explicit false blocks this; a null isAvailable passes.
        if (isAvailable == false) return false

        // A null enabled flag passes; null or empty dropdowns count as filled.
        return dropdowns?.all {
            it.selected != null && it.isEnabled != false
        } ?: true
    }

    override fun toString(): String {
        // Gives the first dropdown's selected text, or "" if any step is null.
        return dropdowns?.firstOrNull()?.selected?.displayNameText?.text ?: ""
    }
}
