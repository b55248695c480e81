/*
 * Carries a filter's key, optional string keys and name and description text, and derives the
 * numeric keys to apply.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeFilterVO(
    val key: Long = 0,
    val keys: List<String>? = null,
    val name: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?
): VO {
    /**
     * Keys that don't parse as Long are dropped, so ["7","x"] gives [7]; null keys, or none that
     * parse, give [key].
     */
    val effectiveKeys: List<Long>
        get() = keys?.mapNotNull {
            it.toLongOrNull()
        }?.let {
            if (it.isEmpty()) {
                listOf(key)
            } else {
                it
            }
        } ?: listOf(key)
}
