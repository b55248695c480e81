/*
 * Outer gateway envelope whose rData wraps a VerifyBiometricBffResponse, or null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class VerifyBiometricResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: VerifyBiometricBffResponse?,
) : MobileGatewayResponse<VerifyBiometricContent>
