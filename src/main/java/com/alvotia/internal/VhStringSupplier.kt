/*
 * Returns LazySingletonRegistry.vhLazy.value on each call, as a no-argument String supplier.
 */
package com.alvotia.internal

internal object VhStringSupplier : () -> String {

    override fun invoke(): String {
        val vhName = LazySingletonRegistry.vhLazy.value
        return vhName
    }
}
