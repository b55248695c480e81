/*
 * Parcelable holder for the values returned by a token exchange; every field is nullable and
 * defaults to null.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenExchange(
    val accessToken: String? = null,
    val sessionKey: String? = null,
    val legacySessionInfo: String? = null,
    val loginInfo: String? = null,
    val nonce: String? = null,
    val memberId: String? = null,
) : DTO, Parcelable
