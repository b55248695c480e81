/*
 * Callbacks through which a seller review template reports taps, image clicks and answer changes,
 * where thumbs and answer changes carry a fromUser flag.
 */
package com.telvilia.mobile.domain.review.widget

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO

interface OnSellerTemplateListener {
    fun onSellerWriteClick()
    fun onSellerEditClick()
    fun onSellerThumbsChanged(isThumbsUp: Boolean, fromUser: Boolean)
    fun onSellerImageClick(image: ReviewVO)
    fun onSellerAnswerChanged(answer: SelectedAnswerVO, fromUser: Boolean)
    fun onSellerAnswerSelected(answer: SelectedAnswerVO)
}
