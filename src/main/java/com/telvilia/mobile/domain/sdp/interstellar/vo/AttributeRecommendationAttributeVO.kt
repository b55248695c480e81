/*
 * Holds one selectable answer whose id and title are fixed, while the selected flag can change
 * after construction.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.foundation.dto.VO

/**
 * Because selected is a constructor var, changing it also changes equals and hashCode.
 */
data class AttributeRecommendationAttributeVO (
        val id: String? = null,
        val title: String? = null,
        var selected: Boolean = false
) : VO
