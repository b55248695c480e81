/*
 * Implements the image-search preprocessing repository by passing the bitmap and crop region
 * straight to the injected ImageCoordinatesTransformCalculator, so any cropping and saving, and
 * any failure, comes from that calculator's saveCroppedRegion.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import android.graphics.Bitmap
import android.graphics.RectF

import com.telvilia.mobile.domain.search.domain.repository.ImageSearchPreprocessRepository
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageCoordinatesTransformCalculator

/**
 * 이미지 전처리 및 검증을 위한 데이터 레포지토리 구현체.
 */
class ImageSearchPreprocessRepositoryImpl(
    private val transformCalculator: ImageCoordinatesTransformCalculator,
) : ImageSearchPreprocessRepository {
    override suspend fun cropAndSaveBitmapForValidation(
        bitmap: Bitmap,
        region: RectF,
    ) {
        // Calculator에 있는 로직을 위임 처리합니다.
        transformCalculator.saveCroppedRegion(bitmap, region)
    }
}
