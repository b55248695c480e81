/*
 * Pairs a list of attribute pages with the index of a group to scroll to, and compares and hashes
 * by both values as a data class would.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

class UpdatableAttributePages(
    val pages: List<AttributePageVO>,
    val needToScrollGroupIndex: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatableAttributePages) return false

        if (pages != other.pages) return false
        if (needToScrollGroupIndex != other.needToScrollGroupIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pages.hashCode()
        // Mixes in the index with multiplier 31, so instances that are equal under equals always
        // share a hash.
        result = 31 * result + needToScrollGroupIndex
        return result
    }

    override fun toString(): String {
        return "UpdatableAttributePages(pages=$pages, needToScrollGroupIndex=$needToScrollGroupIndex)"
    }
}
