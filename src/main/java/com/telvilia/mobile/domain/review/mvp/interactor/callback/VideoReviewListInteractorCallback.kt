/*
 * Declares an empty callback type with no methods for video review list interactors.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback

interface VideoReviewListInteractorCallback
