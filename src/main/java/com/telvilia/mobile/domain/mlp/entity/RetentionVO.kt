/*
 * Wraps a weekly retention count, zero when absent.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.mobile.foundation.dto.VO

data class RetentionVO(
        val countPerWeek: Int = 0
) : VO
