/*
 * Defines the closed set of rows shown in a sub-category list: category text rows, header rows and
 * dividers. Each row carries a view type and the id of the parent it belongs to. Equality and
 * hashing are written by hand so that rows with the same content compare equal.
 */
package com.telvilia.mobile.domain.category.dto

import com.telvilia.mobile.common.dto.category.CategoryVO

/**
 * viewType is fixed by each subclass's constructor, so callers can switch on it without type
 * checks. parentId is overridden in each subclass so that it is a property of that class.
 */
sealed class RluxSubCategoryItem(val viewType: RluxSubCategoryViewType, open val parentId: String) {

    class CategoryText(val vo: CategoryVO, override val parentId: String): RluxSubCategoryItem(RluxSubCategoryViewType.CATEGORY_TEXT, parentId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryText) return false
            // vo is compared with CategoryVO's own equals, so whether two rows match depends on
            // how that type defines equality.
            if (vo != other.vo) return false
            if (parentId != other.parentId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = vo.hashCode()
            // Combines the same two fields that equals compares, keeping equal rows at equal
            // hashes. For example, vo hash 1 and parentId hash 2 give 31 * 1 + 2 = 33.
            result = 31 * result + parentId.hashCode()
            return result
        }

        override fun toString(): String {
            return "CategoryText(vo=" + vo + ", parentId=" + parentId + ")"
        }
    }

    class CategoryTextHeader(val vo: CategoryVO, override val parentId: String): RluxSubCategoryItem(RluxSubCategoryViewType.CATEGORY_TEXT_HEADER, parentId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The check is on the exact subclass, so a header and a text row with the same vo and
            // parentId are never equal.
            if (other !is CategoryTextHeader) return false
            if (vo != other.vo) return false
            if (parentId != other.parentId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = vo.hashCode()
            result = 31 * result + parentId.hashCode()
            return result
        }

        override fun toString(): String {
            return "CategoryTextHeader(vo=" + vo + ", parentId=" + parentId + ")"
        }
    }

    class Divider(override val parentId: String): RluxSubCategoryItem(RluxSubCategoryViewType.DIVIDER, parentId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A divider has no content of its own, so any two dividers with the same parentId are
            // equal and share a hash.
            if (other !is Divider) return false
            if (parentId != other.parentId) return false
            return true
        }

        override fun hashCode(): Int {
            return parentId.hashCode()
        }

        override fun toString(): String {
            return "Divider(parentId=" + parentId + ")"
        }
    }
}
