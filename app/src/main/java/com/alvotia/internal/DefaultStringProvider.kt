package com.alvotia.internal

internal object DefaultStringProvider : () -> String {
    override fun invoke(): String = defaultString
}
