package com.telvilia.mobile.domain.search.presentation.view.util

import android.graphics.Bitmap
import android.graphics.RectF

object BitmapCropUtil {

    /**
     * 정규화된 바운딩 박스 좌표([RectF])를 사용하여 원본 이미지를 자릅니다.
     *
     * @param normalizedBoundingBox 상대 좌표 (0.0f~1.0f)
     * @param sourceBitmap 자를 원본 이미지
     * @return 잘린 이미지
     */
    fun cropBitmap(
        normalizedBoundingBox: RectF,
        sourceBitmap: Bitmap,
    ): Bitmap {
        // Fails with IllegalArgumentException before any pixel is read.
        require(!sourceBitmap.isRecycled) { "Source bitmap is recycled" }

        val imageWidth = sourceBitmap.width
        val imageHeight = sourceBitmap.height

        // Fractions are scaled, truncated and clamped to the image edges, so values outside 0..1
        // are tolerated. Example: left 0.25 on a 400-px width gives 100.
        val startX = (normalizedBoundingBox.left * imageWidth).toInt().coerceIn(0, imageWidth)
        val startY = (normalizedBoundingBox.top * imageHeight).toInt().coerceIn(0, imageHeight)
        val endX = (normalizedBoundingBox.right * imageWidth).toInt().coerceIn(0, imageWidth)
        val endY = (normalizedBoundingBox.bottom * imageHeight).toInt().coerceIn(0, imageHeight)

        // 너비/높이 계산 (음수 방지 및 최소 1픽셀 보장)
        val width = (endX - startX).coerceAtLeast(1)
        val height = (endY - startY).coerceAtLeast(1)

        if (width <= 0 || height <= 0) {
            throw IllegalArgumentException("Invalid crop dimensions: width=$width, height=$height")
        }

        // The crop starts at (startX, startY); a box whose right edge lies left of its left edge
        // still yields a 1-pixel-wide crop.
        return Bitmap.createBitmap(sourceBitmap, startX, startY, width, height)
    }
}
