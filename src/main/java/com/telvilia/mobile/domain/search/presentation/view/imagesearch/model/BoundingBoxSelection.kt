/*
 * Holds one bounding-box selection over an image preview: a selection rectangle, a normalized
 * rectangle, the preview size and scale type they go with, and where the selection came from.
 * Plain construction defaults to a manual, user-created selection.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch.model

import android.graphics.RectF
import android.util.Size
import android.widget.ImageView

/**
 * 바운딩박스 선택영역 정보를 담는다. (개체구분)
 */
data class BoundingBoxSelection(
    val selectionRect: RectF,
    val normalizedRect: RectF,
    val previewSize: Size,
    val previewScaleType: ImageView.ScaleType,
    val selectionSource: SelectionSource = SelectionSource.MANUAL, // 선택 구역이 수동인지, cv 에서 자동인지 여부
    val isCreatedByUser: Boolean = true, // 사용자 추가에 의한 수동선택 여부
) {
    companion object {
        /**
         * Sets both origin fields together, to SYSTEM and false, so callers need not keep the two
         * consistent by hand.
         */
        fun createSystemSelection(
            selectionRect: RectF,
            normalizedRect: RectF,
            previewSize: Size,
            previewScaleType: ImageView.ScaleType
        ) = BoundingBoxSelection(
            selectionRect = selectionRect,
            normalizedRect = normalizedRect,
            previewSize = previewSize,
            previewScaleType = previewScaleType,
            selectionSource = SelectionSource.SYSTEM,
            isCreatedByUser = false
        )
    }
}
