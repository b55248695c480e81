/*
 * Mutable holder for a large icon bitmap and a push image bitmap, both optional.
 */
package com.telvilia.mobile.domain.notification.common.model

import android.graphics.Bitmap

data class NotificationBitmapModel(
        var largeIconBitmap: Bitmap? = null,
        var pushImageBitmap: Bitmap? = null
)
