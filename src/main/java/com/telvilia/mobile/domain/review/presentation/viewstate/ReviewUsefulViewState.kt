/*
 * Models the outcome of marking a review helpful: Success carries the review id, its helpful count
 * and whether the user has marked it helpful.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

sealed class ReviewUsefulViewState {
    data class Success(
        val reviewId: Int,
        val helpfulTrueCount: Int,
        val userHelpfulTrueExist: Boolean
    ) : ReviewUsefulViewState()

    class Fail protected constructor() : ReviewUsefulViewState() {
        private var errorMessage: String? = null

        /**
         * Equality rests only on errorMessage, which can be set only inside Fail, and a null
         * message hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fail) return false
            return errorMessage == other.errorMessage
        }

        override fun hashCode(): Int {
            return errorMessage?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Fail(errorMessage=$errorMessage)"
        }
    }
}
