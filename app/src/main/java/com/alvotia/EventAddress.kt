package com.alvotia

import java.util.Locale

/** An address that an event carries; EventAddressMapper reads each field. */
class EventAddress(
    val latitude: Double?,
    val longitude: Double?,
    val street: String?,
    val number: String?,
    val neighborhood: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val countryName: String?,
    val countryCode: String?,
    val addressLine: String?,
    val locale: Locale?,
)
