package com.alvotia.internal

internal data class CacheRecord(
  val expiresAt: Long?,
  val label: String,
  val count: Long,
  val source: EventPayload3
)
