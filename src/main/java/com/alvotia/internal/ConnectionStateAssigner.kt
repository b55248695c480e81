/*
 * Function that writes the value fixed at construction, null included, into a payload's
 * isConnected.
 */
package com.alvotia.internal

internal class ConnectionStateAssigner(private val value: Boolean?) : Function1<SignalPayload, Unit> {
    override fun invoke(payload: SignalPayload) {
        payload.isConnected = value
    }
}
