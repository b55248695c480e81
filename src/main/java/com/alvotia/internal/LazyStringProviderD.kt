package com.alvotia.internal

/** Returns the value of [LazyHolder.stringD]. */
internal object LazyStringProviderD : () -> String {
    override fun invoke(): String = LazyHolder.stringD.value
}
