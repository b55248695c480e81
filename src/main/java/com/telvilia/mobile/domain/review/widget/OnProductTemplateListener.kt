/*
 * Callbacks through which a product review template reports user actions to its host: clicks,
 * rating changes, image taps and survey answers.
 */
package com.telvilia.mobile.domain.review.widget

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO

interface OnProductTemplateListener {
    fun onEditClick()
    fun onDeleteClick()
    fun onWriteReviewClick()
    fun onRatingChanged(rating: Int)
    fun onProductImageClick(image: ReviewVO)
    fun onQuestionAnswered(questionId: Long, answer: String)
    fun onProductAnswerSelected(answer: SelectedAnswerVO)
}
