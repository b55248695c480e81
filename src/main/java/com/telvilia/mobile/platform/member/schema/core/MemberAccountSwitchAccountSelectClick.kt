/*
 * Builds a click log event whose only caller-supplied mandatory value is selectedAccount.
 * getMandatory writes domain, pageName, logCategory, logType and eventName as constants each time
 * it is called.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 계정 선택
 */
class MemberAccountSwitchAccountSelectClick private constructor (
    private val selectedAccount: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId(): String = schemaCode
    override fun getVersion(): String = schemaVersion
    override fun getMandatory(): Map<String, Any?> {
        return mandatory.apply {
            put("domain", "member")
            put("pageName", "mclp")
            put("logCategory", "event")
            put("logType", "click")
            put("eventName", "member_account_switch_account_select_click")
            put("selectedAccount", selectedAccount)
        }
    }

    /**
     * Optional parameters
     */
    override fun getExtra(): Map<String, Any?> = extra

    // selectedAccount has no default and no setter, so it must be given here, possibly as null.
    // extra is optional and, as in the other builders, reaches the built object by reference.
    data class Builder(
        private var selectedAccount: String?,
        private val extra: MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): MemberAccountSwitchAccountSelectClick  = MemberAccountSwitchAccountSelectClick (
            selectedAccount = selectedAccount,
            extra = extra)
    }

    companion object {
        private const val schemaCode = "17156"
        private const val schemaVersion = "1"
    }
}
