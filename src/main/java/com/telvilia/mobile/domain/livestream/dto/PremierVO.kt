/*
 * Immutable value object whose two fields may both be null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.VO

data class PremierVO(val premierType: Int?, val icon: String?) : VO
