/*
 * Gateway envelope that pairs a result code and message with an optional installment payload.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCardInstallmentResponseWithCarousel(
    override val rCode: String,
    override val rMessage: String,
    override val rData: PayboxCardInstallmentBffResponseWithCarousel?
) : MobileGatewayResponse<CardInstallment>
