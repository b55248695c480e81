package com.alvotia

/** The amount of a payment event; PaymentValueMapper reads each field. */
class PaymentValue(
    val amount: Double,
    val currency: String?,
    val installments: Int?,
    val discountAmount: Double?,
)
