/*
 * Packs a result's logId, version, built params and extra map into one LoggingInfo.
 */
@file:JvmName("CoupayBiometricAuthResultKt")

package com.telvilia.mobile.paybox.foundation.domain.schema

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo

fun CoupayBiometricAuthResult.toLoggingInfo() = LoggingInfo(
    logId,
    version,
    buildParams(),
    extra
)
