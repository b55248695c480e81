/*
 * Returns LazySingletonRegistry.sseLazy.value on each call, as a no-argument String supplier.
 */
package com.alvotia.internal

internal object SseStringSupplier : () -> String {

    override fun invoke(): String {
        val sseName = LazySingletonRegistry.sseLazy.value
        return sseName
    }
}
