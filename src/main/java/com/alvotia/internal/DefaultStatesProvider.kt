package com.alvotia.internal

internal object DefaultStatesProvider : () -> Any {
    override fun invoke(): Any = listOf(DefaultTagSource.INSTANCE, ProfileKey.INSTANCE)
}
