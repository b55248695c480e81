/*
 * Declares the gallery profile upload use case. invoke returns nothing, and Params holds upload
 * info that may be null plus the bitmap.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import android.graphics.Bitmap
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.foundation.arch.UseCase

interface UploadProfileFromGalleryUseCase : UseCase {

    operator fun invoke(params: Params)

    data class Params(
        val fileUploadInfoVO: FileUploadInfoVO?,
        val bitmap: Bitmap
    )
}
