package com.alvotia.internal

internal object DefaultProviderListSupplier : () -> List<CountedResource> {
    override fun invoke(): List<CountedResource> {
        val list = listOf(entry4, entryIndexTracker, EntryData2)
        return list
    }
}
