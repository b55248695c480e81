/*
 * The code and message resolvers prefer the detail values in rData over the top-level rCode and
 * rMessage, and success requires rCode "RET0000" together with a non-null rData.
 */
@file:JvmName("CreateSecurityContextResponseKt")

package com.telvilia.mobile.platform.coupanglogin.internal.dto

internal fun CreateSecurityContextResponse?.resolveCode(): String? {
    return this?.rData?.code ?: this?.rCode
}

internal fun CreateSecurityContextResponse?.resolveMessage(): String? {
    return this?.rData?.message ?: this?.rMessage
}

internal fun CreateSecurityContextResponse.isSuccess(): Boolean {
    return this.rCode == "RET0000" && this.rData != null
}
