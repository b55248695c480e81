/*
 * Alternative context request with a client context plus provider and identity types, all
 * required.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class BiometricLoginContextRequestNew(
    val clientContext: BiometricLoginClientContext,
    val providerType: String,
    val identityType: String
) : VO
