/*
 * Declares the screen contract for writing customer feedback. A presenter uses it to show template
 * choices and sections, survey and comment answers, images and attachments, the submit button
 * state, and the results of submitting or failing. The interface holds no state and enforces no
 * call order. Each method only hands data to the implementing screen, which decides how to render
 * it.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO
import com.telvilia.mobile.domain.review.model.FeedbackTemplateType
import com.telvilia.mobile.domain.review.model.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.ProductFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.model.dto.QuestionVO
import com.telvilia.mobile.domain.review.model.dto.SellerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.SurveyAnswerVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface CustomerFeedbackView : MvpView {
    fun showTemplateOptions(isRetail: Boolean, isNormalTemplate: Boolean)

    fun showTemplateSections(isRetail: Boolean, isNormalType: Boolean, hasSeller: Boolean, hasProduct: Boolean)

    fun clearCommentForm()

    fun showTitleAttributes(title: List<TextAttributeVO>)

    fun showTemplateSize(type: FeedbackTemplateType, size: Int)

    fun showSurveyAnswer(question: QuestionVO, answer: SurveyAnswerVO)

    fun showCommentAnswer(answer: CommentAnswerVO)

    /**
     * updateCommentAnswerForm takes the same parameters. Hint, assistants, product and serviceType
     * are all nullable, so an implementation must render a form when any of them is absent.
     */
    fun showCommentAnswerForm(answer: CommentAnswerVO, hint: List<TextAttributeVO>?, assistants: List<ReviewWriteAssistantVO>?, product: ReviewProductVO?, serviceType: String?, isPositive: Boolean)

    /**
     * Takes a mutable ArrayList rather than a List, so callers must pass that concrete type.
     */
    fun showCaptionImages(images: ArrayList<ReviewCaptionImageVO>)

    fun showCommentAnswerSummary(answer: CommentAnswerVO)

    fun hideTemplateSelector()

    fun showNormalTemplate(isNormalTemplate: Boolean)

    fun showProductReviewContent(productReviewContent: ReviewContentVO?)

    fun updateCommentAnswerForm(answer: CommentAnswerVO, hint: List<TextAttributeVO>?, assistants: List<ReviewWriteAssistantVO>?, product: ReviewProductVO?, serviceType: String?, isPositive: Boolean)

    fun hideTemplateList()

    fun setCommentLengthLimit(limit: Int)

    fun setVideoAvailable(isVideoAvailable: Boolean)

    fun showAttachments(attachment: List<ReviewVO>)

    fun showAttachmentTemplates(template: List<AttachmentTemplateVO>, size: Int)

    /**
     * Both labels are nullable, and enable selects which one applies. An implementation must
     * therefore cope with a null label in either state.
     */
    fun setSubmitButtonState(enable: Boolean, enabledText: String?, disabledText: String?)

    fun showSellerFeedbackTemplate(sellerFeedbackTemplate: SellerFeedbackTemplateVO?)

    fun showImageUrls(urls: List<String>?)

    /**
     * Both this and onFeedbackSubmitted accept a null response, so implementations cannot assume
     * submit data is present.
     */
    fun onProductFeedbackSubmitted(submitResponseVO: ProductFeedbackSubmitResponseVO?)

    fun showImageCount(size: Int)

    fun finishWriting()

    fun onFeedbackSubmitSucceeded(submitResponseVO: ProductFeedbackSubmitResponseVO?)

    /**
     * errorMessage defaults to null, so callers may pass no argument. Implementations choose what
     * to show in that case.
     */
    fun showRequestFailToast(errorMessage: String? = null)

    fun showReviewError(errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo)

    fun openLandingUrl(url: String?)

    fun showCustomerFeedbackTemplate(template: CustomerFeedbackTemplateVO, isNormalType: Boolean)

    fun showReviewAttachments(attachment: List<ReviewVO>)
}
