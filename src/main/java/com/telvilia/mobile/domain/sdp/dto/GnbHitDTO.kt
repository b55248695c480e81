/*
 * Groups product, vendor item and item ids with an image path, a visit key and logging data, all
 * nullable and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class GnbHitDTO(
    val featureOption: String? = null,
    val smallMainImagePath: String? = null,
    val productId: Long? = null,
    val vendorItemId: Long? = null,
    val itemId: Long? = null,
    val sdpVisitKey: String? = null,
    val topGnpLogging: LoggingVO? = null
) : DTO
