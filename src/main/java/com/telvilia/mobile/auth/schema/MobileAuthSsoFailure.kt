/*
 * Models the SSO failure log event as a SchemaModel with a fixed id and version. The Builder
 * gathers nullable fields through chained setters and extras through putExtra, and build hands
 * them to the private constructor. Reading mandatory merges constant tags with those fields into
 * one map.
 */
package com.telvilia.mobile.auth.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileAuthSsoFailure private constructor(
    private val applicationName: String?,
    private val referrer: String?,
    private val redirectUri: String?,
    private val isLogin: Boolean?,
    private val failReason: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "15010"
    override val version: String = "1"
    // Each read puts every entry again into the same mandatoryFields map and returns it, so
    // repeated reads give one instance; null fields stay present as keys with null values.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "login")
            put("eventName", "sso_failure_impression")
            put("applicationName", this@MobileAuthSsoFailure.applicationName)
            put("referrer", this@MobileAuthSsoFailure.referrer)
            put("redirectUri", this@MobileAuthSsoFailure.redirectUri)
            put("isLogin", this@MobileAuthSsoFailure.isLogin)
            put("failReason", this@MobileAuthSsoFailure.failReason)
        }

    data class Builder(
        private var applicationName: String? = null,
        private var referrer: String? = null,
        private var redirectUri: String? = null,
        private var isLogin: Boolean? = null,
        private var failReason: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setApplicationName(applicationName: String?) = apply { this.applicationName = applicationName }
        // The built object keeps this builder's extra map itself, not a copy, so later putExtra
        // calls on the same builder also appear in its extra.
        fun build() =  MobileAuthSsoFailure(applicationName, referrer, redirectUri, isLogin, failReason, extra)
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        fun setFailReason(failReason: String?) = apply { this.failReason = failReason }
        fun setLogin(isLogin: Boolean?) = apply { this.isLogin = isLogin }
        fun setRedirectUri(redirectUri: String?) = apply { this.redirectUri = redirectUri }
        fun setReferrer(referrer: String?) = apply { this.referrer = referrer }
    }

    companion object
}
