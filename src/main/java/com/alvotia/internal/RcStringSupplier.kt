/*
 * Returns LazySingletonRegistry.rcLazy.value on each call, as a no-argument String supplier.
 */
package com.alvotia.internal

internal object RcStringSupplier : () -> String {

    override fun invoke(): String {
        val rcName = LazySingletonRegistry.rcLazy.value
        return rcName
    }
}
