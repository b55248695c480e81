/*
 * Draws a view background from one or more shadow layers, with an optional background drawable on
 * top, all as rounded rectangles with one corner radius. The constructor makes one shadow paint
 * per layer and computes shadowExtent, the margin the largest shadow needs. setBounds then builds
 * one rectangle per layer from that margin. draw paints those rectangles in layer order, then the
 * background, so setBounds must run before draw. attachShadow builds the drawable, pads the view
 * by the extent and installs it.
 */
package com.telvilia.mobile.rds.foundation.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import kotlin.math.abs

class ShadowDrawable private constructor(
    private val cornerRadius: Int,
    private val shadowLayers: List<ShadowLayerData>,
    private val backgroundDrawable: Drawable?,
) : Drawable() {

    /**
     * shadowPaints and shadowRects run parallel to shadowLayers: entry i of each belongs to layer
     * i.
     */
    private val shadowPaints = mutableListOf<Paint>()
    private val shadowRects = mutableListOf<RectF>()
    private var backgroundPaint: Paint? = null

    /**
     * Holds the largest per-layer extent and never drops below 0, since it starts at 0. It is both
     * the inset of the background and the view's padding.
     */
    var shadowExtent = 0f
        private set

    init {
        // 그림자 레이어 설정
        shadowLayers.forEach { layerOption ->
            val paint = Paint().apply {
                isAntiAlias = true
                // 레이어 grow effect로 인해 그림자 레이어는 모두 투명하게
                color = Color.TRANSPARENT
                // The paint itself is transparent, so only the shadow from setShadowLayer shows.
                // Its blur radius is half the layer's blur value.
                setShadowLayer(layerOption.blur / 2f, layerOption.xOffset, layerOption.yOffset, layerOption.color)
                // 그림자 레이어 grow effect 제거.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
            }
            shadowPaints.add(paint)
        }
        // 배경 drawable이 있을 때만 배경 paint를 생성한다.
        if (backgroundDrawable != null) {
            backgroundPaint = Paint().apply {
                isAntiAlias = true
            }
        }

        updateShadowExtent()
    }

    private fun updateShadowExtent() {
        for (layerOption in shadowLayers) {
            // A layer's extent is the larger offset magnitude plus half of blur plus spread. For
            // example, xOffset 2, yOffset -4, blur 8 and spread 2 give 4 + 5 = 9, and the largest
            // value over all layers is kept.
            val layerExtent = abs(when {
                abs(layerOption.xOffset) > abs(layerOption.yOffset) -> layerOption.xOffset
                else -> layerOption.yOffset
            }) + (layerOption.blur + layerOption.spread) / 2
            if (layerExtent > shadowExtent) {
                shadowExtent = layerExtent
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // 안티에일리어싱 및 비트맵 필터링 적용
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // draw shadow layers
        shadowLayers.forEachIndexed { index, _ ->
            canvas.drawRoundRect(
                shadowRects[index],
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                shadowPaints[index]
            )
        }
        // draw background drawable
        backgroundDrawable?.let { bgDrawable ->
            when (bgDrawable) {
                is ColorDrawable -> {
                    backgroundPaint?.let {
                        // 컬러 drawable인 경우 배경 paint로 라운드 사각형을 그린다.
                        it.color = bgDrawable.color
                        // The background area is the canvas width and height, not getBounds(),
                        // inset by shadowExtent on every side.
                        canvas.drawRoundRect(
                            shadowExtent,
                            shadowExtent,
                            canvas.width.toFloat() - shadowExtent,
                            canvas.height.toFloat() - shadowExtent,
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat(),
                            it)
                    }
                }
                else -> {
                    // Other drawables get the same inset rectangle, truncated to whole pixels, as
                    // their bounds before drawing.
                    bgDrawable.setBounds(
                        shadowExtent.toInt(),
                        shadowExtent.toInt(),
                        canvas.width - shadowExtent.toInt(),
                        canvas.height - shadowExtent.toInt(),
                    )
                    bgDrawable.draw(canvas)
                }
            }
        }
    }

    /**
     * Alpha and color filters are ignored, so the paints keep their own colors.
     */
    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Clearing first keeps exactly one rect per layer, however often the bounds change.
        shadowRects.clear()
        // Each layer's rect is the bounds shrunk by shadowExtent, then grown by half that layer's
        // spread. For example, bounds 0..100 with extent 9 and spread 2 give 8..92.
        shadowLayers.forEachIndexed { index, _ ->
            val newRect = RectF(left + shadowExtent, top + shadowExtent, right - shadowExtent, bottom - shadowExtent).apply {
                inset(-shadowLayers[index].spread / 2, -shadowLayers[index].spread / 2)
            }
            shadowRects.add(newRect)
        }
    }

    /**
     * Collects radius, layers and background. shadowData has no default and must be passed.
     */
    private class Builder(
        private var radius: Int = 0,
        private var shadowData: List<ShadowLayerData>,
        private var backgroundDrawable: Drawable? = null,
    ) {
        fun setRadius(value: Int): Builder {
            this.radius = value
            return this
        }

        fun setBackgroundDrawable(drawable: Drawable?): Builder {
            this.backgroundDrawable = drawable
            return this
        }

        fun build(): ShadowDrawable {
            return ShadowDrawable(radius, shadowData, backgroundDrawable)
        }
    }

    companion object {
        /**
         * View에 그림자를 적용한다.
         * @param view target View
         * @param radius 원하는 cornerRadius 값
         * @param shadowData 적용시키고자 하는 그림자들의 data list
         * @param bgDrawable view background에 추가하려는 drawable 정보
         * return 생성된 ShadowDrawable 반환
         */
        fun attachShadow(view: View?, radius: Int, shadowData: List<ShadowLayerData>, bgDrawable: Drawable? = null): ShadowDrawable? {
            // A null view yields null, and nothing is changed.
            return view?.let {
                val shadowDrawable = ShadowDrawable
                    .Builder(shadowData = shadowData)
                    .setRadius(radius)
                    .setBackgroundDrawable(bgDrawable)
                    .build()
                // 배경 그림자 활성화
                it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // 배경 그림자 표시를 위한 padding 설정
                val shadowPadding = shadowDrawable.shadowExtent.toInt()
                // Padding on all four sides becomes the truncated extent and replaces any existing
                // padding, so content sits inside the area where the background is drawn.
                it.setPadding(shadowPadding, shadowPadding, shadowPadding, shadowPadding)
                ViewCompat.setBackground(it, shadowDrawable)

                shadowDrawable
            }
        }
    }
}
