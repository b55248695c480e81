package com.alvotia.internal

internal data class EventPayload2(
  val id: String?,
  val type: String?,
  val headers: LinkedHashMap<String, String>?,
  val body: String?,
  val signature: String?
)
