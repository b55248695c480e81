/*
 * Draws a two-column border onto a widget's canvas. It puts a full-height vertical line at the
 * left and right edges, taking color and width from the decoration data. When the global config
 * allows it, it also adds a 1dp gray bottom divider inset by the widget's left and right spacing.
 * MlpWidgetDecoratorProxy reaches it for the TWO_COLUMN_BORDER type, and a new Paint is created on
 * every draw.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.dto.MlpCustomizedDecoration
import com.telvilia.mobile.domain.mlp.extension.getWidgetStyle
import com.telvilia.mobile.domain.mlp.extension.intOrDefault
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

class MlpTwoColumnBorderDecorator : MlpWidgetDecorator {

    override fun onDraw(canvas: Canvas, view: View, decoration: MlpCustomizedDecoration?) {
        val context = view.context
        if (context == null) {
            return
        }

        // 라인 컬러 명 (ex. FFFFFF)
        val lineColor = decoration?.data?.get("color") as? String
        // 라인 너비
        val lineWidth = (decoration?.data?.get("width") as? Long)?.toInt() ?: DEFAULT_LINE_WIDTH
        // The width is read only as a Long, as a number parsed from data, and any other type falls
        // back to DEFAULT_LINE_WIDTH dp. For example, "width": 3 becomes 3dp before conversion to
        // pixels.
        val lineWidthPx = dpToPxRounded(context, lineWidth)

        val linePaint = Paint()

        // 라인 색상 세팅
        linePaint.color = WidgetUtil.parseColorOrDefault(lineColor, 0xFFFFFF)

        val left = 0f
        val top = 0f
        val viewWidth = view.width.toFloat()
        val bottom = view.height.toFloat()

        // The left band spans x from 0 to lineWidth and the right band from width-lineWidth to
        // width. For example, 2dp at density 3 gives two 6px bands.
        val lineWidthFloat = lineWidthPx.toFloat()
        // 좌측 라인
        canvas.drawRect(left, top, left + lineWidthFloat, bottom, linePaint)

        // 우측 라인
        canvas.drawRect(viewWidth - lineWidthFloat, top, viewWidth, bottom, linePaint)

        // When the config flag is off, the divider option in the data is ignored.
        if (MlpConfig.isBottomDividerEnabled()) {
            // 하단 구분선을 숨기는 옵션
            val hideBottomDivider = decoration?.data?.get("enableBottomDivider") == false
            // Only an explicit Boolean false hides the divider, and a missing key or any other
            // value keeps it.
            if (!hideBottomDivider) {
                // 좌우 여백을 적용하여 하단에 구분선을 표시한다.
                linePaint.color = context.getColorSafely(R.color.rds_bluegray_150)

                // 1dp 높이의 하단 구분선
                val bottomDividerHeight = dpToPxRounded(context, 1)
                // When there is no widget entity or style, both insets default to 0 and the
                // divider spans the full width.
                val space = decoration?.widgetEntity?.let(::getWidgetStyle)

                canvas.drawRect(
                        0f + dpToPxRounded(context, (space?.leftSpace).intOrDefault(0)),
                        bottom - bottomDividerHeight,
                        viewWidth - dpToPxRounded(context, (space?.rightSpace).intOrDefault(0)),
                        bottom,
                        linePaint
                )
            }
        }
    }

    companion object {
        /**
         * 기본 크기
         */
        const val DEFAULT_LINE_WIDTH = 2
    }
}
