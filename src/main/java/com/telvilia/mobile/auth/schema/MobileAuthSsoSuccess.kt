/*
 * Models the SSO success log event as a SchemaModel with a fixed id and version, carrying
 * application name, referrer and redirect URI set through chained Builder setters. Its eventName
 * is a constant, and it has no login or failure fields.
 */
package com.telvilia.mobile.auth.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileAuthSsoSuccess private constructor(
    private val applicationName: String?,
    private val referrer: String?,
    private val redirectUri: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "15009"
    override val version: String = "1"
    // Each read refills and returns the same mandatoryFields map, with null for any field the
    // builder left unset.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "login")
            put("eventName", "sso_success_impression")
            put("applicationName", this@MobileAuthSsoSuccess.applicationName)
            put("referrer", this@MobileAuthSsoSuccess.referrer)
            put("redirectUri", this@MobileAuthSsoSuccess.redirectUri)
        }

    data class Builder(
        private var applicationName: String? = null,
        private var referrer: String? = null,
        private var redirectUri: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setApplicationName(applicationName: String?) = apply { this.applicationName = applicationName }
        fun build() =  MobileAuthSsoSuccess(applicationName, referrer, redirectUri, extra)
        // A repeated key replaces the earlier value, and since build passes this map directly the
        // built event sees later puts.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        fun setRedirectUri(redirectUri: String?) = apply { this.redirectUri = redirectUri }
        fun setReferrer(referrer: String?) = apply { this.referrer = referrer }
    }

    companion object
}
