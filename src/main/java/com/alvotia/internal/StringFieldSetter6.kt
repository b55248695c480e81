/*
 * Function object that writes its stored, possibly null, string into the deviceModelName field of
 * each SignalPayload it is given.
 */
package com.alvotia.internal

class StringFieldSetter6(
    val stringValue: String?,
) : (SignalPayload) -> Unit {
    override fun invoke(target: SignalPayload) {
        target.deviceModelName = stringValue
    }
}
