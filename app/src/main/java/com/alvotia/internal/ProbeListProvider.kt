package com.alvotia.internal

internal class ProbeListProvider : () -> List<IndexedBase> {
    override fun invoke(): List<IndexedBase> = listOf(NoneLevelTask.INSTANCE, PriorityOneTask.INSTANCE, TwoThreadStateAlt.INSTANCE)

    companion object {
        @JvmField
        val instance = ProbeListProvider()
    }
}
