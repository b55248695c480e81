/*
 * Groups the relative paths of the auth endpoints into one value; PreDefinedSet.defaultSet
 * supplies a ready-made instance, and as a data class it can be adjusted with copy for a single
 * path.
 */
package com.telvilia.mobile.platform.member.authbridge

data class AuthEndpointPathSet(
    val loginSessionEndpoint: String,
    val tokenExchangeEndpoint: String,
    val logoutEndpoint: String,
    val ackTokenRefreshEndpoint: String,
    val generateTokenEndpoint: String,
    val loginEndpoint: String,
    val createSecurityContextEndpoint: String
) {
    object PreDefinedSet {
        /**
         * Built once when PreDefinedSet is first accessed; the logout path has a different form
         * from the others.
         */
        val defaultSet: AuthEndpointPathSet = AuthEndpointPathSet(
            loginSessionEndpoint = "/modular/v1/endpoints/12594/api/v1/loginSession",
            tokenExchangeEndpoint = "/modular/v1/endpoints/12595/api/v1/accessToken/action/exchange",
            logoutEndpoint = "/v3/auth/logout.pang",
            ackTokenRefreshEndpoint = "/modular/v1/endpoints/12601/api/v1/ssoLocalSession/ackTokenRefresh",
            generateTokenEndpoint = "/modular/v1/endpoints/12619/api/v1/accessToken/action/generate",
            loginEndpoint = "/modular/v1/endpoints/12783/authenticate/login",
            createSecurityContextEndpoint = "/modular/v1/endpoints/12819/social/securitycontexts"
        )
    }
}
