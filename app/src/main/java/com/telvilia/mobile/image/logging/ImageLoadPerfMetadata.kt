/*
 * Records the outcome of one image load for performance reporting: the request URL, how long it
 * took and the source label. Sizes, resolution text and the Glide data source are set only by the
 * success factory. Each companion factory fixes the result value and chooses which of the nullable
 * fields it fills.
 */
package com.telvilia.mobile.image.logging

import com.bumptech.glide.load.DataSource

internal data class ImageLoadPerfMetadata(
    val result: ImageLoadResult,
    val imageRequestUrl: String,
    val durationInMillis: Long,
    val rawByteSize: Long?,
    val encodedByteCount: Long?,
    val loadedImageResolution: String?,
    val cacheType: DataSource?,
    val source: String?
) {

    companion object {

        /**
         * Marks the result SUCCESS and copies every value from the caller; size, resolution and
         * cache fields stay null whenever the caller passes null.
         */
        fun createSuccess(
            imageRequestUrl: String,
            durationInMillis: Long,
            rawByteSize: Long?,
            encodedByteCount: Long?,
            loadedImageResolution: String?,
            cacheType: DataSource?,
            source: String?
        ) = ImageLoadPerfMetadata(
            result = ImageLoadResult.SUCCESS,
            imageRequestUrl = imageRequestUrl,
            durationInMillis = durationInMillis,
            rawByteSize = rawByteSize,
            encodedByteCount = encodedByteCount,
            loadedImageResolution = loadedImageResolution,
            cacheType = cacheType,
            source = source
        )

        /**
         * A failed load has no decoded resource, so every size, resolution and cache field is null
         * and only URL, duration and source remain.
         */
        fun createFailure(imageRequestUrl: String, durationInMillis: Long, source: String?) =
            ImageLoadPerfMetadata(
                result = ImageLoadResult.FAILURE,
                imageRequestUrl = imageRequestUrl,
                durationInMillis = durationInMillis,
                rawByteSize = null,
                encodedByteCount = null,
                loadedImageResolution = null,
                cacheType = null,
                source = source
            )

        /**
         * Builds the same shape as createFailure and differs only in the CANCELLED result, so
         * consumers must read result to tell the two apart.
         */
        fun createCancelled(imageRequestUrl: String, durationInMillis: Long, source: String?) =
            ImageLoadPerfMetadata(
                result = ImageLoadResult.CANCELLED,
                imageRequestUrl = imageRequestUrl,
                durationInMillis = durationInMillis,
                rawByteSize = null,
                encodedByteCount = null,
                loadedImageResolution = null,
                cacheType = null,
                source = source
            )
    }
}
