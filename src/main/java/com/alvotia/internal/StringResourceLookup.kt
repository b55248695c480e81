package com.alvotia.internal

internal object StringResourceLookup : () -> Any {
    override fun invoke(): String {
        val stringLazy = LazyHolder.stringLazy
        return stringLazy
    }
}
