/*
 * Ties an optional cart item id and vendor item id to a similar-item recommendation widget.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.cart.SimilarItemRecommendationWidgetVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Also implements Serializable; the widget has no default and must always be given, though it may
 * be null.
 */
data class SimilarItemRecommendationVO(
    val cartItemId: String? = null,
    val vendorItemId: String? = null,
    val similarItemRecommendationWidget: SimilarItemRecommendationWidgetVO?
) : VO, Serializable
