/*
 * Mutable record of one image load's view size, bitmap size, path, scale type and error message;
 * every field starts as null.
 */
package com.telvilia.mobile.ads.dco.ui.model

import android.util.Size
import android.widget.ImageView

data class ImageLogging(
        var imageViewSize: Size? = null,
        var bitmapSize: Size? = null,
        var imagePath: String? = null,
        var scaleType: ImageView.ScaleType? = null,
        var errorMessage: String? = null
)
