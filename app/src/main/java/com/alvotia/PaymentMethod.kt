package com.alvotia

/** The payment method of a payment event; PaymentMethodMapper reads each field. */
class PaymentMethod(
    val type: String,
    val identifier: String?,
    val brand: String?,
    val creditCardInfo: CardInfo?,
    val debitCardInfo: CardInfo?,
)
