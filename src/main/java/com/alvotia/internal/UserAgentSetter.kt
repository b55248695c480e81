/*
 * Writes the stored string into userAgent of a payload that must be a SignalPayload, or the cast
 * throws.
 */
package com.alvotia.internal

class UserAgentSetter(val value: String) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        (payload as SignalPayload).userAgent = value
    }
}
