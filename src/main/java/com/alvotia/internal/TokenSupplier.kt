/*
 * Reads LazySingletonRegistry.tokenLazy's value on each call and holds no state of its own.
 */
package com.alvotia.internal

internal object TokenSupplier: () -> String? {
    override fun invoke(): String? = LazySingletonRegistry.tokenLazy.value
}
