/*
 * Defines 1024-based unit constants and turns size text into a byte count by reading the letter
 * just before the first B.
 */
package com.telvilia.mobile.infra.amp.util

import java.util.Locale

const val KB = 1024L
const val MB = 1024 * KB
const val GB = 1024 * MB
const val TB = 1024 * GB

fun parse(s: String): Long = s.fromHumanReadable()

private fun String.fromHumanReadable(): Long {
  val uppercase = this.toUpperCase(Locale.getDefault())

  val index = uppercase.indexOf("B")
  if (index <= 0)
    return 0L

  fun num(index: Int) = this.substring(0, index).ifEmpty { "0" }.toLong()

  // Case-insensitive: "4kb" gives 4096, "100B" gives 100, "KB" gives 0, and any other letter
  // before B multiplies by TB.
  return when (uppercase[index - 1]) {
    'K' -> num(index - 1) * KB
    'M' -> num(index - 1) * MB
    'G' -> num(index - 1) * GB
    in '0'..'9' -> num(index)
    else -> num(index - 1) * TB
  }
}
