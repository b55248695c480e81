/*
 * Holds an image's width, height and optional URL, and builds an AdSize from the two dimensions.
 * Equality and hashing compare all three fields but not adSize.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.domain.advertising.util.AdSize

class DcoImageInfo(

    private val width: Int,

    private val height: Int,

    private val imageUrl: String?,
) {

    /**
     * Computed once from the immutable constructor values, so it always matches width and height.
     */
    val adSize: AdSize = AdSize(width, height)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DcoImageInfo) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        // A null URL hashes as 0, in step with equals, which treats two null URLs as equal.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DcoImageInfo(width=$width, height=$height, imageUrl=$imageUrl)"
    }
}
