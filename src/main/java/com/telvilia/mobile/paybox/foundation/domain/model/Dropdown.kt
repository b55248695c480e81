/*
 * Models a payment dropdown that can be logged and that supplies payment data. initDropdown picks
 * the selected entry, then recursively sets up that entry's sub-dropdown, and findPayInfo builds
 * the payment map from the result.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Dropdown(
    val placeholderText: TextInfo? = null,
    val selections: List<Selection>? = null,
    val selected: Selection? = null,
    val templateId: String? = null,
    val isEnabled: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val extraInfo: Map<String, Any>? = null
) : Loggable, IPaymentMethod, Serializable {
    override fun getLoggingInfo() = loggingInfo
    override fun getExtraInfo() = extraInfo

    private fun setFallbackSelection(): Dropdown = when {
        selected != null -> copy(selected = selected)

        // With a non-blank placeholder and any count of selections other than one, the selection
        // stays empty so the placeholder shows.
        placeholderText?.text.isNullOrBlank().not() && selections?.size != 1 -> copy(selected = selected)

        else -> copy(selected = selections?.first())
    }

    override fun findLoggable(): List<Loggable?> = listOf(this, selected, selected?.subDropdown)

    /**
     * Selection pay info overwrites matching extraInfo keys because it is added later.
     */
    override fun findPayInfo(): Map<String, Any>? = buildMap<String, Any> {
        extraInfo?.let { putAll(it) }

        selected?.run {
            findPayInfo()?.let { putAll(it) }
            if (isCardInstallmentDropdown()) {
                code?.let { put("installmentMonth", it) }
            }
        }
    }

    /**
     * A checked selection wins first; only when none is checked does the fallback apply.
     */
    fun initDropdown(): Dropdown = copy(
        selected = selections?.firstOrNull { it.isChecked }
    )
        .setFallbackSelection()
        .initSubDropdown()

    /**
     * Each level calls initDropdown on its sub-dropdown, so nested dropdowns are set up to any
     * depth.
     */
    fun initSubDropdown(): Dropdown = copy(
        selected = selected?.run {
            copy(
                subDropdown = selected.subDropdown?.initDropdown()
            )
        }
    )

    /**
     * A null templateId yields false.
     */
    fun isCardInstallmentDropdown() = templateId?.startsWith("card_installments") == true
}
