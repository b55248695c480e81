/*
 * Value holder for five nullable event fields, exposed to Java as plain fields.
 */
package com.alvotia.internal

internal data class EventPayload2(
  @JvmField val id: String?,
  @JvmField val type: String?,
  @JvmField val headers: LinkedHashMap<String, String>?,
  @JvmField val body: String?,
  @JvmField val signature: String?
)
