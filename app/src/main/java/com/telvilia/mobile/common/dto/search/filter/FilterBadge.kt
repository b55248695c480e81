/*
 * A value object with an optional badge type, IMAGE or TEXT, and a lookup that turns a string into
 * a type.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.mobile.foundation.dto.VO

open class FilterBadge(
    open val type: Type? = null
) : VO {
    enum class Type {
        IMAGE,
        TEXT;

        companion object {
            @JvmStatic
            fun valueOrNullOf(value: String?): Type? {
                return findByName(value)
            }

            fun findByName(name: String?): Type? {
                // Compares with the constant name exactly, so "image" or null gives null.
                return entries.firstOrNull { it.name == name }
            }
        }
    }
}
