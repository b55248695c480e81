/*
 * Entry points for an image load. Each method chooses a source, a drawable resource or a URL,
 * optionally sized or quality-flagged, and returns an ImageOption.
 */
package com.telvilia.mobile.image.loader

import androidx.annotation.DrawableRes

/**
 * Class : ImageLoadStart
 */
interface ImageLoadStart {
    fun fromResource(@DrawableRes resId: Int): ImageOption
    fun fromUrl(url: String?): ImageOption
    fun fromUrlSized(url: String, width: Int, height: Int, isHighQuality: Boolean): ImageOption
    fun fromUrlQuality(url: String?, isHighQuality: Boolean): ImageOption
}
