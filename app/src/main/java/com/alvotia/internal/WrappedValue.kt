package com.alvotia.internal

internal data class WrappedValue(
  val delegate: CollectionMode
) : Tag2
