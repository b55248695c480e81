/*
 * Checks a parsed customer feedback template response for missing or empty parts and logs each
 * problem to the validator as an AbnormalResponseException keyed by a field path. validate runs
 * three checks in a fixed order: the customer template itself, then its seller template, then its
 * product template. No check stops the others, so one response can log several exceptions. A
 * missing seller or product template is skipped without any log.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.ProductFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.SellerFeedbackTemplateVO
import com.telvilia.mobile.network.HttpRequestVO

class CustomerFeedbackTemplateValidationEntry : ReviewValidationEntry {

    /**
     * Acts only when the parsed object is a CustomerFeedbackTemplateVO; other types, the parse
     * flag and the raw response string are ignored.
     */
    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        o: Any?,
        request: HttpRequestVO,
        isParseNecessary: Boolean,
        responseString: String?
    ) {
        when (o) {
            is CustomerFeedbackTemplateVO -> {
                val customerFeedbackTemplate = o
                validateCustomerTemplate(
                    validator,
                    domain,
                    request.url,
                    customerFeedbackTemplate as CustomerFeedbackTemplateVO
                )
                // The seller and product templates are passed as nullable, and each checking
                // method handles its own null.
                validateSellerTemplate(validator, domain, request.url, customerFeedbackTemplate.sellerTemplate)
                validateProductTemplate(validator, domain, request.url, customerFeedbackTemplate.productTemplate)
            }
        }
    }

    private fun validateCustomerTemplate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        vo: CustomerFeedbackTemplateVO
    ) {
        // Starts at -1 so a null title list can be told apart from an empty one: getErrorType
        // receives -1 for null and 0 for empty. For example, a title list with no entries logs
        // getErrorType(0).
        var titleSize = -1
        val title = vo.title
        if (title != null) {
            titleSize = title.size
        }
        if (titleSize <= 0) {
            validator.logException(
                domain,
                url,
                AbnormalResponseException.create("title",
                    getErrorType(titleSize)
                )
            )
        }
        // A missing submit button is logged with the fixed type "nil", whatever the title check
        // found.
        if (vo.submitButton == null) {
            validator.logException(
                domain,
                url,
                AbnormalResponseException.create("submitButton", "nil"
                )
            )
        }
    }

    private fun validateSellerTemplate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        vo: SellerFeedbackTemplateVO?
    ) {
        // A null seller template logs nothing and skips the question checks; inside the block each
        // field is checked separately.
        vo?.let {
            if (vo?.title == null) {
                val descKey = "sellerReviewWriteTemplateDto.title"
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create(descKey, "nil"
                    )
                )
            }

            // An id of 0 is treated as absent and logged as "nil", so an id of 0 never passes this
            // check.
            if (vo?.completedOrderVendorItemId == 0L) {
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create("completedOrderVendorItemId", "nil"
                    )
                )
            }

            if (vo?.seller == null) {
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create("seller", "nil"
                    )
                )
            }
            // Runs after the seller's own fields, and only for a non-null seller template.
            validateSellerQuestion(validator, domain, url, vo)
        }
    }

    /**
     * Checks the seller's main question and its two follow-up questions; the follow-ups are
     * checked whether or not the main question exists.
     */
    private fun validateSellerQuestion(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        vo: SellerFeedbackTemplateVO
    ) {
        // A null question logs one "question" entry and skips its message and distractor checks.
        if (vo.question == null) {
            validator.logException(
                domain,
                url,
                AbnormalResponseException.create("question", "nil"
                )
            )
        } else {
            // Uses the same -1 start as the title check: a null message list logs getErrorType(-1)
            // and an empty one logs getErrorType(0).
            var questionMessageSize = -1
            val questionMessage = vo.question!!.questionMessage
            if (questionMessage != null) {
                questionMessageSize = questionMessage.size
            }
            if (questionMessageSize <= 0) {
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create("question.questionMessage",
                        getErrorType(questionMessageSize)
                    )
                )
            }
            // Each distractor is checked on its own, so a question missing both logs two entries.
            val positiveDistractor = vo.question!!.positiveDistractor
            if (positiveDistractor == null) {
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create("question.positiveDistractor", "nil"
                    )
                )
            }
            val negativeDistractor = vo.question!!.negativeDistractor
            if (negativeDistractor == null) {
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create("question.negativeDistractor", "nil"
                    )
                )
            }
        }

        // The positive follow-up is checked only for presence, unlike the negative one below.
        val positiveSubQuestion = vo.positiveSubQuestion
        if (positiveSubQuestion == null) {
            validator.logException(
                domain,
                url,
                AbnormalResponseException.create("positiveSubQuestion", "nil"
                )
            )
        }

        val negativeSubQuestion = vo.negativeSubQuestion
        if (negativeSubQuestion == null) {
            validator.logException(
                domain,
                url,
                AbnormalResponseException.create("negativeSubQuestion", "nil"
                )
            )
        } else {
            // Stays -1 when either the nested question or its distractors list is null, so both
            // cases log the same type. A list of three distractors gives 3 and logs nothing.
            var questionSize = -1
            val question = vo.negativeSubQuestion!!.question
            if (question != null) {
                val distractors = question.distractors
                if (distractors != null) {
                    questionSize = distractors.size
                }
            }
            if (questionSize <= 0) {
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create("negativeSubQuestion.question.distractors",
                        getErrorType(questionSize)
                    )
                )
            }
        }
    }

    /**
     * Checks the product template's title, product, product id and write template one by one; each
     * nested check runs only when its parent is present.
     */
    private fun validateProductTemplate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        vo: ProductFeedbackTemplateVO?
    ) {
        // A null product template logs nothing.
        vo?.let {
            if (vo?.title == null) {
                val descKey = "productReviewWriteTemplateDto.title"
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create(descKey, "nil"
                    )
                )
            }
            // The log key for a missing product is "completedOrderVendorItem", not the property
            // name.
            if (vo?.product == null) {
                val descKey = "completedOrderVendorItem"
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create(descKey, "nil"
                    )
                )
            } else {
                // As with the seller id, an id of 0 is logged as "nil".
                val completedOrderVendorItemId = vo?.product!!.completedOrderVendorItemId
                if (completedOrderVendorItemId == 0L) {
                    val completedOrderVendorItemDescKey = "completedOrderVendorItem.completedOrderVendorItemId"
                    validator.logException(
                        domain,
                        url,
                        AbnormalResponseException.create(completedOrderVendorItemDescKey, "nil"
                        )
                    )
                }
            }
            if (vo?.writeTemplate == null) {
                val templateDescKey = "reviewTemplateDto"
                validator.logException(
                    domain,
                    url,
                    AbnormalResponseException.create(templateDescKey, "nil"
                    )
                )
            } else {
                // Follows the same rule as the other list checks: -1 for a missing question list
                // and 0 for an empty one, both logged through getErrorType.
                var multipleChoiceSize = -1
                val reviewSurveyMultipleChoiceQuestionList = vo?.writeTemplate!!.reviewSurveyMultipleChoiceQuestionList
                if (reviewSurveyMultipleChoiceQuestionList != null) {
                    multipleChoiceSize = reviewSurveyMultipleChoiceQuestionList.size
                }
                if (multipleChoiceSize <= 0) {
                    val multipleKey = "reviewTemplateDto.reviewSurveyMultipleChoiceQuestionList"
                    validator.logException(
                        domain,
                        url,
                        AbnormalResponseException.create(multipleKey,
                            getErrorType(multipleChoiceSize)
                        )
                    )
                }
            }
        }
    }
}
