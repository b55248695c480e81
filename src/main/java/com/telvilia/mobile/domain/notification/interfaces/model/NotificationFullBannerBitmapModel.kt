/*
 * Holds two optional banner bitmaps, one full and one detailed, which are fixed at construction
 * and exposed only through getters. Equality and hashing both cover the two bitmaps.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import android.graphics.Bitmap

class NotificationFullBannerBitmapModel(fullBannerImageBitmap: Bitmap?, detailedBannerImageBitmap: Bitmap?) {

    /**
     * Assigned only in init, and no member writes it afterwards.
     */
    private var fullBannerImageBitmap: Bitmap? = null
    private var detailedBannerImageBitmap: Bitmap? = null

    init {
        this.fullBannerImageBitmap = fullBannerImageBitmap
        this.detailedBannerImageBitmap = detailedBannerImageBitmap
    }

    fun getDetailedBannerImageBitmap(): Bitmap? {
        return detailedBannerImageBitmap
    }

    fun getFullBannerImageBitmap(): Bitmap? {
        return fullBannerImageBitmap
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationFullBannerBitmapModel) {
            return false
        }
        val model = other
        // Delegates to Bitmap's own equals, and two nulls count as equal.
        if (fullBannerImageBitmap != model.fullBannerImageBitmap) {
            return false
        }
        if (detailedBannerImageBitmap != model.detailedBannerImageBitmap) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null bitmap hashes as 0, so a model with both bitmaps null hashes to 0. Otherwise the
        // result is 31 times the full banner hash plus the detailed banner hash.
        var result: Int = if (fullBannerImageBitmap != null) fullBannerImageBitmap!!.hashCode() else 0
        result = 31 * result + if (detailedBannerImageBitmap != null) detailedBannerImageBitmap!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "NotificationFullBannerBitmapModel(fullBannerImageBitmap=" + fullBannerImageBitmap + ", detailedBannerImageBitmap=" + detailedBannerImageBitmap + ")"
    }
}
