/*
 * Returns the value of LazySingletonRegistry.stringLazy. The first access runs its initializer,
 * and later calls reuse that value.
 */
package com.alvotia.internal

internal object StringValueSupplier2 : () -> String {
    override fun invoke(): String = LazySingletonRegistry.stringLazy.value
}
