/*
 * Models the SSO login page view log event as a SchemaModel with a fixed id and version, built
 * through chained Builder setters. Unlike the impression events, its eventName entry is taken from
 * a field instead of a constant.
 */
package com.telvilia.mobile.auth.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileAuthSsoPageView private constructor(
    private val eventName: String?,
    private val applicationName: String?,
    private val referrer: String?,
    private val isLogin: Boolean?,
    private val redirectUri: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "14992"
    override val version: String = "1"
    // Each read rewrites all entries into the same mandatoryFields map and returns it; unset
    // fields appear as keys mapped to null.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "member")
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", "login")
            put("eventName", this@MobileAuthSsoPageView.eventName)
            put("applicationName", this@MobileAuthSsoPageView.applicationName)
            put("referrer", this@MobileAuthSsoPageView.referrer)
            put("isLogin", this@MobileAuthSsoPageView.isLogin)
            put("redirectUri", this@MobileAuthSsoPageView.redirectUri)
        }

    // No setter exists for eventName, so it is set only through the Builder constructor argument,
    // for example Builder(eventName = "x"); otherwise it is null.
    data class Builder(
        private var eventName: String? = null,
        private var applicationName: String? = null,
        private var referrer: String? = null,
        private var isLogin: Boolean? = null,
        private var redirectUri: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setApplicationName(applicationName: String?) = apply { this.applicationName = applicationName }
        // extra is passed as the builder's own map, so putExtra after build still changes the
        // built event.
        fun build(): MobileAuthSsoPageView = MobileAuthSsoPageView(eventName, applicationName, referrer, isLogin, redirectUri, extra)
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        fun setLogin(isLogin: Boolean?) = apply { this.isLogin = isLogin }
        fun setRedirectUri(redirectUri: String?) = apply { this.redirectUri = redirectUri }
        fun setReferrer(referrer: String?) = apply { this.referrer = referrer }
    }

    companion object
}
