/*
 * A LinearLayout that inflates a tooltip body and adds a separate arrow view beside it. It is
 * configured once from XML attributes in init and afterwards through its properties. The style
 * setter pushes text appearance, margins and widths from dimension resources into the child views.
 * The arrowPosition setter sets this layout's orientation and gravity and places the arrow before
 * or after the content. The arrowOffset setter moves the arrow by a start or end margin, so
 * arrowPosition has to be set first. The arrowPercentageOffset setter derives that offset from the
 * measured width, and expand and collapse animate the height through layout params.
 */
package com.telvilia.mobile.rds.parts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.parts.tooltip.ToolTipArrow
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Several setters store into a private backing field only after their apply method has run, so
 * each apply method still sees the previous value through the public getter.
 */
@Deprecated("Please use TooltipV2")
class Tooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Children of the inflated rds_tooltip layout, looked up once in init.
     */
    private val textView: TextView
    private val endIconTouchArea: View
    private val tooltipContent: ConstraintLayout
    private val startIconView: ImageView
    private val endIconView: ImageView

    /**
     * The arrow becomes a child of this layout only through applyArrowPosition, which is also
     * where its layout params are assigned.
     */
    private val arrow: ToolTipArrow

    /**
     * There is no backing field: reads and writes go straight to textView.
     */
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    private var arrowOffsetValue = 0

    /**
     * Pixel distance from the tooltip's start or end edge to the arrow's center;
     * updateArrowOffsetMargin turns it into a margin by subtracting half the arrow width.
     */
    var arrowOffset: Int
        get() = arrowOffsetValue
        set(value) {
            updateArrowOffsetMargin(value)
            arrowOffsetValue = value
        }

    private var arrowPercentageOffsetValue = 0F

    /**
     * A percentage of the measured width, in the range 0 to 100, turned into arrowOffset when it
     * is set; later width changes do not move the arrow again.
     */
    var arrowPercentageOffset: Float
        get() = arrowPercentageOffsetValue
        set(value) {
            applyArrowPercentageOffset(value)
            arrowPercentageOffsetValue = value
        }

    /**
     * BOTTOM_CENTER is only the stored default: the arrow is not attached until the setter runs.
     */
    private var arrowPositionValue: ArrowPosition = ArrowPosition.BOTTOM_CENTER

    var arrowPosition: ArrowPosition
        get() = arrowPositionValue
        set(value) {
            // applyArrowPosition compares newPosition with the getter, so it must run before the
            // backing field is overwritten.
            applyArrowPosition(value)
            arrowPositionValue = value
        }

    /**
     * Arrow size and icon constraints read style only when their own methods run, so a later style
     * change does not resize an arrow that is already attached.
     */
    var style: Style = Style.SMALL
        set(value) {
            field = value
            applyStyle(value)
            requestLayout()
        }

    private var endIconTouchListenerValue: OnClickListener? = null

    var endIconTouchListener: OnClickListener?
        get() = endIconTouchListenerValue
        set(value) {
            endIconTouchListenerValue = value
            // Clicks are registered on endIconTouchArea, not on endIconView, so the touch area
            // receives them.
            ClickHookDispatcher.setOnClickListener(endIconTouchArea, value)
        }

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout before
        // the arrow is added beside them.
        LayoutInflater.from(context).inflate(
            R.layout.rds_tooltip, this, true
        )

        textView = findViewById(R.id.text_view)
        endIconTouchArea = findViewById(R.id.end_icon_touch_area)
        tooltipContent = findViewById(R.id.tooltip_content)
        startIconView = findViewById(R.id.start_icon)
        endIconView = findViewById(R.id.end_icon)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.Tooltip,
            defStyleAttr, 0
        )

        val text = typedArray.getString(R.styleable.Tooltip_android_text)
        // A default of 0 means normal; only exactly Typeface.BOLD (1) makes the text bold, so
        // BOLD_ITALIC (3) stays normal.
        val textStyle = typedArray.getInt(R.styleable.Tooltip_android_textStyle, 0)

        val startIcon = typedArray.getDrawable(R.styleable.Tooltip_rds_startIcon)
        val endIcon = typedArray.getDrawable(R.styleable.Tooltip_rds_endIcon)

        // A missing attribute reads 0, which maps to SMALL.
        val style = Style.styleAt(
            typedArray.getInt(
                R.styleable.Tooltip_rds_tooltipStyle, 0
            )
        )

        // A default of -1 makes arrowPositionAt return null, so the arrow position is left
        // untouched below.
        val arrowPosition = ArrowPosition.arrowPositionAt(
            typedArray.getInt(R.styleable.Tooltip_rds_arrowPosition, -1)
        )

        val arrowOffset =
            typedArray.getDimension(R.styleable.Tooltip_rds_arrowOffset, 0f).toInt()

        // A missing attribute reads -1, which maps to null, and applyEndIcon then hides the end
        // icon.
        val endIconPosition = EndIconPosition.endIconPositionAt(
            typedArray.getInt(R.styleable.Tooltip_rds_endIconPosition, -1)
        )

        // All values have been copied out above, so the array can be recycled before any setter
        // runs.
        typedArray.recycle()

        // Style is applied before the icons and arrow are configured, because setStartIcon,
        // applyEndIcon and createArrowLayoutParams all read it.
        this.style = style

        arrow = ToolTipArrow(context)

        // Without the attribute, applyArrowPosition never runs here, so the arrow is not added
        // during construction.
        if (arrowPosition != null) {
            this.arrowPosition = arrowPosition
        }
        // Runs after arrowPosition so that the margin lands on the side chosen by that position.
        this.arrowOffset = arrowOffset

        this.text = text
        this.setTextBold(textStyle == Typeface.BOLD)

        this.setStartIcon(startIcon)
        this.applyEndIcon(endIconPosition, endIcon)
    }

    /**
     * 화살표 offset 적용
     */
    private fun updateArrowOffsetMargin(offset: Int) {
        (arrow.layoutParams as? LayoutParams)?.let {
            // Example: offset 40 with an arrow 12px wide gives a margin of 40 - 6 = 34, which puts
            // the arrow's center 40px from the edge.
            val adjustedOffset =
                offset - context.getDimensionPixelSizeSafely(style.arrowWidth) / 2

            return@let it.apply {
                // For CENTER, LEFT and RIGHT positions neither branch applies and the margins are
                // left unchanged.
                if (arrowPosition.isNeedStartOffset()) {
                    MarginLayoutParamsCompat.setMarginStart(this, adjustedOffset)
                } else if (arrowPosition.isNeedEndOffset()) {
                    MarginLayoutParamsCompat.setMarginEnd(this, adjustedOffset)
                }

                // Reassigning the params, rather than only mutating them, makes the arrow pick up
                // the new margin.
                arrow.layoutParams = it
                requestLayout()
            }
        }
    }

    /**
     * 화살표 위치 변경
     */
    private fun applyArrowPosition(newPosition: ArrowPosition) {
        // arrow View 가 parent 가 없는 상태(최초 한번 실행)
        val isNoParent = arrow.parent == null

        // 화살표 위치가 변경되거나 arrow View 가 parent 가 없는 상태인 경우
        if (this.arrowPosition != newPosition || isNoParent) {

            // Reached when the position changes or on the first call; the getter still returns the
            // old position here.
            orientation = newPosition.orientation

            // Gravity is set on this layout, so it places both the arrow and the content on the
            // cross axis.
            gravity = newPosition.gravity
            arrow.arrowPosition = newPosition

            // 화살표 위치값 변경
            if (this.arrowPosition.isPriorityAdd() != newPosition.isPriorityAdd() || isNoParent) {
                // The arrow is re-added only when it switches between going before and going after
                // the content; for example TOP_START to TOP_END keeps it first, so only gravity
                // and orientation change. Its size is recomputed from the current style only on
                // this path.
                createArrowLayoutParams(newPosition, style).let { layoutParams ->
                    removeView(arrow)
                    if (newPosition.isPriorityAdd()) {
                        // Index 0 puts the arrow ahead of the inflated content: above it in
                        // vertical orientation, to its left in horizontal orientation.
                        addView(arrow, 0, layoutParams)
                    } else {
                        addView(arrow, layoutParams)
                    }
                }
            }
        }
    }

    /**
     * 툴팁 width 비율에 따른 화살표 offset 설정
     */
    private fun applyArrowPercentageOffset(percentage: Float) {
        val arrowWidth = context.getDimensionPixelSizeSafely(style.arrowWidth)

        // Before the first layout, measuredWidth is 0, so the view is measured with both specs
        // unspecified to get its natural width.
        if (measuredWidth <= 0) {
            measure(0, 0)
        }

        // Example: width 200, percentage 25, arrow width 12 gives 200 * 25 / 100 - 12 / 2 = 44.
        // That value is passed to the arrowOffset setter.
        arrowOffset = (measuredWidth * percentage / 100 - arrowWidth / 2).toInt()
    }

    private fun applyStyle(style: Style) {
        val topMargin = context.getDimensionPixelSizeSafely(style.tooltipMarginTop)
        val bottomMargin = context.getDimensionPixelSizeSafely(style.tooltipMarginBottom)
        val minWidth = context.getDimensionPixelSizeSafely(style.minWidth)

        (textView.layoutParams as? MarginLayoutParams)?.apply {
            this.topMargin = topMargin
            this.bottomMargin = bottomMargin
        }

        tooltipContent.minWidth = minWidth

        // style.textSize is a style resource applied as a text appearance, not a raw size.
        TextViewCompat.setTextAppearance(textView, style.textSize)

        TextViewCompat.setLineHeight(
            textView,
            resources.getDimensionPixelSize(style.lineHeight)
        )

        // Only LARGE_MULTI_LINE changes wrapping: the text gets a maximum width, starts aligned,
        // and may use up to three lines. Other styles leave these attributes unchanged.
        if (style == Style.LARGE_MULTI_LINE) {
            val maxWidth = context.getDimensionPixelSizeSafely(style.maxTextViewWidth)
            textView.maxWidth = maxWidth
            textView.gravity = Gravity.START
            textView.isSingleLine = false
            textView.maxLines = 3
        }
    }

    /**
     * Width is the arrow's base and height its depth. For LEFT and RIGHT the two are swapped, so a
     * 12x6 arrow becomes 6 wide and 12 tall.
     */
    private fun createArrowLayoutParams(arrowPosition: ArrowPosition, style: Style) =
        LayoutParams(
            context.getDimensionPixelSizeSafely(style.arrowWidth),
            context.getDimensionPixelSizeSafely(style.arrowHeight)
        ).apply {
            if (arrowPosition == ArrowPosition.LEFT || arrowPosition == ArrowPosition.RIGHT) {
                width = context.getDimensionPixelSizeSafely(style.arrowHeight)
                height = context.getDimensionPixelSizeSafely(style.arrowWidth)
            }
        }

    /**
     * Each frame writes the animated value into the layout height and reassigns the params so that
     * layout runs again.
     */
    private fun onCollapseAnimationUpdate(tooltip: Tooltip, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = tooltip.layoutParams
        layoutParams.height = value
        tooltip.layoutParams = layoutParams

        // This reads the height from the last layout pass, not the value just assigned, and
        // switches to GONE only when that height is 0.
        if (tooltip.height == 0) {
            tooltip.visibility = GONE
        }
    }

    private fun setIconDrawable(imageView: ImageView, iconDrawable: Drawable?) {
        // A null drawable hides the image view with GONE; a non-null drawable is set and made
        // visible.
        if (iconDrawable != null) {
            val wrappedDrawable = DrawableCompat.wrap(iconDrawable)
            imageView.setImageDrawable(wrappedDrawable)
            imageView.visibility = VISIBLE
        } else {
            imageView.visibility = GONE
        }
    }

    /**
     * The height stays at the last animated pixel value after the animation ends; it is not
     * restored to wrap content.
     */
    private fun onExpandAnimationUpdate(tooltip: Tooltip, valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val layoutParams = tooltip.layoutParams
        layoutParams.height = value
        tooltip.layoutParams = layoutParams
    }

    fun collapse(animationDuration: Long) {
        // Nothing happens unless the view is visible. The animation runs from the current laid-out
        // height down to 0.
        if (visibility == VISIBLE) {
            ValueAnimator.ofInt(height, 0).apply {
                addUpdateListener { valueAnimator ->
                    onCollapseAnimationUpdate(
                        this@Tooltip,
                        valueAnimator
                    )
                }
                duration = animationDuration
                start()
            }
        }
    }

    fun applyEndIcon(endIconPosition: EndIconPosition?, endIconDrawable: Drawable?) {
        (endIconView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            when (endIconPosition) {
                // Pinning both top and bottom to the parent centers the icon vertically.
                EndIconPosition.CENTER -> {
                    // For either position, a null drawable leaves the icon and touch area exactly
                    // as they were.
                    if (endIconDrawable != null) {
                        it.apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        setIconDrawable(endIconView, endIconDrawable)
                        // The touch area mirrors the icon, so it is clickable only while the icon
                        // is shown.
                        endIconTouchArea.visibility = endIconView.visibility
                    }
                }
                EndIconPosition.TOP -> {
                    if (endIconDrawable != null) {
                        it.apply {
                            if (style == Style.LARGE_MULTI_LINE) {
                                // In multi-line mode the icon aligns with the top of the text
                                // instead of being centered on the whole tooltip.
                                topToTop = textView.id
                                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            } else {
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                        }
                        setIconDrawable(endIconView, endIconDrawable)
                        endIconTouchArea.visibility = endIconView.visibility
                    }
                }
                else -> endIconView.visibility = GONE
            }
        }
    }

    fun expand(animationDuration: Long) {
        // Nothing happens unless the view is not yet visible.
        if (visibility != VISIBLE) {
            visibility = VISIBLE

            // The target is the height from the last layout pass, read before any new layout.
            ValueAnimator.ofInt(0, height).apply {
                addUpdateListener { valueAnimator ->
                    onExpandAnimationUpdate(
                        this@Tooltip,
                        valueAnimator
                    )
                }
                duration = animationDuration
                start()
            }
        }
    }

    fun setStartIcon(startIconDrawable: Drawable?) {
        (startIconView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.apply {
                // In multi-line mode the icon aligns with the top of the text and is pushed 3dp
                // down; otherwise it is centered vertically with no margin.
                if (style == Style.LARGE_MULTI_LINE) {
                    topToTop = textView.id
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    topMargin = context.dpToPxRounded(3)
                } else {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = 0
                }
            }
        }

        // The constraints above are set even when the drawable is null, and the icon is then
        // hidden.
        setIconDrawable(startIconView, startIconDrawable)
    }

    fun setTextBold(isBold: Boolean) {
        if (isBold) {
            // Passing the current typeface keeps its family and changes only the style.
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            textView.setTypeface(textView.typeface, Typeface.NORMAL)
        }
    }

    fun setTextViewMaxWidth(maxWidth: Int) {
        // A later switch to LARGE_MULTI_LINE style overwrites this value in applyStyle.
        textView.maxWidth = maxWidth
    }

    /**
     * arrowPositionAt maps integer indexes by declaration order, so reordering these constants
     * changes which position each index selects.
     */
    enum class ArrowPosition {

        LEFT,
        RIGHT,
        TOP_CENTER,
        TOP_START,
        TOP_END,
        BOTTOM_CENTER,
        BOTTOM_START,
        BOTTOM_END;

        /**
         * Sets this layout's gravity: vertical centering for side arrows, and horizontal placement
         * for top and bottom arrows.
         */
        val gravity: Int
            get() = when (this) {
                LEFT, RIGHT -> Gravity.CENTER_VERTICAL
                TOP_CENTER, BOTTOM_CENTER -> Gravity.CENTER_HORIZONTAL
                TOP_START, BOTTOM_START -> Gravity.START
                TOP_END, BOTTOM_END -> Gravity.END
            }

        val orientation: Int
            get() = when (this) {
                LEFT, RIGHT -> LinearLayout.HORIZONTAL
                else -> LinearLayout.VERTICAL
            }

        /**
         * True when the arrow is inserted before the content, above it or to its left.
         */
        fun isPriorityAdd(): Boolean {
            return this in arrayOf(LEFT, TOP_CENTER, TOP_START, TOP_END)
        }

        /**
         * Start and end positions are the only ones whose offset becomes a margin.
         */
        fun isNeedStartOffset(): Boolean {
            return this in arrayOf(TOP_START, BOTTOM_START)
        }

        fun isNeedEndOffset(): Boolean {
            return this in arrayOf(TOP_END, BOTTOM_END)
        }

        companion object {

            /**
             * Returns null for any index outside 0 until the last index.
             */
            fun arrowPositionAt(index: Int) =
                if (index < values().size && index >= 0) values()[index] else null

            /**
             * JvmStatic exposes this as a static method to Java callers.
             */
            @JvmStatic
            fun parseArrowPosition(index: Int) = arrowPositionAt(index)
        }
    }

    /**
     * Dimensions are resolved through getDimensionPixelSizeSafely, except lineHeight, which
     * applyStyle reads with resources.getDimensionPixelSize.
     */
    enum class Style(
        @DimenRes val arrowWidth: Int,
        @DimenRes val arrowHeight: Int,
        @DimenRes val minWidth: Int,
        @DimenRes val maxTextViewWidth: Int,
        @DimenRes val tooltipMarginTop: Int,
        @DimenRes val tooltipMarginBottom: Int,
        @StyleRes val textSize: Int,
        @DimenRes val lineHeight: Int
    ) {

        SMALL(
            R.dimen.rds_tooltip_arrow_width_small,
            R.dimen.rds_tooltip_arrow_height_small,
            R.dimen.rds_tooltip_min_width_small,
            R.dimen.rds_tooltip_max_text_view_width_small,
            R.dimen.rds_tooltip_margin_top_small,
            R.dimen.rds_tooltip_margin_bottom_small,
            R.style.T6_Bold,
            R.dimen.rds_tooltip_line_height_small
        ),
        MEDIUM(
            R.dimen.rds_tooltip_arrow_width_medium,
            R.dimen.rds_tooltip_arrow_height_medium,
            R.dimen.rds_tooltip_min_width_medium,
            R.dimen.rds_tooltip_max_text_view_width_medium,
            R.dimen.rds_tooltip_margin_top_medium,
            R.dimen.rds_tooltip_margin_bottom_medium,
            R.style.T5_Bold,
            R.dimen.rds_tooltip_line_height_medium
        ),
        LARGE_SINGLE_LINE(
            R.dimen.rds_tooltip_arrow_width_large_single_line,
            R.dimen.rds_tooltip_arrow_height_large_single_line,
            R.dimen.rds_tooltip_min_width_large_single_line,
            R.dimen.rds_tooltip_max_text_view_width_large_single_line,
            R.dimen.rds_tooltip_margin_top_large_single_line,
            R.dimen.rds_tooltip_margin_bottom_large_single_line,
            R.style.T4_Bold,
            R.dimen.rds_tooltip_line_height_large_single_line
        ),
        LARGE_MULTI_LINE(
            R.dimen.rds_tooltip_arrow_width_large_multi_line,
            R.dimen.rds_tooltip_arrow_height_large_multi_line,
            R.dimen.rds_tooltip_min_width_large_multi_line,
            R.dimen.rds_tooltip_max_text_view_width_large_multi_line,
            R.dimen.rds_tooltip_margin_top_large_multi_line,
            R.dimen.rds_tooltip_margin_bottom_large_multi_line,
            R.style.T4_Bold,
            R.dimen.rds_tooltip_line_height_large_multi_line
        );

        companion object {

            /**
             * Only an index at or past the end falls back to SMALL; a negative index is not
             * checked, so callers must pass 0 or more.
             */
            fun styleAt(index: Int) =
                if (index >= values().size) SMALL else values()[index]

            @JvmStatic
            fun parseStyle(index: Int) = styleAt(index)
        }
    }

    enum class EndIconPosition {

        TOP,
        CENTER;

        companion object {
            /**
             * Out-of-range indexes, including the -1 default used in init, give null.
             */
            fun endIconPositionAt(index: Int) =
                if (index < values().size && index >= 0) values()[index] else null

            @JvmStatic
            fun parseEndIconPosition(index: Int) = endIconPositionAt(index)
        }
    }

    companion object {

        /**
         * Init has already applied the attribute style (SMALL without attributes), so the style
         * setter runs a second time with the requested style.
         */
        fun create(inContext: Context, style: Style) = Tooltip(inContext).apply {
            this.style = style
        }
    }
}
