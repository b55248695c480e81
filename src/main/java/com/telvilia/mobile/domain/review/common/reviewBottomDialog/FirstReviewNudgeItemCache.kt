package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.foundation.dto.DTO

class FirstReviewNudgeItemCache(
    val id: String,
    val expiredTimeInMillis: Long
) : DTO {

    // Two cache entries are equal when their ids match, regardless of expiry time.
    override fun equals(other: Any?): Boolean {
        return if (other is FirstReviewNudgeItemCache) id == other.id else false
    }

    /**
     * Hashes only id to stay consistent with equals, so a hashed set keeps one entry per id,
     * whatever its expiry.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    companion object {
        const val EXPIRED_DURATION = 7
    }
}
