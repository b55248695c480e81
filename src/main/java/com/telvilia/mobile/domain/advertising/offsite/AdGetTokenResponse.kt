/*
 * Holds one token answer with its timing, status code, message and app version.
 */
package com.telvilia.mobile.domain.advertising.offsite

data class AdGetTokenResponse(
    val token: String?,
    val createdTime: Long,
    val ttl: Long,
    val tokenId: String?,
    val code: Int,
    val message: String,
    val appVersion: String
)
