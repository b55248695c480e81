/*
 * Holds two nullable strings, with value equality, hashCode and copy from the data class.
 */
package com.alvotia.internal

internal data class StringPair2(
  val first: String?,
  val second: String?
)
