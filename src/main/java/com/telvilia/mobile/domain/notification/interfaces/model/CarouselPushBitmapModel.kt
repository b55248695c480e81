/*
 * Groups the up to four bitmaps a carousel push uses (shrunk, expanded, previous and next) and
 * gives the group value equality. Every bitmap is optional, so a model with only some images set
 * is still valid.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import android.graphics.Bitmap

class CarouselPushBitmapModel(
        val shrunkBitmap: Bitmap? = null,
        val expandBitmap: Bitmap? = null,
        val preBitmap: Bitmap? = null,
        val nextBitmap: Bitmap? = null
) {
    /**
     * Two models are equal only when all four bitmap slots match pairwise through Bitmap's own
     * equals, with two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselPushBitmapModel) return false

        if (shrunkBitmap != other.shrunkBitmap) return false
        if (expandBitmap != other.expandBitmap) return false
        if (preBitmap != other.preBitmap) return false
        if (nextBitmap != other.nextBitmap) return false

        return true
    }

    /**
     * Folds the four slots in order as result = 31 * result + slotHash, where null adds 0, so an
     * all-null model hashes to 0.
     */
    override fun hashCode(): Int {
        var result = shrunkBitmap?.hashCode() ?: 0
        result = 31 * result + (expandBitmap?.hashCode() ?: 0)
        result = 31 * result + (preBitmap?.hashCode() ?: 0)
        result = 31 * result + (nextBitmap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarouselPushBitmapModel(shrunkBitmap=$shrunkBitmap, expandBitmap=$expandBitmap, preBitmap=$preBitmap, nextBitmap=$nextBitmap)"
    }
}
