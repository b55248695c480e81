package com.alvotia.internal

internal object ApiStringProvider : () -> String {
    override fun invoke(): String = apiString
}
