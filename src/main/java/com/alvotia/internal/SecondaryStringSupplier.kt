package com.alvotia.internal

/**
 * Returns the lazily created LazySingletonRegistry.secondaryString value on each call.
 */
internal object SecondaryStringSupplier : () -> String {
    override fun invoke(): String = LazySingletonRegistry.secondaryString.value
}
