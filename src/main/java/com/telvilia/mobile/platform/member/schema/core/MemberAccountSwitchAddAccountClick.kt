/*
 * Builds a click log event that carries one optional caller value, sourceType, next to the
 * constant domain, pageName, logCategory, logType and eventName that getMandatory writes on each
 * call.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 계정 추가
 */
class MemberAccountSwitchAddAccountClick private constructor (
    private val sourceType: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId(): String = schemaCode
    override fun getVersion(): String = schemaVersion
    // sourceType is put even when it is null, so the key is always present in the returned map.
    override fun getMandatory(): Map<String, Any?> {
        return mandatory.apply {
            put("domain", "member")
            put("pageName", "mclp")
            put("logCategory", "event")
            put("logType", "click")
            put("eventName", "member_account_switch_add_account_click")
            put("sourceType", sourceType)
        }
    }

    /**
     * Optional parameters
     */
    override fun getExtra(): Map<String, Any?> = extra

    // Both parameters have defaults, so Builder().build() is valid and yields a null sourceType
    // and an empty extra map. There is no setter, so sourceType can only be passed here.
    data class Builder(
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): MemberAccountSwitchAddAccountClick  = MemberAccountSwitchAddAccountClick (
            sourceType = sourceType,
            extra = extra)
    }

    companion object {
        private const val schemaCode = "17161"
        private const val schemaVersion = "1"
    }
}
