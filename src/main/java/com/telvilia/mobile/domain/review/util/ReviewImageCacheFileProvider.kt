/*
 * Supplies review code with a cached image file for a Uri at a requested width by passing the
 * stored context to ImageUtils.getCacheFileFromUri.
 */
package com.telvilia.mobile.domain.review.util

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.foundation.util.ImageUtils
import java.io.File

/**
 * [이미지 캐시파일] 관련하여 [ReviewCacheFileProvider] 인터페이스를 구현하였다.
 */
class ReviewImageCacheFileProvider(
        private val context: Context
) : ReviewCacheFileProvider {

    override fun getCacheFile(uri: Uri, width: Int): File = context.run {
        ImageUtils.getCacheFileFromUri(context, uri, width)
    }
}
