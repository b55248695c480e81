/*
 * Inner response for biometric verification, carried as the rData of VerifyBiometricResponse;
 * content may be null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class VerifyBiometricBffResponse(
    override val code: String,
    override val message: String,
    override val content: VerifyBiometricContent?,
) : FintechResponse<VerifyBiometricContent>
