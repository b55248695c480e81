/*
 * Declares the review-writing analytics events a screen can report, plus setTemplate, which
 * supplies context for later events. The interface fixes no call order, but CustomerFeedbackLogger
 * reads the template at each event, so events sent before setTemplate lack the service type.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging

import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO

interface FeedbackLogger {
    fun logCloseClick()
    fun logIncompleteNextClick()
    fun logAddMediaClick()
    fun logAttachGuideClick()
    fun logTutorialPageView()
    fun logChipClick(isPositive: Boolean, question: String, answer: String, isSelected: Boolean)
    /**
     * Not an event: it stores context for the events that follow, so it should be called once the
     * template is loaded.
     */
    fun setTemplate(template: CustomerFeedbackTemplateVO?)
    fun logThumbClick(isPositive: Boolean)
    fun logSatisfactionOpinionClick(isPositive: Boolean)
    fun logRatingClick(rating: Int)
    fun logVideoAttachClick()
    fun logQualityQnaClick(questionId: Long, answerId: String, question: String, answer: String)
    fun logRenewalPageView()
    fun logNormalAttachClick()
    fun logIncompleteImpression()
    fun logSmartAttachClick()
    fun logIncompleteContinueClick()
    fun logSubmitClick()
}
