package com.alvotia.internal

internal class TertiaryLazyString : () -> String {
    override fun invoke(): String = LazyStrings.tertiaryLazyString.value
    companion object { val instance = TertiaryLazyString() }
}
