package com.alvotia.internal

internal class SecondaryLazyString : () -> String {
    override fun invoke(): String = LazyStrings.secondaryLazyString.value
    companion object { val instance = SecondaryLazyString() }
}
