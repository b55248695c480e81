/*
 * Turns an image Uri into a cached File by passing the held Context, the Uri and the given maxSize
 * to ImageUtils.getCacheFileFromUri.
 */
package com.telvilia.mobile.domain.review.util

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.foundation.util.ImageUtils

import java.io.File

class ReviewCacheFileProviderImpl(private val context: Context)
    : ReviewCacheFileProvider {

    override fun getCacheFile(uri: Uri, maxSize: Int): File {
        return ImageUtils.getCacheFileFromUri(context, uri, maxSize)
    }
}
