package com.alvotia.internal

data class QuadTokenRecord(
    val code: Int?,
    val name: String?,
    val value: String?,
    val key: String?
) {
    // Hashes in the order name, value, code, key rather than constructor order.
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = result * 31 + (value?.hashCode() ?: 0)
        result = result * 31 + (code?.hashCode() ?: 0)
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }
}
