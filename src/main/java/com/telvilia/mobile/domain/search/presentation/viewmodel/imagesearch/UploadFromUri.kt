/*
 * Follows the same pre-upload path as uploadPreprocessedBitmap: only the preprocessed input image
 * is sent to the use case.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import com.telvilia.mobile.domain.search.domain.usecase.PreProcessingResult

/**
 * ImageSearchViewModel + URI Upload
 */
internal suspend fun ImageSearchViewModel.uploadPreprocessedUri(
    preprocessingResult: PreProcessingResult
) {
    imageSearchUseCase.preUploadImage(preprocessingResult.inputImage)
}
