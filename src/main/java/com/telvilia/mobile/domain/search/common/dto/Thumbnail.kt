/*
 * Carries a thumbnail's type, product image list, logging value and URL as a VO, with every field
 * nullable.
 */
package com.telvilia.mobile.domain.search.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class Thumbnail(
        val thumbnailType: String?,
        val productImageList: List<String>?,
        val logging: LoggingVO?,
        val url: String?
) : VO
