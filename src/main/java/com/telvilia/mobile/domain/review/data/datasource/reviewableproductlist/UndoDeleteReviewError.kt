/*
 * Exception type whose only state is an optional message, overriding Throwable's message.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist

data class UndoDeleteReviewError (override val message: String? = null) : Exception()
