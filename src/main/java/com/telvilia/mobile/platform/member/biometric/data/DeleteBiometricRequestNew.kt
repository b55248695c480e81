/*
 * Bundles client context, provider type, identity type and a credentialId filter.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class DeleteBiometricRequestNew(
    val clientContext: BiometricLoginClientContext,
    val providerType: String,
    val identityType: String,
    val strict: Boolean = false,
    val filter: DeleteBiometricRequestFilter,
) : VO
