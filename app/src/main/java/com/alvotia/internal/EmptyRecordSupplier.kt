package com.alvotia.internal

internal object EmptyRecordSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
