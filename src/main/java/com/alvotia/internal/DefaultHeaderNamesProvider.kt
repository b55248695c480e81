package com.alvotia.internal

internal object DefaultHeaderNamesProvider : () -> Any {
    override fun invoke(): List<String> {
        val firstLazy = LazyHolder.firstLazy
        val secondLazy = LazyHolder.secondLazy
        return listOf(firstLazy, secondLazy)
    }
}
