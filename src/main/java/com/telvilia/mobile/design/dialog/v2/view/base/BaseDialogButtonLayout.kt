/*
 * Lays out a dialog's action buttons, held in three slots indexed by Button.index, either side by
 * side from the end edge or stacked full-width from the bottom up. createActionButton fills a slot
 * and routes clicks to the dialog. onMeasure reads the arrangement from the dialog and measures
 * the visible buttons at their natural or tiled width. It switches to stacking when their combined
 * width exceeds the available width. onLayout follows whichever mode stackButtons records, and the
 * style, dimensions and visible-button list are resolved lazily from the dialog on first use.
 */
package com.telvilia.mobile.design.dialog.v2.view.base

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.design.dialog.v2.Button
import com.telvilia.mobile.design.dialog.v2.ButtonStyle
import com.telvilia.mobile.design.dialog.v2.extension.getButtonArrangement
import com.telvilia.mobile.design.dialog.v2.extension.getButtonProvider
import com.telvilia.mobile.design.dialog.v2.extension.getButtonStyle
import com.telvilia.mobile.design.dialog.v2.view.DialogButtonSection
import com.telvilia.mobile.design.util.extension.isEffectivelyVisible

class BaseDialogButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDialogSectionLayout(context, attrs, defStyleAttr), DialogButtonSection {

    /**
     * This is the gap between the frame edge and the buttons. It is recomputed on every measure
     * pass and used by both layout modes.
     */
    private var sideInset: Int = 0

    private var buttonSpacingHorizontal = 0
    /**
     * Once this is true, measuring and layout take the stacked path, and nothing in this class
     * sets it back to false.
     */
    internal var stackButtons = false
    var arrangement: ButtonArrangement = ButtonArrangement.END_WITH_NEUTRAL_START
        set(value) {
            // Choosing STACK also turns on stackButtons, so a stack arrangement always lays out
            // stacked. Other values leave stackButtons as it was.
            field = when {
                value != ButtonArrangement.STACK || stackButtons -> value
                else -> {
                    stackButtons = true
                    value
                }
            }
        }

    private val buttonFrameInsetTextHorizontal by lazy { resolveButtonFrameInsetTextHorizontal() }
    private val buttonOffsetVertical by lazy { resolveButtonOffsetVertical() }
    private val buttonOffsetHorizontal by lazy { resolveButtonOffsetHorizontal() }
    private val style by lazy { resolveStyle() }
    private val actionButtons = arrayOfNulls<View>(3)

    /**
     * The list is built once on first access, in slot order, and then reused. It reflects the
     * slots and visibility at that moment, and measuring, layout and shouldBeVisible all share
     * this one list.
     */
    private val visibleButtonList = lazy { collectVisibleButtons() }

