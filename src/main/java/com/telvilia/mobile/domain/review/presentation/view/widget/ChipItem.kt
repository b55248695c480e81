/*
 * Holds one survey answer chip; ChipSurveyView changes isSelected when it is clicked.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

data class ChipItem(
    val questionId: Long,
    val answerId: String,
    val question: String,
    val text: String,
    var isSelected: Boolean
)
