/*
 * When applied, writes its captured non-null string into the payload's timezoneId.
 */
package com.alvotia.internal

internal class StringFieldSetter4(private val value: String) : (SignalPayload) -> Unit {

    override fun invoke(payload: SignalPayload) {
        payload.timezoneId = this.value
    }

}
