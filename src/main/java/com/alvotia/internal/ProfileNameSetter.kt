/*
 * Writes a fixed, nullable name into a SignalPayload each time it is invoked.
 */
package com.alvotia.internal

internal class ProfileNameSetter(
    val name: String?
) : (SignalPayload) -> Unit {

    override fun invoke(payload: SignalPayload) {
        // The name goes into osVersion and overwrites any earlier value, and a null name stores
        // null.
        payload.osVersion = name
    }
}
