/*
 * Builds one click log event for the logger's SchemaModel interface. The constructor is private,
 * so a caller creates Builder with pageName and eventName, chains the optional setters, and calls
 * build. The logger can then read getId, getVersion, the mandatory key map and the extra map from
 * the result.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그인 - 삭제 버튼 클릭
 */
class LoginRemoveSavedAccountPopupClick private constructor (
    private val pageName: String?,
    private val eventName: String?,
    private val loginVisitKey: String?,
    private val clickArea: String?,
    private val selectedAccount: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId(): String = schemaCode
    override fun getVersion(): String = schemaVersion
    // Puts the fixed domain, logCategory and logType values and the five caller fields into the
    // one map held by the instance, then returns that map. Repeated calls overwrite the same eight
    // keys instead of adding new ones, and a null field is stored as a null value rather than left
    // out.
    override fun getMandatory(): Map<String, Any?> {
        return mandatory.apply {
            put("domain", "member")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", eventName)
            put("loginVisitKey", loginVisitKey)
            put("clickArea", clickArea)
            put("selectedAccount", selectedAccount)
        }
    }

    /**
     * Optional parameters
     */
    override fun getExtra(): Map<String, Any?> = extra

    // Whatever map is passed as extra, empty by default, becomes the built object's extra map by
    // reference. This builder has no putExtra, so extras come only through this constructor.
    data class Builder(
        private var pageName: String?,
        private var eventName: String?,
        private var loginVisitKey: String? = null,
        private var clickArea: String? = null,
        private var selectedAccount: String? = null,
        private val extra: MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // ignoredField keeps this signature apart from the primary constructor
        constructor(pageName: String?, eventName: String?) : this(pageName, eventName, ignoredField = null)

        fun build(): LoginRemoveSavedAccountPopupClick  = LoginRemoveSavedAccountPopupClick (
            pageName = pageName,
            eventName = eventName,
            loginVisitKey = loginVisitKey,
            clickArea = clickArea,
            selectedAccount = selectedAccount,
            extra = extra)
        // Each setter returns the builder through apply, so calls can be chained before build.
        fun setClickArea(clickArea: String?) = apply { this.clickArea = clickArea }
        fun setLoginVisitKey(loginVisitKey: String?) = apply { this.loginVisitKey = loginVisitKey }
        fun setSelectedAccount(selectedAccount: String?) = apply { this.selectedAccount = selectedAccount }
    }

    companion object {
        private const val schemaCode = "14038"
        private const val schemaVersion = "2"
    }
}
