/*
 * Draws a rounded-rectangle outline whose color and thickness depend on the view's selected state.
 * setSelected copies the matching color and width into a shared stroke paint, and onDraw strokes
 * the view bounds with that paint before the normal view drawing. Border properties must be
 * assigned before isSelected, because the paint is refreshed only when setSelected runs.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.rds.parts.util.dpToPx

class RoundedSelectedTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    var borderRadius = 0f

    var borderWidth = 0f
    var unSelectedborderWidth = 0f

    var borderColor: Int = android.R.color.transparent

    var unSelectedBorderColor: Int = android.R.color.transparent


    private fun drawRoundedBorder(canvas: Canvas) {
        val rect = RectF()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())

        // 선이 뷰 안쪽에 그려지도록 선 두께의 절반만큼 안으로 들인다
        rect.left += getStateBorderWidth() / 2
        // For example, borderWidth 2 at a density of 3 gives a 6px stroke, so each edge moves in
        // 3px and the outer edge of the line lands on the view bounds.
        rect.right -= getStateBorderWidth() / 2
        rect.top += getStateBorderWidth() / 2
        rect.bottom -= getStateBorderWidth() / 2

        canvas.drawRoundRect(rect, borderRadius, borderRadius, strokePaint)
    }

    private fun applyStrokeStyle() {
        strokePaint.color = getStateBorderColor()
        strokePaint.strokeWidth = getStateBorderWidth()
    }

    private fun getStateBorderColor() = if (isSelected) borderColor else unSelectedBorderColor
    /**
     * Widths are stored in dp and converted on every call, while borderRadius is used directly as
     * pixels.
     */
    private fun getStateBorderWidth() = if (isSelected) dpToPx(context, borderWidth) else dpToPx(context, unSelectedborderWidth)

    override fun onDraw(canvas: Canvas) {
        drawRoundedBorder(canvas)
        super.onDraw(canvas)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applyStrokeStyle()
    }
}
