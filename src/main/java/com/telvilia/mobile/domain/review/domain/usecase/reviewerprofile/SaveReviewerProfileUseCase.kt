/*
 * Declares the profile save use case and its input: a token, an optional image path and a flag
 * marking the image as private.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface SaveReviewerProfileUseCase : CompletableUseCase<SaveReviewerProfileUseCase.Params> {

    data class Params(val token: String,
                      val path: String?,
                      val isPrivateImage: Boolean) {
        /**
         * The output matches the format a data class generates by default for these three fields.
         */
        override fun toString(): String {
            return "Params(token=$token, path=$path, isPrivateImage=$isPrivateImage)"
        }
    }
}
