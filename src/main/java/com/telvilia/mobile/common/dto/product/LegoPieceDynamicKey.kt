package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.DynamicCommonListKey

/**
 * Dynamic list key for a lego piece; equality, hash and string form depend only on [key].
 */
class LegoPieceDynamicKey : DynamicCommonListKey {
    /**
     * Not part of equality, so keys with different pieces but the same key are equal.
     */
    var piece: LegoPieceVO<*>? = null
    /**
     * Changing this after the object sits in a hash-based collection breaks lookup; a null key
     * equals another null key.
     */
    var key: String? = null

    override fun equals(other: Any?): Boolean = (other is LegoPieceDynamicKey) && other.key == key

    override fun hashCode(): Int = key?.hashCode() ?: 0

    override fun toString(): String = key ?: ""
}
