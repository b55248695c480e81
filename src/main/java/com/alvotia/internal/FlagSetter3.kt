/*
 * Writes the captured flag into SignalPayload.isRooted unchanged, so a null flag stores null.
 */
package com.alvotia.internal

internal class FlagSetter3(private val flag: Boolean?) : (SignalPayload) -> Unit {
    override fun invoke(p: SignalPayload) {
        p.isRooted = flag
    }
}
