package com.alvotia.internal

internal object DefaultSourcesProvider : Function0<List<ValueSupplier<String?>>> {

    override fun invoke() = listOf(
        ZeroArgState.INSTANCE,
        SingleValueType.INSTANCE,
        TwoSupplier.INSTANCE
    )

}
