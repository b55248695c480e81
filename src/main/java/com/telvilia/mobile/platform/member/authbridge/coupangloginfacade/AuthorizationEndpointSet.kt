/*
 * Immutable holder for seven full authorization endpoint strings, with data-class equality, copy
 * and component functions.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

data class AuthorizationEndpointSet(
    val loginSessionEndpoint: String,
    val tokenExchangeEndpoint: String,
    val ackTokenRefreshEndpoint: String,
    val generateTokenEndpoint: String,
    val logoutEndpoint: String,
    val loginEndpoint: String,
    val createSecurityContextEndpoint: String
)
