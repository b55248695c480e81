/*
 * Bundles an optional header layout with optional review gallery data; both default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

data class ReviewGalleryItemDTO(
        val header: FlexBoxVO? = null,
        val reviewGallery: ReviewGalleryInfo? = null
) : BaseItemDTO()
