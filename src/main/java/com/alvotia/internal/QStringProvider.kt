/*
 * Returns the current value of the registry's qString holder on each call.
 */
package com.alvotia.internal

internal object QStringProvider : () -> String {

    override fun invoke(): String {
        val resultString = LazySingletonRegistry.qString.value
        return resultString
    }
}
