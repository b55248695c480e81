/*
 * Holds a password verification's result code, message and nullable payload through the
 * MobileGatewayResponse interface.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class VerifyPasswordResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: VerifyPasswordBffResponse?
) : MobileGatewayResponse<VerifyPasswordContent>
