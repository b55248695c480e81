/*
 * Biometric activation result; without arguments it means unsuccessful with no keys.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class ActivateBiometricContent(
    val success: Boolean = false,
    val biometricAuthKey: String? = null,
    val biometricStoreKey: String? = null
)
