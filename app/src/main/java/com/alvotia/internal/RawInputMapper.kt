package com.alvotia.internal

/**
 * Function object mapping an ItemsFlagPair to whatever EventBatchJsonSerializer.toJson returns for
 * it, typed as Any.
 */
object RawInputMapper : (ItemsFlagPair) -> Any {
    override fun invoke(input: ItemsFlagPair): Any {
        return EventBatchJsonSerializer.toJson(input)
    }
}
