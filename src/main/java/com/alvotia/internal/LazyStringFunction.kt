/*
 * Returns the value of LazyHolder.firstString on every call, as a no-argument function value.
 */
package com.alvotia.internal

internal object LazyStringFunction : Function0<String> {
    override fun invoke(): String = LazyHolder.firstString.value
}
