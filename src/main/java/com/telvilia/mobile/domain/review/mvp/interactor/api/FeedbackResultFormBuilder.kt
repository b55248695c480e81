/*
 * Assembles Gson JSON request bodies for review submission from feedback value objects and an
 * optional template. buildResultForm puts a seller part, holding both a retail and a third-party
 * variant built from the same seller feedback, next to a product part. buildReviewSubmitForm wraps
 * a single product's rating. Each private helper turns one piece of feedback or template data into
 * a JsonObject or JsonArray, and the callers add it under a fixed key. A missing template part
 * makes ids default to 0 and strings to empty. Optional ids are left out when zero. A section
 * whose feedback has no choice is returned as null, which Gson's add stores as JSON null.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.FeedbackResultVO
import com.telvilia.mobile.domain.review.model.dto.FeedbackStatus
import com.telvilia.mobile.domain.review.model.dto.SellerFeedbackResultVO
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class FeedbackResultFormBuilder : ResultFormBuilder {

    /**
     * Flattens the nested multi-choice map: each outer value is itself a collection of answers,
     * and every inner answer becomes one object. Two outer entries holding two answers and one
     * answer therefore give a three-element array, in map iteration order.
     */
    private fun buildSubQuestionAnswers(feedback: FeedbackResultVO): JsonArray {
        return JsonArray().apply {
            feedback.survey.multiChoice.values.forEach {
                it.values.forEach { multiChoiceAnswerVO ->
                    add(buildAnswerObject(multiChoiceAnswerVO.questionId, multiChoiceAnswerVO.answerId))
                }
            }
        }
    }

    /**
     * Shared by the sub-question and main-question paths so both send the same two keys. The
     * answer value is an answer id string, not free text.
     */
    private fun buildAnswerObject(questionId: Long, answerId: String): JsonObject {
        return JsonObject().apply {
            addProperty("questionId", questionId)
            addProperty("answer", answerId)
        }
    }

    /**
     * Emits bare path strings for the seller forms. buildAttachments sends richer objects for the
     * same images to the product form.
     */
    private fun buildUploadedFilePaths(feedback: FeedbackResultVO): JsonArray {
        return JsonArray().apply {
            feedback.attachment.images.values.forEach { imageVo ->
                add(imageVo.uploadedFilePath)
            }
        }
    }

    /**
     * Each image becomes an object with its path, its id under attachmentTemplateId, and its
     * caption. No images gives an empty array, not null.
     */
    private fun buildAttachments(feedback: FeedbackResultVO): JsonArray {
        return JsonArray().apply {
            feedback.attachment.images.values.forEach { imageVo ->
                add(JsonObject().apply {
                    addProperty("uploadedFilePath", imageVo.uploadedFilePath)
                    addProperty("attachmentTemplateId", imageVo.id)
                    addProperty("caption", imageVo.caption)
                })
            }
        }
    }


    private fun buildQuestionAnswer(
            feedback: SellerFeedbackResultVO, template: CustomerFeedbackTemplateVO?): JsonObject {
        // Starts empty so that a missing template, seller template or question still sends {}
        // under questionAnswer instead of null.
        var jso = JsonObject()
        template?.sellerTemplate?.question?.let { questionVO ->
            val answerText: String? = if (FeedbackStatus.POSITIVE == feedback.status) {
                questionVO.positiveDistractor?.id
            } else {
                questionVO.negativeDistractor?.id
            }

            // A missing distractor id is sent as an empty answer string instead of dropping the
            // question.
            jso = buildAnswerObject(questionVO.questionId, answerText ?: "")
        }
        return jso
    }

    /**
     * Builds the product part of the review-home form. The two ids checked for > 0 are left out
     * when zero or negative, while productId, rating, vendorItemId and orderId are always written.
     */
    private fun buildProductReviewSubmit(product: ReviewProductVO): JsonObject {
        return JsonObject().apply {
            if (product.completedOrderVendorItemId > 0) {
                addProperty("completedOrderVendorItemId", product.completedOrderVendorItemId)
            }

            addProperty("productId", product.productId)
            addProperty("rating", product.rating)
            addProperty("vendorItemId", product.vendorItemId)
            addProperty("orderId", product.orderId)

            if (product.reviewId > 0) {
                addProperty("reviewId", product.reviewId)
            }
        }
    }

    private fun buildProductReviewWriteSubmit(feedback: FeedbackResultVO, template: CustomerFeedbackTemplateVO?, token: String?, additionalAnswer: Map<Int, String>, productReviewId: Long): JsonObject? {
        // A zero rating sends no product section; the caller's add turns this null into JSON null.
        if (feedback.rating == 0) {
            return null
        }

        val product = template?.productTemplate?.product

        return JsonObject().apply {
            // Ids fall back to 0 when the template has no product, so these keys are always
            // present.
            addProperty("productId", product?.productId ?: 0L)
            addProperty("vendorItemId", product?.vendorItemId ?: 0L)
            addProperty("categoryId", product?.categoryId ?: 0L)

            // Only sent when a product exists and its id is non-zero.
            if (product != null && product.completedOrderVendorItemId != 0L) {
                addProperty("completedOrderVendorItemId", product.completedOrderVendorItemId)
            }

            addProperty("rating", feedback.rating)
            addProperty("title", feedback.comment.title ?: "")
            addProperty("content", feedback.comment.text ?: "")
            add("reviewSurveyAnswers", buildSurveyAnswers(additionalAnswer))
            add("attachments", buildAttachments(feedback))
            // A null token is written by Gson as JSON null; the path through buildResultForm
            // always passes a non-null one.
            addProperty("token", token)

            // reviewId is only sent when productReviewId is positive.
            if (productReviewId > 0) {
                addProperty("reviewId", productReviewId)
            }
        }
    }

    /**
     * Each entry maps key to reviewSurveyQuestionId and value to answer, so {3: "yes"} gives
     * [{"reviewSurveyQuestionId":3,"answer":"yes"}]. An empty map gives [].
     */
    private fun buildSurveyAnswers(additionalAnswer: Map<Int, String>): JsonArray {
        var jsonArray = JsonArray()

        for ((key, value) in additionalAnswer) {
            val jso = JsonObject().apply {
                addProperty("reviewSurveyQuestionId", key)
                addProperty("answer", value)
            }

            jsonArray.add(jso)
        }

        return jsonArray
    }

    /**
     * A NONE status sends no retail section. Otherwise the order and delivery fields come from the
     * seller template, defaulting to 0 or an empty string. The comment text, main answer,
     * sub-answers and uploaded paths are then added.
     */
    private fun buildRetailReviewWriteSubmit(
            feedback: SellerFeedbackResultVO, template: CustomerFeedbackTemplateVO?, token: String?): JsonObject? {
        if (FeedbackStatus.NONE == feedback.status) {
            return null
        }

        val sellerTemplate = template?.sellerTemplate
        return JsonObject().apply {
            addProperty("orderId", sellerTemplate?.orderId ?: 0L)
            addProperty("shipmentBoxId", sellerTemplate?.shipmentBoxId ?: 0L)
            addProperty("memberId", sellerTemplate?.memberId ?: 0L)
            addProperty("invoiceNumber", sellerTemplate?.invoiceNumber ?: "")
            addProperty("deliveryCompanyCode", sellerTemplate?.deliveryCompanyCode ?: "")
            addProperty("productId", sellerTemplate?.productId ?: 0L)
            addProperty("categoryId", sellerTemplate?.categoryId ?: 0L)

            // Both optional ids are only added when the seller template exists and the id is
            // non-zero.
            if (sellerTemplate != null && sellerTemplate.completedOrderVendorItemId != 0L) {
                addProperty("completedOrderVendorItemId", sellerTemplate.completedOrderVendorItemId)
            }

            if (sellerTemplate != null && sellerTemplate.sellerReviewId != 0L) {
                addProperty("sellerReviewId", sellerTemplate.sellerReviewId)
            }

            addProperty("content", feedback.feedbackResult.comment.text ?: "")
            add("questionAnswer", buildQuestionAnswer(feedback, template))
            add("subQuestionAnswers", buildSubQuestionAnswers(feedback.feedbackResult))
            add("uploadedFilePath", buildUploadedFilePaths(feedback.feedbackResult))
            addProperty("token", token)
        }
    }

    /**
     * Same shape as the retail section without the order, shipment, member, invoice and delivery
     * fields. It is built from the same feedback, so any non-NONE status fills both sections.
     */
    private fun buildThirdPartyReviewWriteSubmit(
            feedback: SellerFeedbackResultVO, template: CustomerFeedbackTemplateVO?, token: String?): JsonObject? {
        if (FeedbackStatus.NONE == feedback.status) {
            return null
        }

        val sellerTemplate = template?.sellerTemplate
        return JsonObject().apply {
            addProperty("productId", sellerTemplate?.productId ?: 0L)
            addProperty("categoryId", sellerTemplate?.categoryId ?: 0L)

            if (sellerTemplate != null && sellerTemplate.completedOrderVendorItemId != 0L) {
                addProperty("completedOrderVendorItemId", sellerTemplate.completedOrderVendorItemId)
            }

            if (sellerTemplate != null && sellerTemplate.sellerReviewId != 0L) {
                addProperty("sellerReviewId", sellerTemplate.sellerReviewId)
            }

            addProperty("content", feedback.feedbackResult.comment.text ?: "")
            add("questionAnswer", buildQuestionAnswer(feedback, template))
            add("subQuestionAnswers", buildSubQuestionAnswers(feedback.feedbackResult))
            add("uploadedFilePath", buildUploadedFilePaths(feedback.feedbackResult))
            addProperty("token", token)
        }
    }

    override fun buildResultForm(sellerFeedback: SellerFeedbackResultVO, productFeedback: FeedbackResultVO,
                                 template: CustomerFeedbackTemplateVO?, token: String,
                                 additionalAnswer: Map<Int, String>, productReviewId: Long): JsonObject {
        val sellerReviewSubmitForm = JsonObject().apply {
            // serviceType is null when the template or seller template is missing, and Gson writes
            // that as JSON null.
            addProperty("serviceType", template?.sellerTemplate?.serviceType)
            add("retailReviewWriteSubmit", buildRetailReviewWriteSubmit(sellerFeedback, template, token))
            add("thirdPartyReviewWriteSubmit", buildThirdPartyReviewWriteSubmit(sellerFeedback, template, token))
        }

        val resultForm = JsonObject().apply {
            add("sellerReviewWriteSubmit", sellerReviewSubmitForm)
            // The product section is built independently of the seller one, so either can be JSON
            // null while the other is filled.
            add("productReviewWriteSubmit", buildProductReviewWriteSubmit(productFeedback, template, token, additionalAnswer, productReviewId))
        }
        return resultForm
    }

    /**
     * Combines the submit type's enum name, the fixed REVIEW_HOME channel and the product section
     * from buildProductReviewSubmit.
     */
    override fun buildReviewSubmitForm(submitType: ReviewConstants.ReviewSubmitType, product: ReviewProductVO): JsonObject {
        return JsonObject().apply {
            addProperty("submitType", submitType.name)
            addProperty("channelType", ReviewConstants.ReviewChannelType.REVIEW_HOME.name)
            add("productReviewWriteSubmit", buildProductReviewSubmit(product))
        }
    }
}
