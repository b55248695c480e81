/*
 * Adds SDP page details to image time-to-interact log records. register keeps the latest request
 * metadata, overwriting any earlier call. decorate later copies the item id, search id and visit
 * key into a log builder, but only for image batches that share at least one URL with the
 * registered ones.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger

import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecorator
import com.telvilia.mobile.common.logger.internal.schema.TimeToInteractImage
import com.telvilia.mobile.domain.sdp.monitoring.log.SdpImageRequestMetadata

class SdpImageLoadPerfLogDecorator : ImageLoadsPerfLogDecorator<SdpImageRequestMetadata> {

    private var pageId: String? = null
    private var placement: String? = null
    private var itemId: Long? = null
    private var registeredImageUrls: List<String>? = null

    override fun register(data: SdpImageRequestMetadata) {
        pageId = data.sdpVisitKey
        placement = data.searchId
        itemId = data.vendorItemId
        registeredImageUrls = data.imageUrls
    }

    /**
     * When register was never called, the let yields null, takeIf rejects it, and the builder is
     * left untouched.
     */
    override fun decorate(
        imageUrls: List<String>,
        logBuilder: TimeToInteractImage.Builder
    ) {
        // Only decorate when the loaded images overlap the registered ones
        registeredImageUrls
            ?.let { urls ->
                urls.intersect(imageUrls).isNotEmpty()
            }
            .takeIf { it == true }
            ?.run {
                // The item id is repeated once per loaded URL, so id 42 with three URLs gives
                // "42,42,42"; each of the three fields is set only when it is non-null.
                itemId?.let { id ->
                    logBuilder.setVendorItemIdList(
                        List(imageUrls.size) { id }.joinToString(",")
                    )
                }
                placement?.let {
                    logBuilder.setSearchId(it)
                }
                pageId?.let {
                    logBuilder.setSdpVisitKey(it)
                }
            }
    }
}
