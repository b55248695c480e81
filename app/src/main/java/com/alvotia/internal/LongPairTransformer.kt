/*
 * Wraps JsonSerializer4.toJson as a function value over LongPair, returning its result unchanged.
 */
package com.alvotia.internal

public object LongPairTransformer : (LongPair) -> Any {

    public override fun invoke(input: LongPair): Any {
        return JsonSerializer4.toJson(input)
    }
}
