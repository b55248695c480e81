/*
 * Checks a decoded review-summary response for structural anomalies and reports each one through
 * the validator's logException, keyed by domain and request URL. validate acts only on
 * ReviewSummaryWithUrlVO, and any other payload produces no log. It runs five independent checks
 * in a fixed order. Each check re-reads productReviewList with safe calls, so a missing list
 * yields no log from the count-based checks. No check returns early from validate, so one response
 * can produce several logs.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewListValidationEntry : ReviewValidationEntry {
    override fun validate(validator: EcommerceAbnormalApiValidator, domain: String, vo: Any?, request: HttpRequestVO, checkStatusCode: Boolean, refererString: String?) {
        if (vo is ReviewSummaryWithUrlVO) {
            val reviewSummary = vo
            val url = request.url
            validateRatingSummaries(validator, domain, url, reviewSummary)
            validateSurveySummary(validator, domain, url, reviewSummary)
            validateAttachedImages(validator, domain, url, reviewSummary)
            validateAttachedVideos(validator, domain, url, reviewSummary)
            validateReviews(validator, domain, url, reviewSummary)
        }
    }

    private fun validateRatingSummaries(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewSummary: ReviewSummaryWithUrlVO) {
        // A null at any level of the chain maps to -1, which the count > 0 guard ignores, so an
        // absent or empty list is accepted. For example, 4 summaries log "ratingSummaries" with 4,
        // while -1, 0 and 5 log nothing.
        val count = reviewSummary.productReviewList?.ratingSummaryTotal?.ratingSummaries?.size ?: -1
        // 크기가 있으면 정확히 5개여야 한다.
        if (count > 0 && count != 5) {
            validator.logException(domain, url, AbnormalResponseException.create("ratingSummaries", count))
        }
    }

    private fun validateReviews(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewSummary: ReviewSummaryWithUrlVO) {
        val reviews = reviewSummary.productReviewList?.reviews
        if (reviews != null) {
            // The "reviews." prefix makes a missing metadata log as "reviews.metadata", while an
            // empty content list logs as "reviews.content"; if reviews itself is null, nothing is
            // checked.
            validateMetaAndElements(validator, domain, url,
                    reviews.metadata,
                    reviews.content,
                    "reviews.content", "reviews.")
        }
    }

    private fun validateSurveySummary(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewSummary: ReviewSummaryWithUrlVO) {
        // Both counts use -1 for null. So 3 questions with null descriptions compare 3 against -1
        // and log the mismatch with both values. When there are no questions (-1 or 0), the
        // comparison is skipped.
        val questionsCount = reviewSummary.productReviewList?.surveySummary?.surveySummaryQuestions?.size ?: -1
        val descriptionsCount = reviewSummary.productReviewList?.surveySummary?.descriptions?.size ?: -1
        // 질문 수와 설명 수가 같아야 한다.
        if (questionsCount > 0 && questionsCount != descriptionsCount) {
            validator.logException(domain, url, AbnormalResponseException.create("surveySummaryCountNotMatch", null,
                    "surveySummaryQuestions" to questionsCount, "descriptions" to descriptionsCount))
        }
        val questions = reviewSummary.productReviewList?.surveySummary?.surveySummaryQuestions
        if (questions != null) {
            // Each question is checked on its own, so one question can log both a missing
            // bestAnswer and an empty answers list. A null answers list reaches getErrorType as
            // -1, and an empty one as 0.
            for (question in questions) {
                if (question.bestAnswer == null) {
                    validator.logException(domain, url, AbnormalResponseException.create("bestAnswer", "nil"))
                }
                val answersSize = question.answers?.size ?: -1
                if (answersSize <= 0) {
                    validator.logException(domain, url, AbnormalResponseException.create("answers", getErrorType(answersSize)))
                }
            }
        }
    }

    private fun validateAttachedVideos(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewSummary: ReviewSummaryWithUrlVO) {
        val attachedVideoSummary = reviewSummary.productReviewList?.attachedVideoSummary
        if (attachedVideoSummary != null) {
            // The prefix yields "attachedVideoSummary.metadata" for missing metadata; a null
            // attachedVideoSummary skips the check entirely.
            validateMetaAndElements(validator, domain, url,
                    attachedVideoSummary.metadata,
                    attachedVideoSummary.attachedVideoInfos,
                    "attachedVideoInfos", "attachedVideoSummary.")
        }
    }

    private fun validateAttachedImages(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewSummary: ReviewSummaryWithUrlVO) {
        val attachedImageSummary = reviewSummary.productReviewList?.attachedImageSummary
        // Image infos are only required when totalImageCount is positive. In that case a null list
        // (-1) or an empty one (0) is logged.
        if (attachedImageSummary != null && attachedImageSummary.totalImageCount > 0) {
            val attachedImageInfos = attachedImageSummary.attachedImageInfos
            val size = attachedImageInfos?.size ?: -1
            if (size <= 0) {
                validator.logException(domain, url, AbnormalResponseException.create("attachedImageInfos", getErrorType(size)))
            }
        }
    }
}
