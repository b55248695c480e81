package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

/**
 * Both fields are nullable, so a rule may arrive without a boundary or a color.
 */
data class CountDownColorRule(
        /**
         * 카운트다운 색상이 변경되는 기준
         */
        val colorBoundaryMillis: Long?,
        /**
         * 변경될 카운트다운 색상 keyword
         */
        val color: String?
) : VO
