package com.alvotia.internal

internal class PrefixedSegmentExtractor(
  private val owner: BuildInfoReader
) : (String) -> String? {
  override fun invoke(raw: String): String? {
    if (raw.a0(LazyHolder.segmentPrefix.value) == false) return null
    val parts = raw.split(":").takeIf { it.size == 3 } ?: return null
    return parts[2].L0("/")
  }
}
