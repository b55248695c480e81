/*
 * Declares a class with no members, state or behaviour.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.write

class CustomerFeedbackWritingModel
