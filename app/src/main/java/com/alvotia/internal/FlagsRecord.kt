package com.alvotia.internal

public data class FlagsRecord(
  public val flagEnabled: Boolean,
  public val optionalFlag: Boolean?,
  public val valueA: Long?,
  public val valueB: Long?,
  public val flagB: Boolean?,
  public val valueC: Long?,
  public val valueD: Long?
)
