/*
 * Wraps ElementMapperUtil.toJson as a function value over ListPair, returning Any.
 */
package com.alvotia.internal

internal object RawEntryToResultMapper : (ListPair) -> Any {
    override fun invoke(p: ListPair): Any = ElementMapperUtil.toJson(p)
}
