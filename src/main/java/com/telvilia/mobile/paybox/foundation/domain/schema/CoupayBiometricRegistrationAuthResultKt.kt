/*
 * Converts a built result into LoggingInfo, passing serviceId, logVersion, the toLogMap output and
 * extra positionally in that order.
 */
@file:JvmName("CoupayBiometricRegistrationAuthResultKt")

package com.telvilia.mobile.paybox.foundation.domain.schema

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo

fun CoupayBiometricRegistrationAuthResult.toLoggingInfo(): LoggingInfo {
    return LoggingInfo(
        serviceId,
        logVersion,
        toLogMap(),
        extra,
    )
}
