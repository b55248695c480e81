/*
 * Gateway envelope for home content that can swap in new content by copying.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxHomeResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: PayboxHomeBffResponse?
) : MobileGatewayResponse<PayboxHome> {

    /**
     * When rData is null, the copy keeps it null and the new content is dropped.
     */
    fun update(new: PayboxHome): PayboxHomeResponse {
        return copy(rData = rData?.copy(content = new))
    }
}
