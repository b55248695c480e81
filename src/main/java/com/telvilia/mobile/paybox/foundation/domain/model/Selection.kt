/*
 * Models one selectable option whose extra info map also serves as its refresh and pay data. A
 * refresh marker of "INSTALLMENT" requests loading a sub dropdown, and markRefreshDone returns a
 * copy without that marker. Pay info merges the option's own map with its sub dropdown's.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Selection(
    val code: String? = null,
    val displayNameText: TextInfo? = null,
    val subDropdown: Dropdown? = null,
    val isEnabled: Boolean = true,
    val isChecked: Boolean = false,
    val warningText: TextInfo? = null,
    val invisibleTemplateIds: List<String>? = null,
    val selectLink: Link? = null,
    val deselectLink: Link? = null,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val extraInfo: Map<String, Any>? = null
) : IPaymentMethod, Refreshable, Loggable, Serializable {
    override fun getLoggingInfo() = loggingInfo
    override fun getExtraInfo() = extraInfo

    override fun getRefreshInfo(): Map<String, Any?>? = extraInfo

    override fun isRefreshNeeded(): Boolean {
        // refreshInfo reads getRefreshInfo(), which returns extraInfo itself.
        val isRefreshNeeded = refreshInfo?.get("refreshType") == "INSTALLMENT"

        // An installment refresh is only needed while no sub dropdown has been loaded
        return isRefreshNeeded && subDropdown == null
    }

    /**
     * Returns a new instance; a null extraInfo stays null.
     */
    override fun markRefreshDone(): Selection {
        return this.copy(
            extraInfo = extraInfo?.minus("refreshType")
        )
    }

    override fun findLoggable(): List<Loggable> {
        return listOf(this)
    }

    override fun findPayInfo(): Map<String, Any>? {
        val payInfoMap = mutableMapOf<String, Any>()
        this.extraInfo?.let { payInfoMap.putAll(it) }
        // Added second, so sub dropdown values replace equal keys from extraInfo.
        this.subDropdown?.findPayInfo()?.let { payInfoMap.putAll(it) }

        // Never null; yields an empty map when both sources are absent.
        return payInfoMap.toMap()
    }
}
