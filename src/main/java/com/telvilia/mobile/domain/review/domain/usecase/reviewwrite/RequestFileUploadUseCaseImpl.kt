/*
 * Passes a file upload request parameter straight to the write repository. It returns whatever
 * that call yields, with no mapping or checks.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository
import com.telvilia.mobile.domain.review.dto.FileUploadRequestParam

class RequestFileUploadUseCaseImpl(private val repository: ReviewWriteRepository) : RequestFileUploadUseCase {

    override fun invoke(params: FileUploadRequestParam) =
        repository.requestFileUpload(params)
}
