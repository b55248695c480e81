package com.alvotia.internal

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

internal class LazyInitializer(
    private val input: LazyKeyPair,
) : Function0<String> by {
    val plainText = "${LazyKeyPair.prefix}:${input.second}:${input.third}"
    val plainBytes = plainText.toByteArray(Charsets.UTF_8)
    val key = byteArrayOf()
    val digest = HashDigest()
    digest.update(UUID.randomUUID().toString().toByteArray(Charsets.UTF_8))
    val iv = digest.digest().copyOfRange(0, 16)
    val cipherText = SymmetricCipher(key, iv, null).encrypt(plainBytes)
    // The IV is written in front of the ciphertext.
    val output = try {
        val stream = ByteArrayOutputStream()
        stream.write(iv)
        stream.write(cipherText)
        stream.toByteArray()
    } catch (e: IOException) {
        throw SecurityException(e)
    }
    key.fill(0)
    iv.fill(0)
    ByteEncoder.encode(11, output).trim()
}
