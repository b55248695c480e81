package com.alvotia.internal

/** Returns the value of [LazyHolder.stringTv2]. */
internal object LazyStringProviderTV2 : () -> String {
    override fun invoke(): String = LazyHolder.stringTv2.value
}
