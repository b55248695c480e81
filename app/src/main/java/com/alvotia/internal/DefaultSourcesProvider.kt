/*
 * Builds a new list of the three StateHolder2 singletons, in fixed order, on each call.
 */
package com.alvotia.internal

internal object DefaultSourcesProvider : Function0<List<StateHolder2>> {

    override fun invoke() = listOf(
        ZeroArgState.INSTANCE,
        SingleValueType.INSTANCE,
        TwoSupplier.INSTANCE
    )

}
