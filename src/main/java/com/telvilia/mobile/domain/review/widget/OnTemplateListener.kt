/*
 * One callback set that covers both the product review part and the seller review part of a
 * template, so a single host can handle both.
 */
package com.telvilia.mobile.domain.review.widget

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO

interface OnTemplateListener {
    fun onWriteReviewClick()
    fun onEditClick()
    fun onDeleteClick()
    fun onRatingChanged(rating: Int)
    fun onTemplateImageClick(image: ReviewVO)
    fun onTemplateImageLongClick(image: ReviewVO)
    fun onQuestionAnswered(questionId: Long, answer: String)
    fun onAnswerSelected(answer: SelectedAnswerVO)

    /**
     * These seller callbacks repeat the signatures in OnSellerTemplateListener, but this interface
     * does not extend it.
     */
    fun onSellerWriteClick()
    fun onSellerEditClick()
    fun onSellerThumbsChanged(isThumbsUp: Boolean, fromUser: Boolean)
    fun onSellerImageClick(image: ReviewVO)
    fun onSellerAnswerSelected(answer: SelectedAnswerVO)
    fun onSellerAnswerChanged(answer: SelectedAnswerVO, fromUser: Boolean)
}
