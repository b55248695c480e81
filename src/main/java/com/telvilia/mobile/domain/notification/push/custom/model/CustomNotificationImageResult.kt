/*
 * Holds one image load result, with a null bitmap by default.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

import android.graphics.Bitmap

data class CustomNotificationImageResult(
    val bitmap: Bitmap? = null
)
