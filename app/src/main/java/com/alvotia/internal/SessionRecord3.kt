/*
 * Carries one session's values as a data class whose generated equals compares the eleven declared
 * fields, while hashCode is written out by hand. Because the mixed-in constants are the same for
 * every instance, two equal records still produce equal hashes.
 */
package com.alvotia.internal

internal data class SessionRecord3(
    val sessionKey: String?,
    val active: Boolean?,
    val deviceId: String?,
    val userAgent: String,
    val locale: String?,
    val timezone: String?,
    val networkType: String,
    val retryCount: Int,
    val payload: String,
    val startedAt: Long,
    val token: String,
) {
    // Two constant values take part in the hash alongside the fields.
    override fun hashCode(): Int {
        var result = sessionKey?.hashCode() ?: 0
        result = result * 31 + (active?.hashCode() ?: 0)
        result = result * 31 + (deviceId?.hashCode() ?: 0)
        result = result * 31 + userAgent.hashCode()
        result = result * 31 + (locale?.hashCode() ?: 0)
        result = result * 31 + (timezone?.hashCode() ?: 0)
        result = result * 31 + networkType.hashCode()
        result = result * 31 + retryCount
        result = result * 31 + payload.hashCode()
        // Each step multiplies by 31 with silent Int overflow, so the result depends on field
        // order and moving any line changes every hash value.
        result = result * 31 + 70403
        // Long.hashCode XORs the upper and lower 32-bit halves, so startedAt values such as 1L shl
        // 32 and 1L both contribute 1 here.
        result = result * 31 + startedAt.hashCode()
        result = result * 31 + token.hashCode()
        result = result * 31 + 1755630788835L.hashCode()
        return result
    }
}
