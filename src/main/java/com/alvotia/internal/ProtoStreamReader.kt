/*
 * Reads protobuf-style wire fields one at a time from a stream. readPacket decodes the key varint,
 * picks the wire type from its low three bits and then reads the value bytes. Callers loop while
 * hasAvailableBytes is true. varintBuffer is shared by every varint read and is reset after each
 * one, so calls must not overlap.
 */
package com.alvotia.internal

import java.io.ByteArrayOutputStream
import java.io.InputStream

internal class ProtoStreamReader(stream: InputStream) {

    val stream = if (!stream.markSupported()) stream.buffered() else stream
    val varintBuffer = ByteArrayOutputStream(4)

    /**
     * Reads the next field: its key varint first, then its value according to the wire type.
     *
     * @return the field number and the raw bytes of the value.
     */
    fun readPacket(): ByteBlob {
        val varintBlob = readVarintBytes(varintBuffer)
        // Little-endian base-128 groups, 7 bits each
        var varint = 0L
        for (i in varintBlob.indices) {
            // readVarintBytes has already cleared the continuation bits. For example, the bytes
            // 0xAC 0x02 are stored as 0x2C 0x02, which gives 44 + (2 shl 7) = 300.
            varint += (varintBlob[i].toLong() and 0xff) shl (i * 7)
        }

        // For example, key 0x08 gives field 1 with wire type 0.
        val fieldNumber = (varint shr 3).toInt()

        val encodingSection = (varint and 7).toByte()

        // A code that matches no entry falls back to EMPTY and is read as a varint.
        val targetSection = CodedValue.all.firstOrNull { it.code == encodingSection }
            ?: CodedValue.EMPTY

        val data = when (targetSection) {
            CodedValue.EMPTY -> readVarintBytes(varintBuffer)
            CodedValue.FIXED_32_BIT -> {
                val dataBuffer = ByteArray(4)
                // A single read may return fewer than 4 bytes. The result is trimmed to the bytes
                // actually read, or is empty at end of stream.
                stream.read(dataBuffer).run {
                    if (this == -1) EMPTY_BYTES else dataBuffer.copyOf(this)
                }
            }
            CodedValue.FIXED_64_BIT -> {
                val dataBuffer = ByteArray(8)
                stream.read(dataBuffer).run {
                    if (this == -1) EMPTY_BYTES else dataBuffer.copyOf(this)
                }
            }
            CodedValue.LENGTH_DELIMITED -> {
                val length = readVarintBytes(varintBuffer).asIntLength()
                if (length <= 0) {
                    EMPTY_BYTES
                } else {
                    // The length is capped by available(), so an over-long length reads only the
                    // bytes at hand, and a single read may still return fewer.
                    val b = ByteArray(minOf(length, stream.available()))
                    stream.read(b).run {
                        if (this == -1) EMPTY_BYTES else b.copyOf(this)
                    }
                }
            }
            else -> EMPTY_BYTES
        }

        return ByteBlob(fieldNumber, data)
    }

    fun hasAvailableBytes(): Boolean = stream.available() > 0


    fun readVarintBytes(
        byteOutputStream: ByteArrayOutputStream
    ): ByteArray {
        var b = stream.read()
        while ((b and 0x80) != 0) {
            byteOutputStream.write(b xor 0x80)
            b = stream.read()
        }
        byteOutputStream.write(b)
        val result = byteOutputStream.toByteArray()
        byteOutputStream.reset()
        return result
    }

    companion object {
        val EMPTY_BYTES = ByteArray(0)
    }
}
