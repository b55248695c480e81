/*
 * Draws the ID OCR camera guide: a dark overlay covering the preview except for a rounded guide
 * window, plus a stroked outline of that window. initOverlayView builds both paths and paints,
 * scaled to the current view width. onDrawCanvas only picks the outline color and draws. It shows
 * whatever the last initOverlayView built, and nothing before that, since both paths start empty.
 */
package com.telvilia.mobile.payment.internal.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.telvilia.mobile.payment.R
import com.dalvebex.idcr.AndroidConfig
import com.dalvebex.reader.RectViewLayer

@SuppressLint("ViewConstructor")
class RocketPayIdOcrRectViewLayer(
    context: Context,
    attrs: AttributeSet?,
    config: AndroidConfig,
) : RectViewLayer(context, attrs, config) {

    companion object {
        const val CORNER_VALUE_SIZE = 8
        const val GUIDE_CORNER_RADIUS = 16
        const val GUIDELINE_WIDTH = 3
        const val WIDTH_SIDE_SIZE = 2
    }

    private val overlayPath: Path = Path()
    private var overlayPaint: Paint = Paint()

    private val guidePath: Path = Path()
    private var guidePaint: Paint = Paint()

    override fun initOverlayView(guide: Rect, cameraPreviewRect: Rect, guideSize: Int) {
        // Scale unit for a 448-wide layout: an 896 px wide view gives 2, so the corner radius is
        // 32 px and the stroke is 6 px.
        val dp = width.toFloat() / 448

        val cornerRadius = GUIDE_CORNER_RADIUS * dp
        val rx = FloatArray(CORNER_VALUE_SIZE) { cornerRadius }

        val guideF = RectF(guide)

        overlayPath.reset()
        // With even-odd filling, the area inside both the preview rectangle and the round guide is
        // covered twice and stays unfilled, which cuts the window out of the overlay.
        overlayPath.fillType = Path.FillType.EVEN_ODD
        overlayPath.addRect(RectF(this.cameraPreviewRect), Path.Direction.CW)
        overlayPath.addRoundRect(guideF, rx, Path.Direction.CW)
        overlayPath.close()

        overlayPaint.reset()
        overlayPaint.color = resources.getColor(R.color.black_alpha_b2)
        overlayPaint.clearShadowLayer()

        guidePath.reset()
        guidePath.addRoundRect(guideF, rx, Path.Direction.CW)
        guidePath.close()

        guidePaint.reset()
        guidePaint.clearShadowLayer()
        guidePaint.style = Paint.Style.STROKE
        guidePaint.strokeWidth = GUIDELINE_WIDTH * dp
    }

    override fun onDrawCanvas(canvas: Canvas, rectViewGuide: Rect, cameraPreviewRect: Rect, isEnableOcr: Boolean, guideSize: Int) {
        val strokeColor = resources.getColor(
            if (isEnableOcr) R.color.blue_2985f8 else R.color.white_99_ffffff,
        )
        guidePaint.color = strokeColor

        // The overlay is drawn first so the outline sits on top of it; the outline is blue while
        // OCR is enabled.
        canvas.drawPath(overlayPath, overlayPaint)
        canvas.drawPath(guidePath, guidePaint)
    }
}
