/*
 * Passes a preprocessed input image to the search use case's pre-upload step, and the caller
 * suspends until that call returns.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import com.telvilia.mobile.domain.search.domain.usecase.PreProcessingResult

/**
 * ImageSearchViewModel + Bitmap Upload
 */
internal suspend fun ImageSearchViewModel.uploadPreprocessedBitmap(
    preprocessingResult: PreProcessingResult
) {
    imageSearchUseCase.preUploadImage(preprocessingResult.inputImage)
}
