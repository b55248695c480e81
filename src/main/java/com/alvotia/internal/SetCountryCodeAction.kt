package com.alvotia.internal

internal class SetCountryCodeAction(val value: String?) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) {
        payload.countryCode = value
    }
}
