/*
 * Two kinds of feedback template: seller or product.
 */
package com.telvilia.mobile.domain.review.model

enum class FeedbackTemplateType {
    SELLER,
    PRODUCT
}
