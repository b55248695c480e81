/*
 * Defines the closed set of login credential shapes. Each variant carries a shared BaseCredential
 * and CommonParams plus an optional market, and adds optional fields for its own login route.
 */
package com.telvilia.mobile.platform.coupanglogin

import com.telvilia.mobile.platform.coupanglogin.internal.dto.DTO

sealed interface Credential {
    data class SSOCredential(
        val base: BaseCredential,
        val common: CommonParams,
        val market: String? = null,
    ) : Credential, DTO

    /**
     * Social login adds the identity provider, identity token and OAuth session id, all of them
     * nullable.
     */
    data class SocialLoginCredential(
        val identityProvider: String? = null,
        val identityToken: String? = null,
        val oauthSessionId: String? = null,
        val base: BaseCredential,
        val common: CommonParams,
        val market: String? = null,
    ) : Credential, DTO

    data class EasyLoginCredential(
        val memberSrl: String? = null,
        val easyLoginToken: String? = null,
        val easyLoginSource: String? = null,
        val base: BaseCredential,
        val common: CommonParams,
        val market: String? = null,
    ) : Credential, DTO
}
