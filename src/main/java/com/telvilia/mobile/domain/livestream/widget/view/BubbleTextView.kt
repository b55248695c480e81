/*
 * Paints a half-transparent dark rounded box behind the text, plus a downward tail when bottom
 * padding exceeds top padding. onSizeChanged rebuilds the shared path, and onDraw fills it before
 * the text so the text stays on top.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.foundation.util.view.Dp

class BubbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val cornerRadius: Float = Dp.toPixel(4, context)

    private val path: Path = Path()

    private val paint : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = WidgetUtil.getColor(resources, R.color.rds_gray_900)
        alpha = 127
    }

    // 꼬다리 그리기
    private fun createArrowPath(center: Float, top: Float, bottom: Float): Path {
        return Path().apply {
            // The half-width is three quarters of the tail height, so an 8 px strip gives a 12 px
            // wide triangle.
            val halfWidth = (bottom - top) * 0.75f
            moveTo(center, bottom)
            lineTo(center - halfWidth, top)
            lineTo(center + halfWidth, top)
            close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (path.isEmpty.not()) {
            canvas.drawPath(path, paint)
        }

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Resetting drops the previous size's shapes; a zero width or height leaves the path
        // empty, so onDraw skips it.
        path.reset()
        val left = 0f
        val right = w.toFloat()

        if (w > 0 && h > 0) {
            // 하단 꼬다리 영역 미리 확보
            val bottom = h.toFloat() - (paddingBottom - paddingTop)
            val bottomBox = h.toFloat()
            path.addRoundRect(left, 0f, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW)
            // With h = 40, paddingTop 4 and paddingBottom 12, the box ends at 32 and the tail
            // fills 32 to 40; equal or smaller bottom padding adds no tail.
            if (bottom < bottomBox) {
                val centerX = (left + right) / 2
                val tempPath = createArrowPath(centerX, bottom, bottomBox)
                if (tempPath.isEmpty.not()) {
                    path.addPath(tempPath)
                }
            }
        }
    }
}
