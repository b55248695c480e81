/*
 * Answers device media queries for a given MediaType by delegating directly to the device media
 * data source's queryMedia.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.data.datasource.DeviceMediaDataSource

class MediaRepositoryImpl(
        private val deviceMediaDataSource: DeviceMediaDataSource
) : MediaRepository {

    override fun getDeviceMediaItems(mediaType: MediaType) =
            deviceMediaDataSource.queryMedia(mediaType)
}
