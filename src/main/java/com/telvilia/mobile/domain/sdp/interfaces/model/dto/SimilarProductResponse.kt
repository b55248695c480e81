/*
 * Wraps a similar-product widget with a mutable message and success flag; success defaults to
 * false, though its type allows null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SimilarProductResponse(
        var success: Boolean? = false,
        var message: String? = null,
        var similarProductWidget: SimilarProductWidgetVO? = null
) : DTO
