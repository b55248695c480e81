/*
 * Pairs review section data with a flex box layout; both default to null and may be absent.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class ThumbnailReviewVO(
    val thumbnailReviewData: ThumbnailReviewData? = null,
    val reviewContentsFlexbox: FlexBoxVO? = null,
) : VO