    private fun measureStacked(widthSize: Int) {
        stackButtons = true
        arrangement = ButtonArrangement.STACK

        val adjustedWidth = when (style) {
            ButtonStyle.RECTANGLE -> widthSize - sideInset * 2
            else -> widthSize
        }

        getVisibleButtons().forEach { button ->
            val lpHeight = button.layoutParams.height
            // Int.MAX_VALUE shr 2 is a large AT_MOST bound that still fits the size bits of a
            // MeasureSpec. An explicit positive layout height is used EXACTLY instead.
            val hAvailable = if (lpHeight > 0) lpHeight else Int.MAX_VALUE shr 2
            val hMode = if (lpHeight > 0) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST

            if (button is BaseDialogButton) {
                // Stacked buttons are styled as list buttons, so TEXT buttons become end-aligned.
                button.applyStyle(dialog.context, true, style)
            }

            button.measure(
                MeasureSpec.makeMeasureSpec(adjustedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(hAvailable, hMode)
            )
        }
    }


    private fun computeStackedHeight(): Int {
        return when {
            getVisibleButtons().isEmpty() -> 0

            // Example: three stacked RECTANGLE buttons of 48 px, with 8 px top and bottom padding
            // and a 4 px offset, give 144 + 16 + 2 × 4 = 168.
            stackButtons -> getVisibleButtons().sumOf { it.measuredHeight } + paddingTop + paddingBottom + when (style) {
                ButtonStyle.RECTANGLE -> (getVisibleButtons().size - 1) * buttonOffsetVertical
                else -> 0
            }

            else -> {
                // Side by side, the row is as tall as its tallest button plus padding.
                getVisibleButtons().maxOfOrNull { it.measuredHeight }?.plus(paddingTop + paddingBottom) ?: 0
            }
        }
    }

    private fun fitsHorizontally(widthSize: Int): Boolean {
        if (getVisibleButtons().isEmpty() || stackButtons) return false
        val totalWidth = getVisibleButtons().sumOf { it.measuredWidth }
        // A true result means the buttons overflow: their summed measured widths exceed widthSize,
        // and onMeasure then stacks them. Layouts that are empty or already stacked return false.
        return totalWidth > widthSize && !stackButtons
    }

    override fun createActionButton(which: Button, style: ButtonStyle): View {
        // A slot holds at most one view, so any earlier button in it is removed before the new one
        // is created. which.index must be within 0..2 to fit the array.
        actionButtons[which.index]?.let {
            removeView(it)
            actionButtons[which.index] = null
        }

        // DEFAULT defers to the dialog's button style, resolved once through the lazy style field.
        val styleToApply = if (style == ButtonStyle.DEFAULT) this.style else style
        val button = dialog.getButtonProvider().createButton(dialog, which, styleToApply).apply {
            ClickHookDispatcher.setOnClickListener(this) { onActionButtonClicked(which, it) }
        }.also {
            actionButtons[which.index] = it
        }

        addView(button)
        return button
    }

    override fun getActionButton(which: Int): View? {
        return actionButtons[which]
    }

    override fun getVisibleButtons(): List<View> {
        return visibleButtonList.value
    }

    override fun hasActionButton(): Boolean {
        return getVisibleButtons().isNotEmpty()
    }

    override fun isVertical(): Boolean {
        return stackButtons
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawDivider) {
            val paint = preparePaint()
            val startY = dividerHeight.toFloat()
            val endY = startY
            // The divider is a horizontal line across the full measured width at y =
            // dividerHeight.
            canvas.drawLine(0f, startY, measuredWidth.toFloat(), endY, paint)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!shouldBeVisible()) return

        if (stackButtons) {
            layoutStacked()
        } else {
            layoutHorizontal()
        }
    }

    private fun measureButtons(widthSize: Int, spec: Int) {
        getVisibleButtons().forEach { button ->
            val lpHeight = button.layoutParams.height
            val hAvailable = if (lpHeight > 0) lpHeight else Int.MAX_VALUE shr 2
            val hMode = if (lpHeight > 0) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST

            if (button is BaseDialogButton) {
                button.applyStyle(dialog.context, stackButtons, style)
            }

            // Stacked buttons are forced to the full given width. Otherwise spec is AT_MOST for
            // wrap-to-content or EXACTLY for tiled widths.
            if (stackButtons || arrangement == ButtonArrangement.STACK) {
                button.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(hAvailable, hMode)
                )
            } else {
                button.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, spec),
                    MeasureSpec.makeMeasureSpec(hAvailable, hMode)
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!shouldBeVisible()) {
            setMeasuredDimension(0, 0)
            return
        }

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var spec = MeasureSpec.AT_MOST
        arrangement = dialog.getButtonArrangement()

        // RECTANGLE buttons use the full frame margin as their inset, while other styles reduce it
        // by buttonFrameInsetTextHorizontal.
        sideInset = when (style) {
            ButtonStyle.RECTANGLE -> frameMarginHorizontal
            else -> frameMarginHorizontal - buttonFrameInsetTextHorizontal
        }

        val contentWidth = when (style) {
            ButtonStyle.RECTANGLE -> widthSize - sideInset * 2
            else -> widthSize
        }

        widthSize = when (arrangement) {
            ButtonArrangement.TILING -> {
                spec = MeasureSpec.EXACTLY
                val count = getVisibleButtons().size
                // Each tile gets an equal share of what remains after both side insets and the
                // gaps, e.g. width 1000, inset 40, two buttons, gap 20: (1000 − 80 − 20) / 2 =
                // 450. The count is at least 1 here because of the early return above.
                // buttonSpacingHorizontal is only assigned here, so other arrangements keep its
                // earlier value.
                buttonSpacingHorizontal = buttonOffsetHorizontal
                (widthSize - sideInset * 2 - (count - 1) * buttonSpacingHorizontal) / count
            }
            else -> contentWidth
        }

