/*
 * Holds the values gathered by the social sign-in step (provider type, identity token, session id,
 * display name and a user-info map) so a later step can read them. Writes go only through the
 * three setter methods, and the four string fields can be read through their public getters.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

/**
 * Container for intermediate data collected during social login flow
 */
class SocialLoginIntermediateResult {
    var providerType: String? = null
        private set
    var idToken: String? = null
        private set

    var oauthSessionId: String? = null
        private set
    var name: String? = null
        private set
    private var userInfo: Map<*, *>? = null

    /**
     * Replaces all three values together, so a call with nulls clears any earlier token, name or
     * map.
     */
    fun setLoginInfo(idToken: String?, name: String?, userInfo: Map<*, *>?) {
        this.idToken = idToken
        this.name = name
        this.userInfo = userInfo
    }

    fun setProviderType(providerType: String?) {
        this.providerType = providerType
    }

    fun setOauthSessionId(oauthSessionId: String?) {
        this.oauthSessionId = oauthSessionId
    }
}
