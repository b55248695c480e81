/*
 * Produces a random UUID as 32 lowercase hex characters with no dashes by writing its two 64-bit
 * halves into 16 bytes, most significant byte first.
 */
package com.telvilia.mobile.platform.member.util

import java.io.IOException
import java.util.UUID

class UuidStringGenerator: StringGenerator {

    @Throws(IOException::class)
    override fun generate(): String {
        val uuid = UUID.randomUUID()
        val bytes = ByteArray(16)
        val mostSigBits = uuid.mostSignificantBits
        val leastSigBits = uuid.leastSignificantBits
        for (i in 0..7) {
            // For i = 0 the shift is 56, so byte 0 and byte 8 take the top byte of each half.
            val shift = 8 * (7 - i)
            bytes[i] = ((mostSigBits shr shift) and 0xFF).toByte()
            bytes[i + 8] = ((leastSigBits shr shift) and 0xFF).toByte()
        }
        return bytes.joinToString(separator = "") { String.format("%02x", it) }
    }
}
