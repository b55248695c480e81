/*
 * Pair of two nullable Longs with value equality, so it can key maps.
 */
package com.alvotia.internal

internal data class LongPairKey(
  val first: Long?,
  val second: Long?
)
