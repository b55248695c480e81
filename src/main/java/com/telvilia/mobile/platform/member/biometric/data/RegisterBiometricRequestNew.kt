/*
 * Nests a client context, credential and metadata next to the proof, proofType, providerType and
 * identityType strings; unlike in ProofResponse, proof and proofType here are non-null.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class RegisterBiometricRequestNew(
    val clientContext: BiometricLoginClientContext,
    val proof: String,
    val proofType: String,
    val providerType: String,
    val identityType: String,
    val credential: RegisterBiometricCredential,
    val metadata: RegisterBiometricRequestMetadata,
) : VO
