package com.alvotia.internal

internal object TrimmingStringMapper : (String?) -> String? {
  override fun invoke(value: String?): String? {
    return value?.trim()
  }
}
