/*
 * When applied, writes its captured nullable Int into the payload's retryCount.
 */
package com.alvotia.internal

internal class IntegerFieldSetter2(private val value: Int?) : (SignalPayload) -> Unit {

    override fun invoke(payload: SignalPayload) {
        payload.retryCount = this.value
    }

}
