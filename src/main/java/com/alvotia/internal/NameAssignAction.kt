package com.alvotia.internal

/**
 * Assigns [input] to the payload's serialHash field.
 *
 * @property input Value to assign
 */
internal class NameAssignAction(
    private val input: String,
) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) {
        payload.serialHash = input
    }
}
