package com.telvilia.mobile.ads.dco.core.engine.property.processor

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.border
import com.telvilia.mobile.ads.dco.core.model.cornerRadius
import com.telvilia.mobile.ads.dco.core.model.image
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxFloat
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.toArgbColor

/**
 * **ImageViewProcessor (이미지 전용 처리 체계)**
 *
 * 모델 데이터의 `cornerRadius`, `image`, `border`, `scaleType` 등을 맵핑하여 DcoImageView 를 제어합니다.
 */
class ImageViewProcessor(
    private val imageBinder: DcoImageBinder?,
) {
    /**
     * 이미지 비율(ratio)에 맞춰 WRAP_CONTENT 인 높이 또는 너비를 측정된 크기로부터 계산합니다.
     */
    private fun applyAspectRatio(view: DcoImageView, dcoItem: DcoItem) {
        // Without layout params there is nothing to resize, so the ratio step is skipped.
        val currentLayoutParams = view.layoutParams ?: return
        val aspect = dcoItem.image()?.ratio ?: return
        
        // Height wins: width 300 with ratio 0.5 gives height 150. Width is derived only if that
        // branch fails; height 150 with ratio 0.5 gives width 300, and aspect > 0 guards the
        // division.
        when {
            view.width > 0 && currentLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ->
                currentLayoutParams.height = (view.width * aspect).toInt()
            
            aspect > 0f && view.height > 0 && currentLayoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ->
                currentLayoutParams.width = (view.height / aspect).toInt()
        }
    }

    fun applyImage(
        view: DcoImageView,
        dcoItem: DcoItem
    ) {
        // 1. 테두리 곡률 (Corner Radius) 제어
        dcoItem.cornerRadius()?.let { radiusInfo ->
            view.setRadius(
                radiusInfo.leftTop.dpToPx(view.context),
                radiusInfo.rightTop.dpToPx(view.context),
                radiusInfo.rightBottom.dpToPx(view.context),
                radiusInfo.leftBottom.dpToPx(view.context)
            )
        }

        // 2. 스타일 매핑 규격 (ScaleType)
        val imgInfo = dcoItem.image()
        val scale = imgInfo?.scaleType
        // Without a scale type the current one is kept and the bounds follow the drawable's own
        // proportions instead.
        if (imgInfo != null && scale != null) {
            view.scaleType = scale
        } else {
            view.adjustViewBounds = true
        }

        // 3. 가로세로 비율 동적 보정 (View 의 크기가 확정된 지연(post) 타이밍에 수행)
        view.post {
            applyAspectRatio(view, dcoItem)
        }

        // 4. 이미지 바인딩
        // 4.1. 이미지 적용 가부(visibility) 파악
        val imagePath = imgInfo?.path
        if (imgInfo != null && imageBinder != null && !imagePath.isNullOrEmpty()) {
            // Only an exact "MAIN_IMAGE" data part is flagged as the main image to the binder.
            val isMainImage = dcoItem.dataParts == "MAIN_IMAGE"
            imageBinder.bindImage(view, imagePath, imgInfo.ttiKey, isMainImage)
            view.visibility = View.VISIBLE
        } else {
            // 빈 데이터이거나 바인더가 정의되지 않았을 시 비노출
            view.visibility = View.GONE
        }

        // 5. 이미지 틴트 적용 및 해제
        imgInfo?.tint?.let { tintInfo ->
            view.setColorFilter(tintInfo.toArgbColor())
        } ?: view.clearColorFilter()

        // 6. 외곽선 테두리 제어 (Border)
        dcoItem.border()?.let { borderInfo ->
            if (borderInfo.width.floatOrZero() > 0f) {
                // A width of zero or less skips this, leaving any border already on the view
                // unchanged.
                view.setBorder(
                    borderInfo.width.dpToPxFloat(view.context),
                    borderInfo.color.toArgbColor()
                )
            }
        }
    }
}
