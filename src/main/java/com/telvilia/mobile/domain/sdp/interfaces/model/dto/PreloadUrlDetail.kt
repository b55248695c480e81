/*
 * Carries one optional preload image URL, which is null unless it is set.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PreloadUrlDetail(
        val preloadImageUrl: String? = null
) : DTO
