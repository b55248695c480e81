/*
 * Holds one required Boolean, two nullable Booleans and four nullable Longs, each exposed by
 * @JvmField as a plain Java field without getters.
 */
package com.alvotia.internal

public data class FlagsRecord(
  @JvmField public val flagEnabled: Boolean,
  @JvmField public val optionalFlag: Boolean?,
  @JvmField public val valueA: Long?,
  @JvmField public val valueB: Long?,
  @JvmField public val flagB: Boolean?,
  @JvmField public val valueC: Long?,
  @JvmField public val valueD: Long?
)
