/*
 * Represents a titled group of filter entries with an id, an item list, a disabled flag, a tint, a
 * selectAllText view, an image and an rdsText value; only id, title and itemList have no default.
 * Equality and hashing cover all eight fields, so two groups that differ only in a flag or a tint
 * are distinct keys in sets and maps.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO

class FilterGroupItem(val id: String,
                      val title: String,
                      val itemList: List<*>,
                      val isDisabled: Boolean = false,
                      val tintColor: String? = null,
                      val selectAllText: RdsTextViewVO? = null,
                      val image: ImageContent? = null,
                      val rdsText: RDSTextContent? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterGroupItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        // itemList is a List of any element type, so this compares element by element using each
        // item's own equals.
        if (itemList != other.itemList) return false
        if (isDisabled != other.isDisabled) return false
        if (tintColor != other.tintColor) return false
        if (selectAllText != other.selectAllText) return false
        if (image != other.image) return false
        if (rdsText != other.rdsText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + itemList.hashCode()
        // Boolean.hashCode gives different values for true and false, so the disabled flag changes
        // the hash.
        result = 31 * result + isDisabled.hashCode()
        result = 31 * result + (tintColor?.hashCode() ?: 0)
        result = 31 * result + (selectAllText?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (rdsText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterGroupItem(id=$id, title=$title, itemList=$itemList, isDisabled=$isDisabled, tintColor=$tintColor, selectAllText=$selectAllText, image=$image, rdsText=$rdsText)"
    }
}
