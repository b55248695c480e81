/*
 * Describes a similar-products section: gradient subtitle and highlight title, a bottom button,
 * thumbnail items beside a separate ProductEntity list, layout hints and logging.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * All fields default to null, so readers must treat a missing spanCount or hideLastPageButtons as
 * absent, not as zero or false.
 */
data class SimilarProductThumbnailReviewVO(
        val subTitle: GradientTextVO? = null,
        val highlightTitle: GradientTextVO? = null,
        val bottomButton: ButtonVO? = null,
        val sdpLastImagentityList: List<SimilarProductThumbnailItemVO>? = null,
        val entityList: List<ProductEntity>? = null,
        val hideLastPageButtons: Boolean? = null,
        val spanCount: Int? = null,
        val logging: LoggingVO? = null
): VO
