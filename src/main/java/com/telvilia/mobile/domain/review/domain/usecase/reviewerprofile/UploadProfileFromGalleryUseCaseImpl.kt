/*
 * Starts a profile image upload through the repository, but only when upload info is present.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ProfileImageUploadRepository

class UploadProfileFromGalleryUseCaseImpl(
    private val repository: ProfileImageUploadRepository
) :
    UploadProfileFromGalleryUseCase {

    override fun invoke(params: UploadProfileFromGalleryUseCase.Params) {
        // If the upload info is null, the call ends silently: nothing is uploaded, no error is
        // raised and the bitmap is ignored.
        val targetInfo = params.fileUploadInfoVO ?: return
        repository.uploadProfileImage(targetInfo, params.bitmap)
    }
}
