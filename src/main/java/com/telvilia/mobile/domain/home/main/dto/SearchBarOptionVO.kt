/*
 * Value object carrying a search bar text opacity percentage, which defaults to zero.
 */
package com.telvilia.mobile.domain.home.main.dto

import com.telvilia.mobile.foundation.dto.VO

data class SearchBarOptionVO(val textOpacityPercentage: Float = 0.0f) : VO
