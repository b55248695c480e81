/*
 * Carries a required rank and RankExpression, plus an optional AdRequestVO that defaults null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class ReviewLandingVO (val rank: Int,
                            val rankExpression: RankExpression,
                            val adRequest: AdRequestVO? = null) : VO
