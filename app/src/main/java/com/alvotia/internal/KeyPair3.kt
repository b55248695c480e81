package com.alvotia.internal

internal data class KeyPair3(
  val firstKey: EventPayload2?,
  val secondKey: LocationSample?
)
