/*
 * Builds one impression log event for SchemaModel, shaped like the click event but without
 * clickArea, and with logCategory and logType both set to impression. A caller creates Builder
 * with pageName and eventName, then sets loginVisitKey, selectedAccount or extras, then calls
 * build. The private constructor leaves build as the only way to get an instance.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그인 - 저장된 계정 삭제 팝업 노출
 */
class LoginRemoveSavedAccountPopupImpression private constructor (
    private val pageName: String?,
    private val eventName: String?,
    private val loginVisitKey: String?,
    private val selectedAccount: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId(): String = schemaCode
    override fun getVersion(): String = schemaVersion
    // Returns the instance's own map after putting the seven keys into it. Calling again writes
    // the same keys with the same values, since every field is fixed when build runs.
    override fun getMandatory(): Map<String, Any?> {
        return mandatory.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", eventName)
            put("loginVisitKey", loginVisitKey)
            put("selectedAccount", selectedAccount)
        }
    }

    /**
     * Optional parameters
     */
    override fun getExtra(): Map<String, Any?> = extra

    data class Builder(
        private var pageName: String?,
        private var eventName: String?,
        private var loginVisitKey: String? = null,
        private var selectedAccount: String? = null,
        private val extra: MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // ignoredField keeps this signature apart from the primary constructor
        constructor(pageName: String?, eventName: String?) : this(pageName, eventName, ignoredField = null)

        fun build(): LoginRemoveSavedAccountPopupImpression  = LoginRemoveSavedAccountPopupImpression (
            pageName = pageName,
            eventName = eventName,
            loginVisitKey = loginVisitKey,
            selectedAccount = selectedAccount,
            extra = extra)
        // Adds key, or replaces its earlier value, in the map that build passes on by reference,
        // so a put made after build also shows in the built object's getExtra.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }
        fun setLoginVisitKey(loginVisitKey: String?) = apply { this.loginVisitKey = loginVisitKey }
        fun setSelectedAccount(selectedAccount: String?) = apply { this.selectedAccount = selectedAccount }
    }

    companion object {
        private const val schemaCode = "14037"
        private const val schemaVersion = "2"
    }
}
