/*
 * Wraps an optional list of similar item recommendations, null by default.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CartSirVO(val similarItemRecommendations: List<SimilarItemRecommendationVO>? = null) : VO, Serializable
