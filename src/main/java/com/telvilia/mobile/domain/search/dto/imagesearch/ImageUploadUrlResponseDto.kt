/*
 * Pairs a nullable image URL with an image ID, and both must be passed in.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

import com.telvilia.mobile.foundation.dto.VO

data class ImageUploadUrlResponseDto(
    val imageUrl: String?,
    val imageId: String?
) : VO
