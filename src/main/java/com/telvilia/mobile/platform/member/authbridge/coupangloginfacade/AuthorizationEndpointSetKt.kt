/*
 * Builds an AuthorizationEndpointSet by prefixing each of the seven paths from an
 * AuthEndpointPathSet with one host string; the JvmName annotation sets the class name Java
 * callers see for this top-level function.
 */
@file:JvmName("AuthorizationEndpointSetKt")

package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.member.authbridge.AuthEndpointPathSet

/**
 * Plain concatenation adds or removes no separator: host "H" with path "/p" yields "H/p", so
 * slashes must already line up.
 */
internal fun buildEndpointSet(
    hostUrl: String,
    authEndpointSet: AuthEndpointPathSet
) = AuthorizationEndpointSet(
    loginSessionEndpoint = hostUrl + authEndpointSet.loginSessionEndpoint,
    tokenExchangeEndpoint = hostUrl + authEndpointSet.tokenExchangeEndpoint,
    ackTokenRefreshEndpoint = hostUrl + authEndpointSet.ackTokenRefreshEndpoint,
    generateTokenEndpoint = hostUrl + authEndpointSet.generateTokenEndpoint,
    logoutEndpoint = hostUrl + authEndpointSet.logoutEndpoint,
    loginEndpoint = hostUrl + authEndpointSet.loginEndpoint,
    createSecurityContextEndpoint = hostUrl + authEndpointSet.createSecurityContextEndpoint
)
