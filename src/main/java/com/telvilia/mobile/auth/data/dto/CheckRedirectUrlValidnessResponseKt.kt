/*
 * Recognises the server's invalid-redirect code; a null or any other code returns false.
 */
@file:JvmName("CheckRedirectUrlValidnessResponseKt")

package com.telvilia.mobile.auth.data.dto

fun CheckRedirectUrlValidnessResponse.isInvalidRedirectUri(): Boolean = code == "INVALID_REDIRECT_URI"
