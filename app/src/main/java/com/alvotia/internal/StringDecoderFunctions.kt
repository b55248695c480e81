package com.alvotia.internal

// The suppliers call the hidden-string decoder as a plain function and as an extension of the
// bytes; both hand on to StringDecoder, which hands the bytes on undecoded.
internal fun decryptBytesToString(encryptedBytes: ByteArray): String =
    StringDecoder.decryptBytesToString(encryptedBytes)

@JvmName("decryptBytesToStringOf")
internal fun ByteArray.decryptBytesToString(): String = StringDecoder.decryptBytesToString(this)
