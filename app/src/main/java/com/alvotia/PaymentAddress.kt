package com.alvotia

/** An address of a payment event with its kind; PaymentAddressMapper reads each field. */
class PaymentAddress(
    val type: String,
    val address: EventAddress,
)
