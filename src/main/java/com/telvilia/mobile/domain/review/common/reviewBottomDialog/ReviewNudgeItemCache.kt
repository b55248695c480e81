/*
 * Cached review nudge item with an expiry timestamp; equality and hash use only the id, so two
 * entries with the same id but different expiries are equal.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.foundation.dto.DTO

class ReviewNudgeItemCache(val id: String, val expiredTimeInMillis: Long): DTO {
    companion object {
        const val EXPIRED_DURATION = 7
    }

    override fun equals(other: Any?): Boolean {
        return when(other) {
            is ReviewNudgeItemCache -> id == other.id
            else -> false
        }
    }

    override fun hashCode(): Int = id.hashCode()
}
