/*
 * Response body pairing a code and message with nullable biometric activation content.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class ActivateBiometricBffResponse(
    override val code: String,
    override val message: String,
    override val content: ActivateBiometricContent?
) : FintechResponse<ActivateBiometricContent>
