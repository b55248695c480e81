/*
 * Returns the value of LazyHolder.constantLazy on every call, as a no-argument function value.
 */
package com.alvotia.internal

internal object ConstantStringFunction : Function0<String> {
    override fun invoke(): String = LazyHolder.constantLazy.value
}
