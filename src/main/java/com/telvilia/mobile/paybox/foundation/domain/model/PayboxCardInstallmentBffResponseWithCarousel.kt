/*
 * Has the same FintechResponse shape with a code and a message, but its optional content is one
 * CardInstallment.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCardInstallmentBffResponseWithCarousel(
    override val code: String,
    override val message: String,
    override val content: CardInstallment?
) : FintechResponse<CardInstallment>