        measureButtons(widthSize, spec)

        // Overflow is checked against the full available width rather than the inset content
        // width. When it overflows, every visible button is measured again in stacked form.
        if (fitsHorizontally(MeasureSpec.getSize(widthMeasureSpec))) measureStacked(MeasureSpec.getSize(widthMeasureSpec))

        val heightSize = computeStackedHeight()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize)
    }



    private fun layoutHorizontal() {
        val top = paddingTop
        val bottom = paddingBottom
        val height = measuredHeight - top - bottom
        // Buttons are placed right to left from the end inset: slot 0 first, then slot 1 one gap
        // further left, each centered vertically. Example: with width 1000, inset 24 and slot 0 at
        // 200 px wide, slot 0 spans 776–976.
        var currentEnd = measuredWidth - sideInset

        actionButtons[0]?.takeIf {
            it.isEffectivelyVisible()
        }?.let {
            val childTop = top + (height - it.measuredHeight) / 2
            val childBottom = childTop + it.measuredHeight
            val childRight = currentEnd
            val childLeft = childRight - it.measuredWidth
            it.layout(childLeft, childTop, childRight, childBottom)
            currentEnd = childLeft - buttonSpacingHorizontal
        }

        actionButtons[1]?.takeIf {
            it.isEffectivelyVisible()
        }?.let {
            val childTop = top + (height - it.measuredHeight) / 2
            val childBottom = childTop + it.measuredHeight
            val childRight = currentEnd
            val childLeft = childRight - it.measuredWidth
            it.layout(childLeft, childTop, childRight, childBottom)
            currentEnd = childLeft - buttonSpacingHorizontal
        }

        actionButtons[2]?.takeIf {
            it.isEffectivelyVisible()
        }?.let {
            // Align the neutral button vertically to match other buttons
            val childTop = top + (height - it.measuredHeight) / 2
            val childBottom = childTop + it.measuredHeight
            // With END_WITH_NEUTRAL_START, slot 2 is pinned to the start inset. Otherwise it
            // continues the right-to-left run after slot 1, where currentEnd already includes the
            // gap.
            val childLeft = if (arrangement == ButtonArrangement.END_WITH_NEUTRAL_START)
                sideInset
            else
                currentEnd - it.measuredWidth
            it.layout(childLeft, childTop, childLeft + it.measuredWidth, childBottom)
        }
    }

    private fun layoutStacked() {
        var currentBottom = measuredHeight - paddingBottom
        val left = sideInset
        val right = measuredWidth - sideInset
        // Filling from the bottom in reverse puts the first visible slot on top. Each button spans
        // the frame between both side insets, regardless of its measured width.
        getVisibleButtons().reversed().forEach {
            val childBottom = currentBottom
            val childTop = childBottom - it.measuredHeight
            it.layout(left, childTop, right, childBottom)
            currentBottom = when (style) {
                // Only RECTANGLE buttons get a vertical gap between them, matching the extra
                // height added in computeStackedHeight.
                ButtonStyle.RECTANGLE -> childTop - buttonOffsetVertical
                else -> childTop
            }
        }
    }

    override fun shouldBeVisible() = getVisibleButtons().isNotEmpty()

    companion object {
        private fun BaseDialogButtonLayout.collectVisibleButtons() = actionButtons.filterNotNull().filter { it.isEffectivelyVisible() }
        private fun BaseDialogButtonLayout.resolveStyle() = dialog.getButtonStyle()
        private fun BaseDialogButtonLayout.resolveButtonFrameInsetTextHorizontal() = dialog.dimensions.buttonFrameInsetTextHorizontal
        private fun BaseDialogButtonLayout.resolveButtonOffsetHorizontal() = dialog.dimensions.buttonOffsetHorizontal
        private fun BaseDialogButtonLayout.resolveButtonOffsetVertical() = dialog.dimensions.buttonOffsetVertical
        // The clicked view is ignored, and only the slot's Button reaches the dialog.
        private fun BaseDialogButtonLayout.onActionButtonClicked(which: Button, it: View) = dialog.onButtonClick(which)
    }
}
