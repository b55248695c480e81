/*
 * Declares a single-result use case contract. It takes a media type, which defaults to images, and
 * answers with an untyped list of media items found on the device.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface GetDeviceMediaForReviewUseCase : SingleUseCase<GetDeviceMediaForReviewUseCase.Request, GetDeviceMediaForReviewUseCase.Response> {
    data class Request(val mediaType: MediaType = MediaType.IMAGE) : UseCaseContract.Request
    data class Response(val mediaItems: List<*>) : UseCaseContract.Response
}
