package com.alvotia.internal

import java.io.IOException

class GuardedCallLambda(
    private val provider: ProviderHolder

) : () -> Any? {

    override fun invoke(): Any? {
        return try {
            ProviderHolder.readValues(provider)
        } catch (e: IOException) {
            null
        }
    }
}
