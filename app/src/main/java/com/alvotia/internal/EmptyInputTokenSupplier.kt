package com.alvotia.internal

internal object EmptyInputTokenSupplier : Function0<String> {
    override fun invoke(): String {
        val value = ByteArray(0)

        return value.decryptBytesToString()
    }
}
