package com.alvotia.internal

data class QuadTokenRecord(
    @JvmField val code: Int?,
    @JvmField val name: String?,
    @JvmField val value: String?,
    @JvmField val key: String?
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
