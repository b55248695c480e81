/*
 * Function object that writes its stored int into the sdkLevel field of each SignalPayload it is
 * given.
 */
package com.alvotia.internal

class IntFieldSetter(
    val intValue: Int,
) : (SignalPayload) -> Unit {
    override fun invoke(target: SignalPayload) {
        target.sdkLevel = intValue
    }
}
