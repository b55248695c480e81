/*
 * Describes one login success impression event as a schema model. A Builder collects the OAuth
 * provider type, the sign-in-or-up value and any extra entries, and build() is the only way to
 * reach the private constructor. Each read of mandatory fills that instance's own map with the
 * fixed domain, category, type, page and event keys plus the two builder values, while extra stays
 * a separate map.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

// login_success
class MemberOauthLoginSuccessImpression private constructor(
    private val oauthProviderType: String?,
    private val signInorUp: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    // The fixed fields are written into the same map on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() =
            field.apply {
                put("domain", "member")
                put("logCategory", "impression")
                put("logType", "impression")
                put("pageName", "login")
                put("eventName", "login_success")
                // Null values are stored as null entries, so these keys are present even when the
                // setters were never called.
                put("oauthProviderType", oauthProviderType)
                put("signInorUp", signInorUp)
            }

    override val id: String = "13823"
    override val version: String = "2"

    data class Builder(
        private var oauthProviderType: String? = null,
        private var signInorUp: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        fun setOauthProviderType(oauthProviderType: String?): Builder = apply { this.oauthProviderType = oauthProviderType }
        fun setSignInorUp(signInorUp: String?): Builder = apply { this.signInorUp = signInorUp }
        fun addExtra(key: String, value: Any): Builder =
            apply {
                // The built object keeps this same map, so addExtra calls made on the Builder
                // after build() also change that object's extra.
                extra[key] = value
            }

        fun build(): MemberOauthLoginSuccessImpression =
            MemberOauthLoginSuccessImpression(
                oauthProviderType = oauthProviderType,
                signInorUp = signInorUp,
                extra = extra,
            )
    }

    companion object
}
