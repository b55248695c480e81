package com.alvotia.internal

internal object RawEntryToResultMapper : (RawEntry) -> Any {
    override fun invoke(p: RawEntry): Any = p.toJson()
}
