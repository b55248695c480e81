/*
 * Pairs an id with an exposure period in milliseconds, by default seven days (604,800,000 ms).
 */
package com.telvilia.mobile.platform.member.biometric.domain.model

data class BiometricRegistrationUiExposure(
    val id: String,
    val exposurePeriod: Long = EXPOSURE_PERIOD_DEFAULT
) {

    companion object {
        const val EXPOSURE_PERIOD_DEFAULT = 7 * 24 * 60 * 60 * 1000L
    }
}
