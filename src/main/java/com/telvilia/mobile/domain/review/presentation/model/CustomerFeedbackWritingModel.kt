/*
 * Holds the feedback text as a mutable field that starts out as an empty string.
 */
package com.telvilia.mobile.domain.review.presentation.model

class CustomerFeedbackWritingModel {

    var text: String = ""
}
