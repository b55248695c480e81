/*
 * Returns the value of LazyHolder.secondString on every call, as a no-argument function value.
 */
package com.alvotia.internal

internal object LazyStringFunctionB : Function0<String> {
    override fun invoke(): String = LazyHolder.secondString.value
}
