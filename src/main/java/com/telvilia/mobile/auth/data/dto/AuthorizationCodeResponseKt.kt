/*
 * Picks an AuthN error's code and message, preferring inner rData values over the envelope's.
 */
@file:JvmName("AuthorizationCodeResponseKt")

package com.telvilia.mobile.auth.data.dto

fun JsonAuthResponse.extractErrorMessage(): String? = rData?.message ?: rMessage

fun JsonAuthResponse.extractErrorCode(): String? = rData?.code ?: rCode
