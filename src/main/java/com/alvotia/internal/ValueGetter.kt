package com.alvotia.internal

internal class ValueGetter(val source: DeferredValue): () -> Any? {
    override fun invoke(): Any? {
        return source.value
    }
}
