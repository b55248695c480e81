/*
 * Hashes strings with MD5 and writes byte arrays as lowercase hex, two characters per byte, high
 * nibble first.
 */
package com.telvilia.mobile.infra.amp.util

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

fun String.md5(charset: Charset = StandardCharsets.UTF_8): String {
  val md5 = MessageDigest.getInstance("MD5")
  return md5.digest(this.toByteArray(charset)).hexlify()
}

private val HEX_DIGITS = "0123456789abcdef".toCharArray()

fun ByteArray.hexlify(): String {
  val hexChars = CharArray(this.size * 2)
  for (j in this.indices) {
    val v = this[j].toInt()
    // The mask after the shift removes sign extension, so byte -1 maps to index 15 twice and
    // becomes "ff".
    hexChars[j * 2] = HEX_DIGITS[v shr 4 and 0x0F]
    hexChars[j * 2 + 1] = HEX_DIGITS[v and 0x0F]
  }
  return String(hexChars)
}
