/*
 * Parses filter metadata from an untyped map and returns null when the map is null, rather than an
 * object with default values.
 */
package com.telvilia.mobile.domain.review.dto

data class FilterOptionsSDUIMetadata(
    val filterType: String?,
    val filterValue: String?,
    val selectedIndex: Int,
    val applyNewSpecSizeLabel: Boolean
) {
    companion object {
        fun fromMap(map: Map<String, Any?>?): FilterOptionsSDUIMetadata? {
            map ?: return null
            // Each value is converted with toString first. selectedIndex becomes -1 when it is
            // missing or not an integer: a Double 2.0 becomes "2.0" and fails to parse. The flag
            // is true only for "true" in any letter case.
            return FilterOptionsSDUIMetadata(
                filterType = map["filterType"]?.toString(),
                filterValue = map["filterValue"]?.toString(),
                selectedIndex = map["selectedIndex"]?.toString()?.toIntOrNull() ?: -1,
                applyNewSpecSizeLabel = map["applyNewSpecSizeLabel"]?.toString().toBoolean()
            )
        }
    }
}
