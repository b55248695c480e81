/*
 * Stores a rating result for each id, plus a completion flag, in a Serializable object. setRating
 * creates or updates an entry. updateSubmitResult only changes an entry that already exists, so
 * for each id it must come after setRating.
 */
package com.telvilia.mobile.common.dto.widget

import java.io.Serializable

class RatingSubmitState(
    private val submitMap: MutableMap<Long, RatingSubmitResult> = mutableMapOf(),
    private var isCompleted: Boolean = false
) : Serializable {
    fun getRating(id: Long): Int? = submitMap[id]?.rating
    fun getValue(id: Long): RatingSubmitResult? = submitMap[id]

    fun isCompleted() = isCompleted
    fun setCompleted(isCompleted: Boolean) {
        this.isCompleted = isCompleted
    }

    fun setRating(id: Long, rating: Int) {
        val old = submitMap[id]
        // An existing entry is copied with the new rating. A new id gets a fresh result built from
        // the rating alone.
        submitMap[id] = old?.copy(rating) ?: RatingSubmitResult(rating = rating)
    }

    fun updateSubmitResult(id: Long, modifyUrl: String?, reviewId: Long?) {
        // An unknown id is ignored, so no entry is created and modifyUrl and reviewId are dropped.
        val old = submitMap[id] ?: return
        submitMap[id] = old.copy(modifyUrl = modifyUrl, reviewId = reviewId)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RatingSubmitState -> false
            submitMap != other.submitMap -> false
            else -> isCompleted == other.isCompleted
        }
    }

    /**
     * Uses the same two fields that equals compares, so equal states give equal hashes.
     */
    override fun hashCode(): Int = 31 * submitMap.hashCode() + isCompleted.hashCode()
    override fun toString(): String =
        "RatingSubmitState(submitMap=$submitMap, isCompleted=$isCompleted)"
}
