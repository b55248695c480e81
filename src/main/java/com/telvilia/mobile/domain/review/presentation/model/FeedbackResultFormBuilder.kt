/*
 * Turns review-writing results into Gson JSON request bodies for submission. Three build overloads
 * wrap a single ReviewProductVO into a productReviewWriteSubmit object tagged with channelType
 * REVIEW_HOME. The fourth build overload assembles a combined seller-plus-product form from the
 * user's feedback results and the loaded template. Each private helper returns a fresh JsonObject
 * or JsonArray that its caller nests under a fixed key, so no state is kept between calls. Two
 * feature-flag checks change which keys appear.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.abtest.ReviewABTest
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.FeedbackResultVO
import com.telvilia.mobile.domain.review.dto.FeedbackStatus
import com.telvilia.mobile.domain.review.dto.ReviewVideoInfoVO
import com.telvilia.mobile.domain.review.dto.SellerFeedbackResultVO
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class FeedbackResultFormBuilder : ResultFormBuilder {

    /**
     * Flattens the two-level multiChoice map into one array with a questionId/answer object for
     * each inner entry, in the maps' iteration order. An empty map gives an empty array, not null.
     */
    private fun buildMultiChoiceAnswers(feedbackResultVO: FeedbackResultVO): JsonArray {
        val arr = JsonArray()
        feedbackResultVO.survey.multiChoice.values.forEach { map ->
            map.values.forEach {
                arr.add(buildAnswerObject(it.questionId, it.answerId))
            }
        }
        return arr
    }

    /**
     * Both the multi-choice path and the seller-question path use this, so both emit the same
     * questionId and answer keys. The answer holds the answer id string, which may be empty.
     */
    private fun buildAnswerObject(questionId: Long, answerId: String) : JsonObject {
        val obj = JsonObject()
        obj.addProperty("questionId", questionId)
        obj.addProperty("answer", answerId)
        return obj
    }

    /**
     * Sends only each image's uploaded path string. buildAttachments instead wraps the path,
     * template id and caption in one object per image.
     */
    private fun buildUploadedFilePaths(feedbackResultVO: FeedbackResultVO): JsonArray {
        val arr = JsonArray()
        feedbackResultVO.attachment.images.values.forEach {
            arr.add(it.uploadedFilePath)
        }
        return arr
    }

    private fun buildAttachments(feedbackResultVO: FeedbackResultVO): JsonArray {
        val arr = JsonArray()
        feedbackResultVO.attachment.images.values.forEach {
            val obj = JsonObject()
            obj.addProperty("uploadedFilePath", it.uploadedFilePath)
            obj.addProperty("attachmentTemplateId", it.id)
            obj.addProperty("caption", it.caption)
            arr.add(obj)
        }
        return arr
    }

    private fun buildQuestionAnswer(
        sellerFeedbackResultVO: SellerFeedbackResultVO,
        feedbackTemplateVO: CustomerFeedbackTemplateVO?
    ): JsonObject {
        // Starts as an empty object, so a missing template, sellerTemplate or question gives {}
        // under questionAnswer instead of null.
        var questionAnswerObject = JsonObject()
        feedbackTemplateVO?.let { template ->
            template.sellerTemplate?.let { sellerTemplate ->
                sellerTemplate.question?.let { questionVO ->
                    val distractor = if (sellerFeedbackResultVO.status == FeedbackStatus.POSITIVE) questionVO.positiveDistractor else questionVO.negativeDistractor
                    // POSITIVE status picks the positive distractor and any other status picks the
                    // negative one. A missing distractor sends an empty answer string.
                    questionAnswerObject = buildAnswerObject(questionVO.questionId, distractor?.id ?: "")
                }
            }
        }
        return questionAnswerObject
    }

    /**
     * Builds the per-product body for the single-product build overloads. Ids of zero or less are
     * left out instead of sent, and content is added only when review text is passed in.
     */
    private fun buildProductSubmit(reviewProduct: ReviewProductVO, content: String? = null): JsonObject {
        val reviewProductObject = JsonObject()
        if (reviewProduct.completedOrderVendorItemId > 0L) {
            reviewProductObject.addProperty("completedOrderVendorItemId", reviewProduct.completedOrderVendorItemId)
        }
        reviewProductObject.addProperty("productId", reviewProduct.productId)
        reviewProductObject.addProperty("rating", reviewProduct.rating)
        reviewProductObject.addProperty("vendorItemId", reviewProduct.vendorItemId)
        reviewProductObject.addProperty("orderId", reviewProduct.orderId)
        if (reviewProduct.reviewId > 0L) {
            reviewProductObject.addProperty("reviewId", reviewProduct.reviewId)
        }

        content?.let { str->
            reviewProductObject.addProperty("content",str)
        }

        reviewProduct.reviewCount?.let {
            reviewProductObject.addProperty("reviewCount", it.toInt())
        }

        // demand and incentivizeInfo are only presence markers: a non-null value adds the flag as
        // true, and null leaves the key out, so false is never sent.
        reviewProduct.demand?.let {
            reviewProductObject.addProperty("isDemand", true)
        }

        reviewProduct.incentivizeInfo?.let {
            reviewProductObject.addProperty("isIncentivizedItem", true)
        }


        return reviewProductObject
    }

    /**
     * Builds the product half of the combined form from the user's answers, the product template
     * and any existing review id.
     */
    private fun buildProductReview(
        productFeedbackResultVO: FeedbackResultVO,
        feedbackTemplateVO: CustomerFeedbackTemplateVO?,
        token: String?,
        additionalAnswer: Map<Number, String>,
        reviewId: Long
    ): JsonObject? {
        // A rating of 0 means no product review was given. Returning null makes the caller's add
        // store JSON null under productReviewWriteSubmit.
        if (productFeedbackResultVO.rating == 0) return null
        val productTemplate = feedbackTemplateVO?.productTemplate
        val reviewForm = productTemplate?.product
        val productFeedbackObject = JsonObject()
        // If template data is missing, each id falls back to 0, so these three keys are always
        // present.
        productFeedbackObject.addProperty("productId", reviewForm?.productId ?: 0L)
        productFeedbackObject.addProperty("vendorItemId", reviewForm?.vendorItemId ?: 0L)
        productFeedbackObject.addProperty("categoryId", reviewForm?.categoryId ?: 0L)
        // Unlike buildProductSubmit, this sends any nonzero value, negative ones included.
        reviewForm?.let { reviewForm ->
            if (reviewForm.completedOrderVendorItemId != 0L)
                productFeedbackObject.addProperty("completedOrderVendorItemId", reviewForm.completedOrderVendorItemId)
        }
        productFeedbackObject.addProperty("rating", productFeedbackResultVO.rating)
        productFeedbackObject.addProperty("title", productFeedbackResultVO.comment.title ?: "")
        productFeedbackObject.addProperty("content", productFeedbackResultVO.comment.text ?: "")

        productFeedbackObject.add("reviewSurveyAnswers", buildSurveyAnswers(additionalAnswer))
        productFeedbackObject.add("attachments", buildAttachments(productFeedbackResultVO))

        // videoAttachments appears only when this flag check returns true. Otherwise the key is
        // absent, not an empty array.
        if (ReviewABTest.isAddContentOnReviewWriteEnabled()) {
            productFeedbackObject.add("videoAttachments", buildVideoAttachments(productFeedbackResultVO))
        }
        
        // Gson's addProperty writes a null token as JSON null instead of skipping the key, and the
        // same holds for orderId below.
        productFeedbackObject.addProperty("token", token)
        if (reviewId > 0) {
            productFeedbackObject.addProperty("reviewId", reviewId)
        }
        // orderId comes from reviewContent, not from the product form. It is null when either
        // template level is missing.
        productFeedbackObject.addProperty("orderId", productTemplate?.reviewContent?.orderId)
        productFeedbackObject.addProperty("isTextLengthMet", productFeedbackResultVO.isTextLengthMet)
        productFeedbackObject.addProperty("isImageCountMet", productFeedbackResultVO.isImageCountMet)

        return productFeedbackObject
    }

    /**
     * Builds one object per map entry, and each Number key is written as a JSON number under
     * reviewSurveyQuestionId.
     */
    private fun buildSurveyAnswers(additionalAnswer: Map<Number, String>) : JsonArray{
        val arr = JsonArray()
        additionalAnswer.forEach {
            val obj = JsonObject()
            obj.addProperty("reviewSurveyQuestionId", it.key)
            obj.addProperty("answer", it.value)
            arr.add(obj)
        }
        return arr
    }

    /**
     * Builds the retail variant of the seller review. NONE status means no seller feedback, so
     * null is returned and the caller stores it as JSON null.
     */
    private fun buildRetailSubmit(
        sellerFeedbackResultVO: SellerFeedbackResultVO,
        feedbackTemplateVO: CustomerFeedbackTemplateVO?,
        token: String?
    ): JsonObject? {
        if (sellerFeedbackResultVO.status == FeedbackStatus.NONE) return null
        val sellerTemplate = feedbackTemplateVO?.sellerTemplate
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", sellerTemplate?.orderId ?: 0L)
        jsonObject.addProperty("shipmentBoxId", sellerTemplate?.shipmentBoxId ?: 0L)
        // memberId is sent only while the member-migration flag check returns false.
        if(!CommonABTest.isReviewMemberSrlMigrationEnabled()) jsonObject.addProperty("memberId", sellerTemplate?.memberId ?: 0L)
        jsonObject.addProperty("invoiceNumber", sellerTemplate?.invoiceNumber ?: "")
        jsonObject.addProperty("deliveryCompanyCode", sellerTemplate?.deliveryCompanyCode ?: "")
        jsonObject.addProperty("productId", sellerTemplate?.productId ?: 0L)
        jsonObject.addProperty("categoryId", sellerTemplate?.categoryId ?: 0L)
        // Elvis binds tighter than !=, so this reads (id ?: 0L) != 0L. A null template or a 0 id
        // skips the key; for example, id 0 is skipped and id 42 sends 42.
        if (sellerTemplate?.completedOrderVendorItemId ?: 0L != 0L) {
            jsonObject.addProperty("completedOrderVendorItemId",sellerTemplate?.completedOrderVendorItemId)
        }
        if (sellerTemplate?.sellerReviewId ?: 0L != 0L) {
            jsonObject.addProperty("sellerReviewId",sellerTemplate?.sellerReviewId)
        }
        jsonObject.addProperty("content", sellerFeedbackResultVO.feedbackResult.comment.text ?: "")
        jsonObject.add("questionAnswer", buildQuestionAnswer(sellerFeedbackResultVO, feedbackTemplateVO))
        jsonObject.add("subQuestionAnswers", buildMultiChoiceAnswers(sellerFeedbackResultVO.feedbackResult))
        jsonObject.add("uploadedFilePath", buildUploadedFilePaths(sellerFeedbackResultVO.feedbackResult))
        jsonObject.addProperty("token", token)
        return jsonObject
    }

    /**
     * Same as the retail body minus the order, shipment, member, invoice and delivery fields. Both
     * variants are built from the same input for any non-NONE status, and the seller form carries
     * both.
     */
    private fun buildThirdPartySubmit(
        sellerFeedbackResultVO: SellerFeedbackResultVO,
        feedbackTemplateVO: CustomerFeedbackTemplateVO?,
        token: String?
    ): JsonObject? {
        if (sellerFeedbackResultVO.status == FeedbackStatus.NONE) return null
        val sellerTemplate = feedbackTemplateVO?.sellerTemplate
        val jsonObject = JsonObject()
        jsonObject.addProperty("productId", sellerTemplate?.productId ?: 0L)
        jsonObject.addProperty("categoryId", sellerTemplate?.categoryId ?: 0L)
        if (sellerTemplate?.completedOrderVendorItemId ?: 0L != 0L) {
            jsonObject.addProperty("completedOrderVendorItemId",sellerTemplate?.completedOrderVendorItemId)
        }
        if (sellerTemplate?.sellerReviewId ?: 0L != 0L) {
            jsonObject.addProperty("sellerReviewId",sellerTemplate?.sellerReviewId)
        }
        jsonObject.addProperty("content", sellerFeedbackResultVO.feedbackResult.comment.text ?: "")
        jsonObject.add("questionAnswer", buildQuestionAnswer(sellerFeedbackResultVO, feedbackTemplateVO))
        jsonObject.add("subQuestionAnswers", buildMultiChoiceAnswers(sellerFeedbackResultVO.feedbackResult))
        jsonObject.add("uploadedFilePath", buildUploadedFilePaths(sellerFeedbackResultVO.feedbackResult))
        jsonObject.addProperty("token", token)
        return jsonObject
    }

    /**
     * Keeps only videos whose status is not NEW and sends just their attachmentId. For example,
     * three videos with one NEW give a two-element array.
     */
    private fun buildVideoAttachments(productFeedbackResultVO: FeedbackResultVO): JsonArray {
        val arr = JsonArray()
        val videoList = ArrayList<ReviewVideoInfoVO>()
        productFeedbackResultVO.attachment.videos.values.forEach {
            if(it.reviewVideoStatus != ReviewVideoInfoVO.ReviewVideoStatus.NEW) {
                videoList.add(it)
            }
        }
        videoList.forEach {
            val obj = JsonObject()
            obj.addProperty("attachmentId", it.attachmentId)
            arr.add(obj)
        }
        return arr
    }

    /**
     * Builds the minimal single-product form, with no pageName and no review text.
     */
    override fun build(
        submitType: ReviewConstants.ReviewSubmitType,
        product: ReviewProductVO
    ): JsonObject {
        val reviewProductForm = JsonObject()
        reviewProductForm.addProperty("submitType", submitType.name)
        reviewProductForm.addProperty("channelType", "REVIEW_HOME")
        reviewProductForm.add("productReviewWriteSubmit", buildProductSubmit(product, null))
        return reviewProductForm
    }

    /**
     * Same as the two-argument build, plus pageName.
     */
    override fun build(
        submitType: ReviewConstants.ReviewSubmitType,
        pageName: ReviewConstants.ReviewPageName,
        product: ReviewProductVO
    ): JsonObject {
        val reviewProductForm = JsonObject()
        reviewProductForm.addProperty("submitType", submitType.name)
        reviewProductForm.addProperty("channelType", "REVIEW_HOME")
        reviewProductForm.addProperty("pageName", pageName.name)
        reviewProductForm.add("productReviewWriteSubmit", buildProductSubmit(product, null))
        return reviewProductForm
    }

    /**
     * Builds the combined submission: a sellerReviewWriteSubmit object with serviceType and both
     * seller variants, plus the product review. Each seller variant can be JSON null when no
     * seller status was given, and the product review can be JSON null when there is no rating.
     */
    override fun build(
        sellerFeedback: SellerFeedbackResultVO,
        productFeedback: FeedbackResultVO,
        feedbackTemplateVO: CustomerFeedbackTemplateVO?,
        pageName: ReviewConstants.ReviewPageName,
        token: String,
        additionalAnswer: Map<Number, String>,
        reviewId: Long,
        skipCompletionPage: Boolean,
        submitType: String?
    ): JsonObject {
        val form = JsonObject()
        val sellerFeedbackForm = JsonObject()
        sellerFeedbackForm.addProperty("serviceType", feedbackTemplateVO?.sellerTemplate?.serviceType)
        sellerFeedbackForm.add("retailReviewWriteSubmit", buildRetailSubmit(sellerFeedback, feedbackTemplateVO, token))
        sellerFeedbackForm.add("thirdPartyReviewWriteSubmit", buildThirdPartySubmit(sellerFeedback, feedbackTemplateVO, token))
        // Here submitType is a raw string and is left out when null or empty. The other overloads
        // always send an enum name.
        if (!submitType.isNullOrEmpty()) {
            form.addProperty("submitType", submitType)
        }
        form.addProperty("pageName", pageName.name)
        form.addProperty("skipCompletionPage", skipCompletionPage)
        form.add("sellerReviewWriteSubmit", sellerFeedbackForm)
        form.add("productReviewWriteSubmit", buildProductReview(productFeedback, feedbackTemplateVO, token, additionalAnswer, reviewId))

        return form
    }

    /**
     * Same as the two-argument build, but passes reviewText through as content.
     */
    override fun build(
        submitType: ReviewConstants.ReviewSubmitType,
        product: ReviewProductVO,
        reviewText: String
    ): JsonObject {
        val reviewProductForm = JsonObject()
        reviewProductForm.addProperty("submitType", submitType.name)
        reviewProductForm.addProperty("channelType", "REVIEW_HOME")
        reviewProductForm.add("productReviewWriteSubmit", buildProductSubmit(product, reviewText))
        return reviewProductForm
    }
}
