/*
 * Loads upload info for one id by passing it to the repository as a single-element list.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository

class LoadFileUploadInfoUseCaseImpl(private val repository: ReviewWriteRepository) : LoadFileUploadInfoUseCase {

    override fun invoke(params: LoadFileUploadInfoUseCase.Params) =
        repository.loadFileUploadInfo(listOf(params.uploadInfoId))
}
