package com.alvotia.internal

/** Returns the value of [LazyHolder.stringA]. */
internal object LazyStringProviderA : () -> String {
    override fun invoke(): String = LazyHolder.stringA.value
}
