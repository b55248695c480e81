/*
 * Draws a horizontal row of plain Views as dots, with one dot given a distinct selected
 * background. applyStyle sets up two template drawables and the dot size and gap. setCount
 * rebuilds the dots from those templates. setCurrentIndex moves the selected background from one
 * dot to another. Call applyStyle before setCount, because existing dots are not restyled.
 */
package com.telvilia.mobile.commonui.rds.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.front.datamodel.common.definition.lego.DotIndicatorStyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.BackgroundDrawable
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

import kotlin.math.roundToInt

class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IndicatorView {
    /**
     * Templates only; every dot gets its own mutated copy, so one dot's background state is never
     * shared with another.
     */
    private val normalBackground = BackgroundDrawable(context)
    private val selectedBackground = BackgroundDrawable(context)
    var selectedIndex: Int = -1
    override fun getCurrentIndex(): Int = selectedIndex

    override fun setCurrentIndex(value: Int) {
        // With no dots the value is not stored at all, so call this after setCount or assign
        // selectedIndex directly beforehand.
        if (selectedIndex == value || childCount == 0) return
        // Skips the initial -1 and any index left over from a larger earlier count.
        if (selectedIndex in 0 until childCount) {
            getChildAt(selectedIndex)?.background = normalBackground.constantState?.newDrawable()?.mutate()
        }
        selectedIndex = value
        if (selectedIndex in 0 until childCount) {
            getChildAt(selectedIndex)?.background = selectedBackground.constantState?.newDrawable()?.mutate()
        }
    }
    /**
     * Pixel spacing applied as marginStart to every dot except the first.
     */
    private var gap: Int = 0
    /**
     * Stays WRAP_CONTENT until applyStyle supplies a width.
     */
    private var itemWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        orientation = HORIZONTAL
    }

    private fun createDot(position: Int): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight).apply {
                if (position > 0) {
                    marginStart = gap
                }
            }
            background = if (position == selectedIndex) {
                selectedBackground.constantState?.newDrawable()?.mutate()
            } else {
                normalBackground.constantState?.newDrawable()?.mutate()
            }
        }
    }

    fun applyStyle(vo: DotIndicatorStyleVO?) {
        vo ?: return
        // The dp value is truncated to Int before conversion, so 4.7 becomes 4 dp.
        val cornerRadiusF = context.dpToPxRounded(vo.cornerRadius.toInt()).toFloat()
        normalBackground.cornerRadius = cornerRadiusF
        selectedBackground.cornerRadius = cornerRadiusF
        vo.backgroundColor?.let {
            normalBackground.setFillColor(ColorStateList.valueOf(WidgetUtil.parseColor(it)))
        }
        vo.selectedBackgroundColor?.let {
            selectedBackground.setFillColor(ColorStateList.valueOf(WidgetUtil.parseColor(it)))
        }
        // Negative widths are ignored, keeping the previous stroke width.
        vo.borderWidth
            ?.takeIf { it >= 0f }
            ?.let { borderWidth ->
                val strokeWidthF = context.dpToPx(borderWidth)
                val strokeWidth = strokeWidthF.roundToInt()
                normalBackground.setStrokeWidth(strokeWidth)
                selectedBackground.setStrokeWidth(strokeWidth)
            }
        vo.borderColor?.let {
            ColorStateList.valueOf(WidgetUtil.parseColor(it))
                .let { colorStateList ->
                    normalBackground.setStrokeColor(colorStateList)
                    selectedBackground.setStrokeColor(colorStateList)
                }
        }
        // A missing width or height keeps the previous value.
        vo.size?.width?.let { width ->
            itemWidth = context.dpToPxRounded(width.toInt())
        }
        vo.size?.height?.let { height ->
            itemHeight = context.dpToPxRounded(height.toInt())
        }
        // Unlike size, gap is always overwritten.
        gap = context.dpToPxRounded(vo.gap)
    }

    override fun setCount(count: Int) {
        // selectedIndex survives the rebuild, so the dot at that index is created with the
        // selected background.
        removeAllViews()
        // A count of zero or less leaves the row empty.
        repeat (count) { index ->
            addView(createDot(index))
        }
    }
}
