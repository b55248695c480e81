/*
 * Supplies exposure and reset condition expressions plus a per-member id built from the SHA-1 hex
 * of memberSrl.
 */
package com.telvilia.mobile.platform.member.passkey

import java.security.MessageDigest

internal class PasskeyExposureStrategyImpl : PasskeyExposureStrategy {
    override val exposureCondition = "IMPRESSIONS <= 1"

    /* 5 일, 432000 초 */
    override val resetCondition = "SECONDS_FROM_LAST_EXPOSURE >= 432000"

    override fun getId(memberSrl: String): String {
        return "shouldTryPasskeyRegister-v1-" + memberSrl.sha1Hex()
    }

    private fun String.sha1Hex() = MessageDigest.getInstance("SHA-1")?.digest(this.toByteArray())
        ?.joinToString("") { it.toHexString() }.orEmpty()

    /**
     * Masking with 0xFF makes negative bytes positive, so -1 becomes 255, which prints as "ff".
     */
    private fun Byte.toHexString(): String = (toInt() and 0xFF).toString(16)

    companion object
}
