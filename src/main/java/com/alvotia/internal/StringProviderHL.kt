/*
 * Returns the current value of the registry's hlString holder on each call.
 */
package com.alvotia.internal

internal object StringProviderHL : () -> String {

    override fun invoke(): String {
        val resultString = LazySingletonRegistry.hlString.value
        return resultString
    }
}
