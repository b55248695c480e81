/*
 * One answer chip; isSelected is mutable so the chip view can record toggles in place.
 */
package com.telvilia.mobile.domain.review.widget

data class ChipItem(
        val questionId: Long,
        val answerId: String,
        val question: String,
        val text: String,
        var isSelected: Boolean
)
