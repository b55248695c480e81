package com.alvotia

/** A card of a payment method; CardInfoMapper and PaymentMethodMapper read each field. */
class CardInfo(
    val bin: String,
    val lastFourDigits: String,
    val expiryYear: Int,
    val expiryMonth: Int,
)
