/*
 * Pairs an optional answer text with an optional integer rating.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AnswerVO(
        val answer: String? = null,
        val rating: Int? = null
) : VO
