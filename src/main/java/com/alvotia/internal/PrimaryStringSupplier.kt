package com.alvotia.internal

/**
 * Returns the lazily created LazySingletonRegistry.primaryString value on each call.
 */
internal object PrimaryStringSupplier : () -> String {
    override fun invoke(): String = LazySingletonRegistry.primaryString.value
}
