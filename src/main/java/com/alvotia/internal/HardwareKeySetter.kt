/*
 * Writes the stored string into hardwareKey of a payload that must be a SignalPayload, or the cast
 * throws.
 */
package com.alvotia.internal

class HardwareKeySetter(val value: String) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        (payload as SignalPayload).hardwareKey = value
    }
}
