package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import android.graphics.Bitmap
import android.util.Size
import android.widget.ImageView

/**
 * 이미지 디코딩 결과.
 *
 * @param imageBitmap 이미지 bitmap
 * @param imageSourceType 이미지 데이터 종류
 * @param previewSize 썸네일 크기
 * @param previewScaleType 이미지 썸네일의 [ImageView.ScaleType]
 */
data class DecodeImageBitmapResult(val imageBitmap: Bitmap?, val imageSourceType: String, val previewSize: Size, val previewScaleType: ImageView.ScaleType)
