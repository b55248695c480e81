/*
 * Wraps one nullable image as a BaseItemDTO; it has no default.
 */
package com.telvilia.mobile.domain.sdp.dto

data class SingleImageDTO(
        val image: ProductDetailImage?
) : BaseItemDTO()
