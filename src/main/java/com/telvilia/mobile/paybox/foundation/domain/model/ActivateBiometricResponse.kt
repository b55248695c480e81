/*
 * Gateway response whose rData wraps the inner response carrying biometric activation content.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class ActivateBiometricResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: ActivateBiometricBffResponse?
) : MobileGatewayResponse<ActivateBiometricContent>
