/*
 * Returns the current value of the registry's locale holder on each call.
 */
package com.alvotia.internal

internal object LocaleStringProvider : () -> String {

    override fun invoke(): String {
        val resultString = LazySingletonRegistry.locale.value
        return resultString
    }
}
