/*
 * Holds four nullable fields whose generated equals compares all four, while hashCode is
 * hand-written, counting each null field as 0 and folding with factor 31.
 */
package com.alvotia.internal

internal data class IdentifierKey(
    @JvmField val code: Int?,
    @JvmField val name: String?,
    @JvmField val value: String?,
    @JvmField val tag: String?
) {
    // Hashes the string fields first and the code last.
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }
}
