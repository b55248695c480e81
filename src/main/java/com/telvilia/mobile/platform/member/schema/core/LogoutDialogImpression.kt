/*
 * Builds the log event for a logout popup being shown. Unlike the login schemas, domain comes from
 * the caller while eventName is fixed inside getMandatory. Builder takes domain and pageName,
 * popupType may be set through a chained setter, and build produces the instance read through
 * getId, getVersion, getMandatory and getExtra.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그아웃-팝업 노출
 */
class LogoutDialogImpression private constructor (
    private val domain: String?,
    private val pageName: String?,
    private val benefitInfo: String?,
    private val popupType: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId(): String = schemaCode
    override fun getVersion(): String = schemaVersion
    // The same map is reused and refilled on each call, and all seven keys are present even when
    // their values are null.
    override fun getMandatory(): Map<String, Any?> {
        return mandatory.apply {
            put("domain", domain)
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "logout_dialog_impression")
            put("benefitInfo", benefitInfo)
            put("popupType", popupType)
        }
    }

    /**
     * Optional parameters
     */
    override fun getExtra(): Map<String, Any?> = extra

    // benefitInfo has no setter, so it can only be passed to this primary constructor and is
    // otherwise null in the mandatory map. Extras likewise arrive only through this constructor.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var benefitInfo: String? = null,
        private var popupType: String? = null,
        private val extra: MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // ignoredField keeps this signature apart from the primary constructor
        constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        fun build(): LogoutDialogImpression  = LogoutDialogImpression (
            domain = domain,
            pageName = pageName,
            benefitInfo = benefitInfo,
            popupType = popupType,
            extra = extra)
        fun setPopupType(popupType: String?) = apply { this.popupType = popupType }
    }

    companion object {
        private const val schemaCode = "13464"
        private const val schemaVersion = "2"
    }
}
