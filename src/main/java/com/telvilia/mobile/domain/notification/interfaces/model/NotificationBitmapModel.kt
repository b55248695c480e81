/*
 * Pairs the optional large-icon bitmap with the optional push image and gives the pair value
 * equality for comparing or caching.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import android.graphics.Bitmap

class NotificationBitmapModel(
        val largeIconBitmap: Bitmap?,
        val pushImageBitmap: Bitmap?
) {
    /**
     * Equal only when both slots match under Bitmap's own equals; two null slots count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationBitmapModel) return false

        if (largeIconBitmap != other.largeIconBitmap) return false
        if (pushImageBitmap != other.pushImageBitmap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = largeIconBitmap?.hashCode() ?: 0
        result = 31 * result + (pushImageBitmap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationBitmapModel(largeIconBitmap=$largeIconBitmap, pushImageBitmap=$pushImageBitmap)"
    }
}
