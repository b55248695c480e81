package com.telvilia.mobile.domain.sdp.presentation.view.widget.producthightlightandsummay

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 글자 간 간격을 지정된 폭(spacing)만큼 적용하는 커스텀 스팬입니다.
 *
 * @property spacing 글자 간 간격(px)
 */
class LetterSpacingSpan(private val spacing: Int) : ReplacementSpan() {

    /**
     * 실제로 텍스트를 Canvas에 그리는 메서드입니다.
     * 지정된 start~end 범위의 각 글자를 지정된 spacing 만큼 떨어뜨려서 출력합니다.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Each character is drawn alone and followed by spacing, so the gap also follows the last
        // one, as getSize counts it.
        var currentX = x
        for (i in start until end) {
            canvas.drawText(text, i, i + 1, currentX, y.toFloat(), paint)
            currentX += paint.measureText(text, i, i + 1) + spacing
        }
    }

    /**
     * 이 스팬이 차지하는 너비(size)를 계산합니다.
     * 실제 텍스트 길이 + (spacing * 글자 수) 로 계산합니다.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Example: two characters 10 px wide with spacing 4 give 28 px; the fraction is truncated.
        return (paint.measureText(text, start, end) + (spacing * (end - start))).toInt()
    }

}
