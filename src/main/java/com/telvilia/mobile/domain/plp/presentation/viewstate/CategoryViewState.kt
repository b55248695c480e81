/*
 * Represents one node of a category tree for display, with its ids, names, children, depth,
 * selection flag and source CategoryVO. parent and isExpanded live in the class body, so equals,
 * hashCode and toString ignore them. Two nodes that differ only in parent or expansion therefore
 * compare equal. isSelected is mutable and part of the hash, so flipping it on a node stored in a
 * hash set or used as a map key breaks lookups.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

import com.telvilia.mobile.common.dto.category.CategoryVO

/**
 * children is List<*>, so its element type is not checked here.
 */
class CategoryViewState(
    val id: String,
    val categoryId: String,
    val name: String,
    val displayName: String,
    val children: List<*>,
    val depth: Int,
    var isSelected: Boolean,
    val sourceRef: CategoryVO
) {
    /**
     * Stays null until assigned after construction.
     */
    var parent: CategoryViewState? = null
    var isExpanded: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryViewState) return false

        if (id != other.id) return false
        if (categoryId != other.categoryId) return false
        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (children != other.children) return false
        if (depth != other.depth) return false
        if (isSelected != other.isSelected) return false
        if (sourceRef != other.sourceRef) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + displayName.hashCode()
        // This hash depends on each child element's hashCode.
        result = 31 * result + children.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + sourceRef.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryViewState(id=$id, categoryId=$categoryId, name=$name, displayName=$displayName, " +
                "children=$children, depth=$depth, isSelected=$isSelected, sourceRef=$sourceRef)"
    }
}
