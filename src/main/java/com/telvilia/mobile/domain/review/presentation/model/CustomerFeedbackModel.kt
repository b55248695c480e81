/*
 * Holds the state of one customer feedback form: a seller verdict, a product rating, the loaded
 * template, review content and an attachment disclaimer. setTemplate stores the template and
 * derives two lookups from its product write template. The first is survey question sets keyed by
 * question id as text. The second is required answers keyed by the same id as a Long, each
 * starting as an empty string. Most getters walk the nested template with safe calls and yield
 * null when any level is missing. hasFeedback combines the rating with those required answers, so
 * its rule only changes after setTemplate has run.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.FeedbackResultVO
import com.telvilia.mobile.domain.review.dto.FeedbackStatus
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.dto.SellerFeedbackResultVO
import com.telvilia.mobile.domain.review.dto.SurveyQuestionSetVO

class CustomerFeedbackModel(
        private val sellerFeedback: SellerFeedbackResultVO = SellerFeedbackResultVO(),
        private val productFeedback: FeedbackResultVO = FeedbackResultVO()
) {
    /**
     * Flag set only through setLoaded; nothing in this class changes it by itself.
     */
    private var loaded: Boolean = false
    private var template: CustomerFeedbackTemplateVO? = null
    var fileUploadInfo: FileUploadInfoVO? = null
    private var surveyQuestionSets: HashMap<String, SurveyQuestionSetVO>? = null
    /**
     * Question id to answer text; an empty string marks a required question that is still
     * unanswered.
     */
    private var requiredAnswers: HashMap<Long, String>? = null
    var isEnabled: Boolean = true
    private var review: ReviewContentVO? = null
    private var attachmentDisclaimer: AttachmentDisclaimerVO? = null

    /**
     * Seller results are unwrapped from the seller wrapper, while the product results object is
     * returned as-is.
     */
    fun getFeedbackResult(type: FeedbackTemplateType): FeedbackResultVO {
        return when (type) {
            FeedbackTemplateType.SELLER -> sellerFeedback.feedbackResult
            FeedbackTemplateType.PRODUCT -> productFeedback
        }
    }

    // With required survey questions, a rating and an answer to each of them are needed
    fun hasFeedback(): Boolean {
        // A null map gives false here, through the comparison with true.
        val hasEmptyRequiredAnswer = requiredAnswers?.any { it.value.isEmpty() } == true
        // An empty map counts like a missing one. For example, answers {7: ""} with rating 4 gives
        // false, and {7: "ok"} with rating 4 gives true.
        return if (!requiredAnswers.isNullOrEmpty()) {
            productFeedback.rating > 0 && hasEmptyRequiredAnswer.not()
        } else {
            // Without required questions, either a non-NONE seller status or a positive product
            // rating is enough.
            sellerFeedback.status != FeedbackStatus.NONE || productFeedback.rating > 0
        }
    }

    fun hasProductTemplate(): Boolean = template?.productTemplate != null

    fun hasSellerTemplate(): Boolean = template?.sellerTemplate != null

    fun hasTemplate(): Boolean = template != null

    fun getTemplate() = template
    fun getReviewContent() = review
    fun getSellerFeedback() = sellerFeedback
    fun getProductFeedback() = productFeedback
    fun getAssistants() = template?.productTemplate?.writeTemplate?.assistants
    /**
     * An empty tooltip list yields null via firstOrNull, and the let passes that null through.
     */
    fun getFirstTooltip() = template?.productTemplate?.writeTemplate?.styledTooltips?.firstOrNull().let { it?.tooltip }
    /**
     * Only POSITIVE picks the positive sub-question; NONE and every other status fall to the
     * negative one.
     */
    fun getSubQuestionGuideText() = (if (sellerFeedback.status == FeedbackStatus.POSITIVE) {
        template?.sellerTemplate?.positiveSubQuestion
    } else {
        template?.sellerTemplate?.negativeSubQuestion
    })?.contentGuideText

    /**
     * Returns an empty string instead of null when the seller template or its service type is
     * absent.
     */
    fun getServiceType() = template?.sellerTemplate?.serviceType.orEmpty()
    fun getDetailContentGuideText() = template?.productTemplate?.writeTemplate?.detailContentGuideText
    fun getSurveyQuestionSets() = surveyQuestionSets

    fun getRequiredAnswers() = requiredAnswers

    fun getAttachmentDisclaimer() = attachmentDisclaimer
    fun getAttachmentTemplates() = template?.productTemplate?.writeTemplate?.attachmentTemplates
    fun getDisclaimer() = template?.productTemplate?.writeTemplate?.disclaimer
    /**
     * A missing template or flag reads as false.
     */
    fun isVideoAvailable() = template?.productTemplate?.writeTemplate?.isVideoAvailable ?: false
    fun getExampleUrlsHowToVideoReview() = template?.productTemplate?.writeTemplate?.exampleUrlsHowToVideoReview
    fun getExampleUrlHowToAttachPhoto() = template?.productTemplate?.writeTemplate?.exampleUrlHowToAttachPhoto

    fun isLoaded() = loaded
    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    // Indexes the product survey questions by id and collects the required ones
    fun setTemplate(template: CustomerFeedbackTemplateVO?) {
        this.template = template
        // The map is rebuilt on every call, so it is empty when the template or its write template
        // is null.
        surveyQuestionSets = HashMap<String, SurveyQuestionSetVO>().apply {
            // Lists are joined as multiple choice, short answer, then rating. On a duplicate id
            // the later put wins, so a rating question overrides an earlier one with the same id.
            template?.productTemplate?.writeTemplate?.let { writeTemplate ->
                (writeTemplate.reviewSurveyMultipleChoiceQuestionList ?: listOf()) +
                        (writeTemplate.reviewSurveyShortAnswerQuestionList ?: listOf()) +
                        (writeTemplate.reviewSurveyRatingQuestionList ?: listOf())
            }?.forEach { question ->
                put(question.reviewSurveyQuestionId.toString(), question.toSurveyQuestionSet())
            }
        }

        // When there is no write template, requiredAnswers is not reset and keeps whatever an
        // earlier call set.
        template?.productTemplate?.writeTemplate?.let { writeTemplate ->
            populateRequiredAnswers(writeTemplate)
        }
    }

    fun setReviewContent(review: ReviewContentVO?) {
        this.review = review
    }

    fun setAttachmentDisclaimer(attachmentDisclaimer: AttachmentDisclaimerVO?) {
        this.attachmentDisclaimer = attachmentDisclaimer
    }

    /**
     * The extended question type takes precedence, with the plain question type used when it is
     * null.
     */
    private fun ReviewSurveyQuestionListVO.toSurveyQuestionSet() =
            SurveyQuestionSetVO(
                    reviewSurveyQuestionId.toString(),
                    descriptionMobile,
                    extendedQuestionType ?: questionType,
                    HashMap<String, ReviewSurveyAnswerSetVO>().apply {
                        // Answers are indexed by their set id as text; a null answer list leaves
                        // the map empty.
                        reviewSurveyAnswerSetList?.forEach { answer ->
                            put(answer.reviewSurveyAnswerSetId.toString(), answer)
                        }
                    }
            )

    private fun populateRequiredAnswers(template: WriteTemplateVO) {
        // Replaces any previous map, so answers typed under an earlier template are discarded.
        requiredAnswers = HashMap()
        ArrayList<ReviewSurveyQuestionListVO>().apply {
            addAll(template.reviewSurveyMultipleChoiceQuestionList ?: listOf())
            addAll(template.reviewSurveyShortAnswerQuestionList ?: listOf())
            addAll(template.reviewSurveyRatingQuestionList ?: listOf())
        }.filter { it.isRequired }.forEach {
            // Duplicate required ids collapse to one entry, still holding an empty string.
            requiredAnswers?.put(it.reviewSurveyQuestionId.toLong(), "")
        }
    }
}
