/*
 * A gateway envelope with a result code and message whose data is the public key response, which
 * in turn holds the content.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

internal data class PublicKeyResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: PublicKeyBffResponse?
) : MobileGatewayResponse<PublicKeyContent>
