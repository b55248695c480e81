package com.alvotia.internal

internal class ProbeListProvider : () -> List<IndexedBase> {
    override fun invoke(): List<IndexedBase> = listOf(NoneLevelTask.instance, PriorityOneTask.instance, TwoThreadStateAlt.instance)

    companion object {
        val instance = ProbeListProvider()
    }
}
