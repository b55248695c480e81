package com.alvotia.internal

data class ParsedVersion(
    val source: NamedBase2,
    val major: Int,
    val minor: Int,
    val offset: Int,
    val timestamp: Long,
    val low: String?,
    val high: String?
) {
    /**
     * Major and minor must be set, offset must lie in -150..-1, and both bounds must be present;
     * a numeric bound must lie in 1..999.
     */
    val isValid: Boolean
        get() {
            val a = low?.toIntOrNull()
            val b = high?.toIntOrNull()
            if (major == Int.MAX_VALUE || major == 0) return false
            if (minor == Int.MAX_VALUE || minor == 0) return false
            if (offset !in -150..-1) return false
            if (low == null || (a != null && a !in 1..999)) return false
            if (high == null || (b != null && b !in 1..999)) return false
            return true
        }
}
