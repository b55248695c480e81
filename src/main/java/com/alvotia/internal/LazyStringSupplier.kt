package com.alvotia.internal

/**
 * Returns the lazily computed string value held by [LazySingletonRegistry].
 */
internal object LazyStringSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return LazySingletonRegistry.lazyValue.value
    }
}
