/*
 * Arranges its visible children left to right and wraps them onto new lines when the width runs
 * out. onMeasure measures each child and adds up line heights, and onLayout then splits the
 * children into lines again from the sizes onMeasure left on them and places each one. A flag read
 * at construction picks one of two modes. In the font-scaled mode, items on a line are separated
 * by itemSpacing, TextView children lose their line limit, and each child is measured again
 * against the width left on its line. In the other mode, items are packed edge to edge.
 * lineSpacing adds a vertical gap between lines.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import kotlin.math.max

/**
 * 폰트 스케일 변화에 대응하는 적응형 레이아웃 컨테이너
 *
 * 주요 특징:
 * - 폰트 스케일 사용 여부에 따른 다른 레이아웃 동작
 * - 동적인 dp를 기준으로 각 뷰의 크기 유동적으로 변화
 * - 여백처리를 제공하여 동적인 dp에 대응
 * - 폰트 스케일 비활성화 시: 고정 텍스트 크기에 최적화된 레이아웃
 */
open class AdaptiveViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Vertical gap between lines in pixels; it stays 0 until setLineSpacing is called.
     */
    private var lineSpacing = 0
    /**
     * Horizontal gap between neighbours on one line; it is used only in the font-scaled mode.
     */
    private val itemSpacing = 4.dpToPixels(context)
    /**
     * Read once, so a later change to the font scale does not switch the mode of an existing
     * instance.
     */
    private val fontScaled = FontScaleInfoProvider.isFontScaleTarget(context)

    open var gravity = Gravity.CENTER_VERTICAL
        set(value) {
            // Only a real change calls requestLayout, so setting the same gravity again costs
            // nothing.
            val changed = field != value
            field = value
            if (changed) {
                requestLayout()
            }
        }

    open fun getLineSpacing(): Int = lineSpacing

    /**
     * 폰트 스케일에 따른 레이아웃 배치 처리
     *
     * 폰트 스케일 활성화 및 비활성화 공통 로직
     * - 라인별 자식 뷰 배치 및 정렬
     * - 중앙/하단 정렬 옵션 지원
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l
        val lines = mutableListOf<MutableList<View>>()
        val lineHeights = mutableListOf<Int>()
        var currentLine = mutableListOf<View>()
        var currentLineHeight = 0
        var currentLineWidth = 0

        // Both branches build lines first and then place them, so no child is placed until its
        // whole line, and therefore the line height, is known.
        if (fontScaled) {
            // 1차 라인 분리
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) continue
                val spacing = if (currentLineWidth > 0) itemSpacing else 0
                // The currentLineWidth > 0 check means a child wider than the row starts a line of
                // its own instead of adding an empty line. Example: maxWidth 100, itemSpacing 8
                // and a line already 60 wide with a 40 wide child gives 60 + 8 + 40 = 108 > 100,
                // so the child starts a new line.
                if (currentLineWidth + spacing + child.measuredWidth > maxWidth && currentLineWidth > 0) {
                    lines.add(currentLine)
                    lineHeights.add(currentLineHeight)
                    currentLineWidth += lineSpacing
                    currentLine = mutableListOf()
                    currentLineWidth = 0
                    currentLineHeight = 0
                }
                val offset = if (currentLineWidth > 0) itemSpacing else 0
                currentLine.add(child)
                currentLineWidth += offset + child.measuredWidth
                currentLineHeight = max(currentLineHeight, child.measuredHeight)
            }
            if (currentLine.isNotEmpty()) {
                lines.add(currentLine)
                lineHeights.add(currentLineHeight)
            }

            // 2차 배치
            var y = 0
            lines.forEachIndexed { lineIndex, line ->
                val lineHeight = lineHeights[lineIndex]
                var x = 0
                line.forEach { child ->
                    val childLeft = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
                        lineHeight - child.measuredHeight
                    } else {
                        (lineHeight - child.measuredHeight) / 2
                    }
                    val offset = if (x > 0) itemSpacing else 0
                    x += offset
                    child.layout(
                        x,
                        childLeft + y,
                        x + child.measuredWidth,
                        childLeft + y + child.measuredHeight
                    )
                    x += child.measuredWidth
                }
                // The next line starts below the tallest child of this line plus lineSpacing.
                y += lineHeight + lineSpacing
            }
        } else {
            // 1차 라인 분리
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) continue
                // Unlike the scaled branch, this check does not require a non-empty line. If the
                // first visible child is wider than maxWidth, a line with no children and height 0
                // is added before it, so that child is placed lineSpacing lower.
                if (currentLineWidth + child.measuredWidth > maxWidth) {
                    lines.add(currentLine)
                    lineHeights.add(currentLineHeight)
                    currentLineWidth += lineSpacing
                    currentLine = mutableListOf()
                    currentLineWidth = 0
                    currentLineHeight = 0
                }
                currentLine.add(child)
                currentLineWidth += child.measuredWidth
                currentLineHeight = max(currentLineHeight, child.measuredHeight)
            }
            if (currentLine.isNotEmpty()) {
                lines.add(currentLine)
                lineHeights.add(currentLineHeight)
            }

            // 2차 배치
            var y = 0
            lines.forEachIndexed { lineIndex, line ->
                val lineHeight = lineHeights[lineIndex]
                var x = 0
                line.forEach { child ->
                    val childLeft = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
                        lineHeight - child.measuredHeight
                    } else {
                        (lineHeight - child.measuredHeight) / 2
                    }
                    // In this mode, children sit edge to edge with no itemSpacing.
                    child.layout(
                        x,
                        childLeft + y,
                        x + child.measuredWidth,
                        childLeft + y + child.measuredHeight
                    )
                    x += child.measuredWidth
                }
                y += lineHeight + lineSpacing
            }
        }
    }

    /**
     * 폰트 스케일에 따른 측정 처리
     *
     * 폰트 스케일 활성화 방식:
     * - TextView의 maxLines를 무제한(Int.MAX_VALUE)으로 변경
     * - 라인 바꿈 및 실제 width지속 재측정
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var lineHeight = 0
        var lineWidth = 0
        var totalHeight = 0

        if (fontScaled) {
            // The first measure is unconstrained and gives the child's natural width, which
            // decides whether it still fits on the current line.
            val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is TextView) {
                    // This runs on every measure pass and before the GONE check, so it replaces
                    // any maxLines set by AdaptiveTextViewGroup's rebuildLines or bind methods,
                    // including on hidden views.
                    child.maxLines = Int.MAX_VALUE
                }
                if (child.visibility == View.GONE) continue
                child.measure(widthSpec, heightSpec)
                val offset = (if (lineWidth > 0) itemSpacing else 0)
                if (lineWidth + offset + child.measuredWidth > widthSize && lineWidth > 0) {
                    // 다음 줄로 넘어갈 때
                    totalHeight += lineHeight + lineSpacing
                    lineWidth = 0
                    lineHeight = 0
                }

                // The second measure caps the child at the width left on its line, so long text
                // wraps inside that space. Example: the first item has lineWidth 0 and offset 0,
                // so it is measured AT_MOST widthSize.
                val childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize - lineWidth - offset, MeasureSpec.AT_MOST)
                child.measure(childWidthSpec, heightSpec)
                lineWidth += child.measuredWidth + offset
                lineHeight = max(lineHeight, child.measuredHeight)
            }
        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) continue

                // 폰트 스케일 미사용 시: 자식 뷰의 실제 너비로 측정
                child.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                if (lineWidth + child.measuredWidth > widthSize) {
                    // 다음 줄로 넘어갈 때
                    totalHeight += lineHeight + lineSpacing
                    lineWidth = 0
                    lineHeight = 0
                }
                lineWidth += child.measuredWidth
                lineHeight = max(lineHeight, child.measuredHeight)
            }
        }
        // The last line's height is added without a trailing lineSpacing.
        totalHeight += lineHeight

        // When the mode is not EXACTLY, the width is lineWidth as it stands after the loop, which
        // is the width of the last line only.
        val resolvedWidth = if (widthMode == MeasureSpec.EXACTLY) widthSize else lineWidth
        // When the mode is not EXACTLY, the height is the summed content height, with no clamp to
        // an AT_MOST limit.
        var resolvedHeight = if (heightMode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            totalHeight
        }

        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    /**
     * 라인 간 간격 설정
     * @param dp 간격 크기 (dp 단위)
     */
    open fun setLineSpacing(dp: Int) {
        // This only stores the converted value and does not request a layout itself. rebuildLines
        // calls it before adding views, and the addView calls that follow lead to a new layout.
        lineSpacing = Dp.toPx(dp, context)
    }

}
