/*
 * Callback that writes its captured flag onto a payload's isEnabled, passing null through
 * unchanged.
 */
package com.alvotia.internal

internal class FlagSetter(private val flag: Boolean?) : (SignalPayload) -> Unit {

    override fun invoke(payload: SignalPayload) {
        payload.isEnabled = flag
    }
}
