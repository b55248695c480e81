/*
 * A filter item acts as a category when attribute is null, or as a tag under parentId otherwise.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PreviewFilterItemDTO (val parentId: Int = -1, val attribute: String? = null, val value: Int = -1, val click: Boolean? = false, val desc: String = "", val tagImageUrl: String? = null): DTO {
    /**
     * For a category, the id is its own value. For a tag, it is parentId, or an empty string when
     * parentId is negative.
     */
    fun getCategoryId() = if (attribute == null) value.toString() else if (parentId < 0) "" else parentId.toString()
    /**
     * A tag id exists only when attribute is set and value is non-negative.
     */
    fun getTagId() = if (attribute == null || value < 0) "" else value.toString()

    /**
     * This also requires parentId to be -1, so a null-attribute item that has a parent is not a
     * category.
     */
    fun isCategory() = attribute == null && parentId == -1
}
