/*
 * Tracks the state of a customer feedback write-up that covers both a seller feedback and a
 * product feedback. Assigning customerTemplate rebuilds the multiple-choice survey lookup and the
 * map of required answers. That assignment should therefore happen before canSubmit is asked about
 * a templated form. The remaining getters read template details through null-safe chains and
 * return null, false or an empty string when any link is missing.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.write

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO
import com.telvilia.mobile.domain.review.model.FeedbackTemplateType
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.FeedbackResultVO
import com.telvilia.mobile.domain.review.model.dto.FeedbackStatus
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.model.dto.SellerFeedbackResultVO
import com.telvilia.mobile.domain.review.model.dto.SurveyQuestionSetVO

/**
 * Both feedback objects are fixed for the life of the model, and their getters return these same
 * instances.
 */
class CustomerFeedbackModel constructor(
    private val sellerFeedback: SellerFeedbackResultVO = SellerFeedbackResultVO(),
    private val productFeedback: FeedbackResultVO = FeedbackResultVO()
) {
    // Setting the template also rebuilds the survey questions and the required answers
    var customerTemplate: CustomerFeedbackTemplateVO? = null
        set(template) {
            field = template
            // Each assignment builds a fresh map keyed by question ID as a string, so no questions
            // from an earlier template linger; a null template leaves an empty map.
            surveyQuestions = hashMapOf<String, SurveyQuestionSetVO>()
                .apply {
                    template?.productTemplate?.writeTemplate
                        ?.reviewSurveyMultipleChoiceQuestionList?.forEach {
                            this[it.reviewSurveyQuestionId.toString()] = toSurveyQuestionSet(it)
                        }
                }
            // With no write template, requiredAnswers keeps its previous value, including when the
            // template is set to null.
            template?.productTemplate?.writeTemplate?.let {
                initRequiredAnswers(it)
            }
        }
    var fileUploadInfo: FileUploadInfoVO? = null
    var surveyQuestions: HashMap<String, SurveyQuestionSetVO>? = null
        private set
    /**
     * Keyed by question ID as a Long; canSubmit treats an empty string as a required question
     * still unanswered and any non-empty value as answered.
     */
    var requiredAnswers: HashMap<Long, String>? = null
        private set
    var reviewContent: ReviewContentVO? = null
    var isActive = true

    private fun initRequiredAnswers(writeTemplate: WriteTemplateVO) {
        requiredAnswers = hashMapOf()
        // Merges multiple-choice, short-answer and rating questions, so a required question of any
        // of these kinds must be answered; an ID repeated across lists ends up as one entry.
        val questions = arrayListOf<ReviewSurveyQuestionListVO>().apply {
            addAll(writeTemplate.reviewSurveyMultipleChoiceQuestionList)
            addAll(writeTemplate.reviewSurveyShortAnswerQuestionList)
            addAll(writeTemplate.reviewSurveyRatingQuestionList)
        }
        val requiredQuestions = questions.filter { it.isRequired }

        for (q in requiredQuestions) {
            requiredAnswers?.put(q.reviewSurveyQuestionId.toLong(), "")
        }
    }

    private fun toSurveyQuestionSet(question: ReviewSurveyQuestionListVO): SurveyQuestionSetVO {
        val answers = hashMapOf<String, ReviewSurveyAnswerSetVO>()
        // Answers are keyed by their ID as a string; a null list gives an empty map, and a
        // repeated ID keeps the last answer set.
        question.reviewSurveyAnswerSetList?.forEach {
            answers[it.reviewSurveyAnswerSetId.toString()] = it
        }
        return SurveyQuestionSetVO(question.reviewSurveyQuestionId.toString(), question.descriptionMobile, answers)
    }

    fun canSubmit(): Boolean {
        val answers = requiredAnswers

        // With no required questions, either a seller verdict other than NONE or a product rating
        // above zero is enough; for example, status NONE with rating 0 returns false.
        return if (answers.isNullOrEmpty()) {
            sellerFeedback.status != FeedbackStatus.NONE || productFeedback.rating > 0
        } else {
            // Seller status is not checked here; two required answers "a" and "" with rating 5
            // give false, while "a" and "b" with rating 5 give true.
            answers.values.all { it.isNotEmpty() } && productFeedback.rating > 0
        }
    }

    fun getAssistants(): List<ReviewWriteAssistantVO>? =
        customerTemplate?.productTemplate?.writeTemplate?.assistants


    fun getAttachmentTemplates(): List<AttachmentTemplateVO>? =
        customerTemplate?.productTemplate?.writeTemplate?.attachmentTemplates


    fun getExampleUrlHowToAttachPhoto(): String? =
        customerTemplate?.productTemplate?.writeTemplate?.exampleUrlHowToAttachPhoto


    fun getContentGuideTexts(): List<TextAttributeVO>? =
        customerTemplate?.productTemplate?.writeTemplate?.contentGuideText


    /**
     * SELLER returns the result nested inside the seller feedback, while PRODUCT returns the
     * product feedback object itself.
     */
    fun getFeedbackResult(type: FeedbackTemplateType): FeedbackResultVO =
        when (type) {
            FeedbackTemplateType.SELLER -> sellerFeedback.feedbackResult
            FeedbackTemplateType.PRODUCT -> productFeedback
        }

    fun getSellerFeedback(): SellerFeedbackResultVO = sellerFeedback

    fun getSellerContentGuideTexts(): List<TextAttributeVO>? {
        // Any status other than POSITIVE, NONE included, selects the negative sub-question's guide
        // texts.
        val isPositive = sellerFeedback.status == FeedbackStatus.POSITIVE

        val sellerTemplate = customerTemplate?.sellerTemplate
        return (if (isPositive) sellerTemplate?.positiveSubQuestion else sellerTemplate?.negativeSubQuestion)?.contentGuideText
    }

    /**
     * Falls back to an empty string when either the template or its seller template is missing.
     */
    fun getServiceType(): String = customerTemplate?.sellerTemplate?.serviceType ?: ""

    fun hasProductTemplate() = customerTemplate?.productTemplate != null

    fun hasSellerTemplate() = customerTemplate?.sellerTemplate != null

    /**
     * 동영상 리뷰를 사용할 수 있는지 (디폴트 false)
     */
    fun isVideoReviewAvailable(): Boolean =
        customerTemplate?.productTemplate?.writeTemplate?.isVideoAvailable ?: false

    /**
     * 이용 가이드 영상
     */
    fun getExampleVideoUrls(): List<String>? =
        customerTemplate?.productTemplate?.writeTemplate?.exampleUrlsHowToVideoReview


    fun hasCustomerTemplate() = customerTemplate != null

    fun getProductFeedback(): FeedbackResultVO = this.productFeedback
}
