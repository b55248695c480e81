/*
 * Supplies a fixed list of three shared provider instances, rebuilt as a new list on each call.
 */
package com.alvotia.internal

internal object DefaultProviderListSupplier : () -> List<CountedResource> {
    override fun invoke(): List<CountedResource> {
        // The order of the list is NoRetryPolicy, StateOne, then PairIndex; any consumer that
        // depends on position sees them in this order.
        val list = listOf(NoRetryPolicy.INSTANCE, StateOne.INSTANCE, PairIndex.INSTANCE)
        return list
    }
}
