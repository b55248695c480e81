/*
 * Maps integer result codes to registration outcomes, each also carrying a string parameter value.
 */
package com.telvilia.mobile.platform.member.biometric

import kotlin.jvm.JvmStatic

enum class BiometricRegistrationResult(
    val resultCode: Int,
    internal val paramValue: String
) {
    SKIP(1000, "SKIP"),
    CANCEL(1001, "CANCEL"),
    SUCCESS(1002, "SUCCESS");

    companion object {
        @JvmStatic
        fun fromResultCode(resultCode: Int): BiometricRegistrationResult = findByResultCode(resultCode)

        internal fun findByResultCode(resultCode: Int): BiometricRegistrationResult {
            // An unmatched code falls back to the last declared constant, so 999 yields SUCCESS
            // while the order stays SKIP, CANCEL, SUCCESS.
            return values().find { it.resultCode == resultCode } ?: values().last()
        }
    }
}
