/*
 * Holds an access token, nonce and refresh token together as one immutable value.
 */
package com.telvilia.mobile.platform.member.cache

data class OAuthToken(val accessToken: String, val nonce: String, val refreshToken: String)
