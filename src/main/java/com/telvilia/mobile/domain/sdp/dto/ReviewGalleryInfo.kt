/*
 * Groups gallery image buttons, a see-more button and a back destination string; every field
 * defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ReviewGalleryInfo (
        val images: List<ImageButtonInfo>? = null,
        val seeMoreImage: ImageButtonInfo? = null,
        val backDestination: String? = null) : DTO
