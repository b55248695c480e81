package com.alvotia.internal

/** Returns the decrypted representation of an empty byte array. */
internal object EmptyBytesProvider15 : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
