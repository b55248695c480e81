/*
 * Callback that writes its captured text into a payload's region, passing null through unchanged.
 */
package com.alvotia.internal

internal class TextSetter(private val text: String?) : (SignalPayload) -> Unit {

    override fun invoke(payload: SignalPayload) {
        payload.region = text
    }
}
