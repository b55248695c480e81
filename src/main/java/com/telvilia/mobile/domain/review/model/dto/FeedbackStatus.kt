/*
 * Three-way feedback state, where NONE means neither positive nor negative.
 */
package com.telvilia.mobile.domain.review.model.dto

enum class FeedbackStatus {
    POSITIVE, NEGATIVE, NONE
}
