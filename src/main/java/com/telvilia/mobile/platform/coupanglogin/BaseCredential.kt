/*
 * Holds optional authorization request parameters as a DTO, and every field defaults to null
 * except platform.
 */
package com.telvilia.mobile.platform.coupanglogin

import com.telvilia.mobile.platform.coupanglogin.internal.dto.DTO

class BaseCredential(
    val service: String? = null,
    val audience: String? = null,
    val scope: String? = null,
    val redirectUri: String? = null,
    val state: String? = null,
    val nonce: String? = null,
    val clientId: String? = null,
    val codeChallengeMethod: String? = null,
    val codeChallenge: String? = null,
    val platform: String? = "ANDROID_APP",
    val clientInfo: String? = null,
    val extraParameters: String? = null,
) : DTO
