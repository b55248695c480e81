package com.alvotia.internal

internal class PrimaryLazyString : () -> String {
    override fun invoke(): String = LazyStrings.primaryLazyString.value
    companion object { val instance = PrimaryLazyString() }
}
