/*
 * A tooltip view built as a LinearLayout that holds an inflated content box (text plus optional
 * start and end icons) and a separately created arrow view, placed before or after the content
 * depending on the edge it sits on. Styling flows from the Style enum of resource ids through
 * applyStyle into margins, icon sizes and text appearance, and onMeasure caps the text width from
 * the same dimensions. show and hide play fade and slide animations, and the slide is drawn
 * through animOffsetX and animOffsetY in dispatchDraw; a repeat show while visible plays a short
 * shake instead. A weakly referencing Handler delivers delayed hides, and the shared animatorSet
 * field lets each show or hide cancel the previous one. The arrow can be shifted along its edge by
 * arrowOffset or by aligning it with an anchor view's center, clamped to stay clear of the
 * corners.
 */
package com.telvilia.mobile.rds.parts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.tooltip.ToolTipArrowV2
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDimensionSafely
import com.telvilia.mobile.rds.parts.util.tint
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * The constructor overloads let the view be inflated from XML with TooltipV2 attributes or built
 * in code, where createTooltip only sets a style.
 */
class TooltipV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Setting a style reapplies every style-dependent size and text appearance and requests a
     * layout; the style is also read later for animation distances and for the text width cap in
     * onMeasure.
     */
    var style = Style.SMALL
        set(value) {
            field = value
            applyStyle(value)
            requestLayout()
        }
    /**
     * The setter calls applyArrowPosition before storing the value, because that method compares
     * the still-stored old position with the new one to decide whether the arrow child must move
     * to the other side of the content.
     */
    var arrowPosition = ArrowPosition.BOTTOM
        set(value) {
            applyArrowPosition(value)
            field = value
        }
    /**
     * Pixel shift of the arrow from the center of its edge; it has effect only for TOP and BOTTOM
     * arrows, and onLayout re-applies it whenever the bounds change because it is ignored while
     * the view is unmeasured.
     */
    var arrowOffset: Int = 0
        set(value) {
            if (field != value) {
                field = value
                applyArrowTranslationX(value)
            }
        }
    /**
     * As with arrowPosition, applyContentPosition runs before the field is updated so it can skip
     * when the value is unchanged.
     */
    var contentPosition: ContentPosition = ContentPosition.CENTER
        set(value) {
            applyContentPosition(value)
            field = value
        }
    private val textView: TextView
    private val tooltipContent: ConstraintLayout
    private val startIcon: ImageView
    private val endIcon: ImageView
    private val arrowView: ToolTipArrowV2
    /**
     * Corner radius in pixels, used both for the background built in setTooltipColor and to keep a
     * shifted arrow away from the corners.
     */
    private var cornerRadius = 0.0f
    /**
     * Becomes true when a show animation finishes and false when a hide completes; show uses it to
     * choose between the entrance animation and a shake.
     */
    private var shown = false
    /**
     * Durations in milliseconds of the slide part of show and hide; zero or less makes that call
     * switch visibility at once without animating.
     */
    var showAnimationDuration: Long = 500L
    var hideAnimationDuration: Long = 200L
    /**
     * Slide offsets applied to the whole drawing in dispatchDraw; the slide writes these instead
     * of translationX or translationY, which the shake animation uses, so the two do not overwrite
     * each other.
     */
    private var animOffsetX: Float = 0.0f
    private var animOffsetY: Float = 0.0f

    // Top of the activity content area on screen, used to turn screen coordinates into content coordinates.
    private val contentViewTop by lazy {
        // A context that is not an Activity gives 0; when the content view's top is 0, the status
        // bar inset from the root window insets is used instead, or 0 when no insets are
        // available.
        val contentView = (context as? Activity)?.findViewById<View>(Window.ID_ANDROID_CONTENT)
        if (contentView == null) {
            0
        } else if (contentView.top != 0) {
            contentView.top
        } else {
            ViewCompat.getRootWindowInsets(contentView)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        }
    }
    /**
     * Built on the first shake and reused for every later one.
     */
    private var shakeAnimatorSet: AnimatorSet? = null
    /**
     * Upper bound in pixels for the whole tooltip used by computeMaxWidth; values of zero or below
     * are ignored, so until a positive value is set the style's default bound applies.
     */
    var maxWidth: Int = 0
        set(value) {
            if (value > 0 && field != value) {
                field = value
                requestLayout()
            }
        }
    private var endIconPosition: EndIconPosition = EndIconPosition.NONE

    /**
     * Assigning it routes the listener through ClickHookDispatcher onto the end icon.
     */
    var endIconTouchListener: OnClickListener? = null
        set(value) {
            field = value
            ClickHookDispatcher.setOnClickListener(endIcon, field)
        }
    /**
     * When non-null, start and end icons set afterwards are tinted with this color; icons already
     * set are not retinted.
     */
    var iconTintColor: Int? = null
    /**
     * Reaches the TextView only in multi-line styles; zero, negative and repeated values are
     * ignored, and applyStyle uses the stored value when switching into a multi-line style.
     */
    var maxLines: Int = 3
        set(value) {
            if (value <= 0 || field == value) {
                return
            }
            field = value
            if (isMultiLine(style)) {
                textView.maxLines = value
            }
        }
    /**
     * Called at the end of an animated hide; the immediate path taken when hideAnimationDuration
     * is zero does not call it.
     */
    var onTooltipHidden: (() -> Unit)? = null
    /**
     * Created on first use and bound to the looper of the thread that first shows or hides the
     * tooltip.
     */
    private val tooltipAnimationHandler by lazy {
        ToolTipAnimationHandler(this)
    }
    /**
     * True while a show waits for its posted start; further show calls are ignored in that window.
     */
    private var pendingShow = false

    companion object {
        /**
         * Builds a tooltip with default attributes, then sets the style through its setter so the
         * style's dimensions take effect.
         */
        fun createTooltip(inContext: Context, style: Style): TooltipV2 {
            return TooltipV2(inContext).apply {
                this.style = style
            }
        }
    }

    /**
     * Reads and writes the inner TextView directly; icon positions that depend on the line count
     * are not recomputed by this setter.
     */
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * Inflates the layout into this view, copies the XML attributes into locals, then applies them
     * through the property setters. maxLines is stored before style so applyStyle picks it up, and
     * arrowView is created before arrowPosition is set because applyArrowPosition reads and adds
     * it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rds_tooltip_v2, this, true)
        textView = findViewById(R.id.text_view)
        tooltipContent = findViewById(R.id.tooltip_content)
        startIcon = findViewById(R.id.start_icon)
        endIcon = findViewById(R.id.end_icon)
        cornerRadius = context.getDimensionSafely(R.dimen.rds_tooltip_radius)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TooltipV2, defStyleAttr, 0)
        val _text: CharSequence? = typedArray.getString(R.styleable.TooltipV2_android_text)
        // Text is bold unless the XML asks for another style.
        val _textStyle = typedArray.getInt(R.styleable.TooltipV2_android_textStyle, Typeface.BOLD)
        val _startIcon = typedArray.getDrawable(R.styleable.TooltipV2_rds_startIcon)
        val _endIcon = typedArray.getDrawable(R.styleable.TooltipV2_rds_endIcon)
        val tooltipStyle = Style.fromIndex(typedArray.getInt(R.styleable.TooltipV2_rds_tooltipStyle, 0))
        // A missing attribute yields -1, which fromIndex turns into null, so the position setter
        // below is skipped.
        val parsedArrowPosition =
            ArrowPosition.fromIndex(typedArray.getInt(R.styleable.TooltipV2_rds_tooltipArrowPosition, -1))
        val _arrowOffset = typedArray.getDimension(R.styleable.TooltipV2_rds_arrowOffset, 0f).toInt()

        // A negative result means the attribute is absent and the current default is kept; the
        // same rule applies to the content position below.
        val _endIconPositionIndex = typedArray.getInt(R.styleable.TooltipV2_rds_endIconType, -1)
        val initialEndIconPosition = if (_endIconPositionIndex >= 0) {
            EndIconPosition.values()[_endIconPositionIndex]
        } else {
            endIconPosition
        }

        val _contentPositionIndex = typedArray.getInt(R.styleable.TooltipV2_rds_tooltipContentPosition, -1)
        val initialContentPosition = if (_contentPositionIndex >= 0) {
            ContentPosition.values()[_contentPositionIndex]
        } else {
            contentPosition
        }

        val _maxWidth = typedArray.getDimensionPixelSize(R.styleable.TooltipV2_rds_tooltip_max_width, 0)
        // Without the attribute this is Int.MAX_VALUE, which replaces the property's default of 3
        // when assigned below.
        val _maxLines = typedArray.getInt(R.styleable.TooltipV2_android_maxLines, Int.MAX_VALUE)

        // Recycled before any setter runs; every value needed later is already held in a local.
        typedArray.recycle()

        maxLines = _maxLines
        style = tooltipStyle
        maxWidth = _maxWidth
        arrowView = ToolTipArrowV2(context)
        contentPosition = initialContentPosition
        // Only a valid XML index runs the arrow position setter; otherwise the field keeps its
        // default without applyArrowPosition being called.
        if (parsedArrowPosition != null) {
            this.arrowPosition = parsedArrowPosition
        }
        // The view is not measured yet, so applyArrowTranslationX returns early here or is not
        // called at all, and onLayout applies the value later.
        arrowOffset = _arrowOffset

        this.text = _text
        this.setTextBold(_textStyle == android.graphics.Typeface.BOLD)
        this.setStartIcon(_startIcon)
        this.setEndIcon(initialEndIconPosition, _endIcon)

        // One-shot listener: once the text has been laid out its line count is known, so icon
        // positions that depend on it are recomputed, then the listener removes itself.
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateStartIconLayout()
                updateEndIconLayout()
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * isArrowChanged is true while the arrow has no parent, which forces it to be added even if
     * the position is unchanged. Orientation and gravity always follow the new position, but the
     * arrow is removed and re-added with fresh layout params only when it is unattached or its
     * isPriorityAdd value changes; BOTTOM to TOP, for example, moves it from after the content to
     * index 0.
     */
    private fun applyArrowPosition(position: ArrowPosition) {
        val isArrowChanged = arrowView.parent == null
        if (arrowPosition == position && !isArrowChanged) {
            return
        }
        this.orientation = position.orientation
        this.gravity = position.gravity
        arrowView.arrowPosition = position

        if (arrowPosition.isPriorityAdd == position.isPriorityAdd && !isArrowChanged) {
            return
        }
        val paramView = createArrowLayoutParams(position, style)
        removeView(arrowView)
        if (position.isPriorityAdd) {
            addView(arrowView, 0, paramView)
        } else {
            addView(arrowView, paramView)
        }
    }

    /**
     * Places the text inside the content box through its ConstraintLayout horizontal bias: START
     * gives 0, CENTER 0.5 and END 1.
     */
    private fun applyContentPosition(contentPosition: ContentPosition) {
        if (this.contentPosition == contentPosition) {
            return
        }
        (textView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            horizontalBias = when (contentPosition) {
                ContentPosition.START -> {
                    0.0f
                }
                ContentPosition.CENTER -> {
                    0.5f
                }
                else -> {
                    1.0f
                }
            }
        }
    }

    /**
     * If the anchor has not been measured yet, the alignment is posted to run after the pending
     * layout pass. Either way the result is written once to the arrow's translation rather than to
     * arrowOffset, so a later bounds change makes onLayout re-apply arrowOffset.
     */
    fun alignArrowXWithAnchorViewOnce(anchor: View) {
        if (anchor.measuredWidth == 0) {
            post {
                arrowHorizontalCenterToView(anchor)
            }
        } else {
            arrowHorizontalCenterToView(anchor)
        }
    }

    /**
     * Vertical counterpart for LEFT and RIGHT arrows; its readiness check also uses the anchor's
     * measured width.
     */
    fun alignArrowYWithAnchorViewOnce(anchor: View) {
        if (anchor.measuredWidth == 0) {
            post {
                arrowVerticalCenterToView(anchor)
            }
        } else {
            arrowVerticalCenterToView(anchor)
        }
    }

    /**
     * Cancels any scheduled auto-hide and running show or hide set first; cancelling a running
     * hide fires its end callback, so shown is already false when checked. An already shown
     * tooltip shakes and then restarts the auto-hide timer when hideAfterDuration is positive;
     * zero keeps it up until hide is called.
     */
    fun show(hideAfterDuration: Long = 0L) {
        if (pendingShow) {
            return
        }
        tooltipAnimationHandler.cancelHide()
        animatorSet?.cancel()

        if (shown) {
            startShakeAnimation {
                if (hideAfterDuration > 0L) {
                    tooltipAnimationHandler.scheduleHide(hideAfterDuration)
                }
            }
        } else {
            startShowAnimation(hideAfterDuration)
        }
    }

    /**
     * The view is made INVISIBLE so it takes part in layout and gets measured, and the animation
     * is posted so it starts after that layout. Alpha is forced to 0 so nothing shows before the
     * delayed alpha animator takes over; shown and pendingShow change only in the end callback.
     */
    private fun startShowAnimation(hideAfterDuration: Long) {
        if (showAnimationDuration > 0L) {
            visibility = View.INVISIBLE
            pendingShow = true
            post {
                visibility = View.VISIBLE
                alpha = 0f
                val animatorSetForShow = createAnimatorSet(true) {
                    shown = true
                    pendingShow = false
                    if (hideAfterDuration > 0L) {
                        tooltipAnimationHandler.scheduleHide(hideAfterDuration)
                    }
                }
                animatorSetForShow?.start()
            }
        } else {
            // With no show duration the tooltip appears at once and the state changes immediately.
            visibility = View.VISIBLE
            shown = true
            pendingShow = false
            if (hideAfterDuration > 0L) {
                tooltipAnimationHandler.scheduleHide(hideAfterDuration)
            }
        }
    }

    /**
     * Cancels the pending auto-hide and running set, then either slides out and fades before going
     * INVISIBLE or hides at once. The immediate path resets the slide offsets itself; after an
     * animated hide they keep the slide-out value until the next show animation rewrites them.
     */
    fun hide() {
        tooltipAnimationHandler.cancelHide()
        animatorSet?.cancel()

        if (hideAnimationDuration > 0L) {
            val animatorSetForHide = createAnimatorSet(false) {
                visibility = View.INVISIBLE
                onTooltipHidden?.invoke()
                shown = false
            }
            animatorSetForHide?.start()
        } else {
            animOffsetX = 0f
            animOffsetY = 0f
            visibility = View.INVISIBLE
            shown = false
        }
    }

    /**
     * The icon's vertical placement is recomputed first; tinting uses iconTintColor as it is at
     * call time unless disableTintColor is true, and a null drawable hides the icon.
     */
    @JvmOverloads
    fun setStartIcon(drawable: Drawable?, disableTintColor: Boolean = false) {
        updateStartIconLayout()

        val tintColor = iconTintColor
        if (tintColor != null && !disableTintColor) {
            setIconDrawable(
                startIcon,
                drawable?.tint(tintColor)
            )
        } else {
            setIconDrawable(startIcon, drawable)
        }
    }

    /**
     * Non-null drawables are wrapped with DrawableCompat before being set and make the icon
     * visible; null sets it to GONE.
     */
    private fun setIconDrawable(iconView: ImageView, drawable: Drawable?) {
        if (drawable != null) {
            iconView.setImageDrawable(DrawableCompat.wrap(drawable))
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
    }

    /**
     * The position is stored before updateEndIconLayout so that method uses it; NONE hides the
     * icon there and returns without touching the drawable.
     */
    fun setEndIcon(
        endIconPosition: EndIconPosition,
        drawable: Drawable?,
        disableTintColor: Boolean = false
    ) {
        this.endIconPosition = endIconPosition
        updateEndIconLayout()

        if (endIconPosition == EndIconPosition.NONE) {
            return
        }
        val tintColor = iconTintColor
        if (tintColor != null && !disableTintColor) {
            setIconDrawable(
                endIcon,
                drawable?.tint(tintColor)
            )
        } else {
            setIconDrawable(endIcon, drawable)
        }
    }

    /**
     * Typeface.create keeps the current family and changes only the style.
     */
    fun setTextBold(isBold: Boolean) {
        if (isBold) {
            textView.typeface = android.graphics.Typeface.create(textView.typeface, android.graphics.Typeface.BOLD)
        } else {
            textView.typeface = android.graphics.Typeface.create(textView.typeface, android.graphics.Typeface.NORMAL)
        }
    }

    /**
     * A new GradientDrawable is built with the current cornerRadius on each call, so a radius
     * change shows only after this is called again; the arrow gets the same color.
     */
    fun setTooltipColor(@ColorInt color: Int) {
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.setColor(color)
        backgroundDrawable.cornerRadius = cornerRadius
        tooltipContent.background = backgroundDrawable

        arrowView.color = color

        invalidate()
    }

    /**
     * Shifts every child by the slide offsets before drawing; layout bounds and touch handling are
     * unchanged.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.translate(animOffsetX, animOffsetY)
        super.dispatchDraw(canvas)
    }

    @Deprecated("This API doesn't work. Please use alignArrowXWithAnchorViewOnce or set arrowOffset manually.")
    var arrowPercentageOffset: Float = 0f
        set(value) {
            applyArrowPercentage(value)
            field = value
        }

    /**
     * RLUX and RLUX_DARK get square corners, a dark background and white text and icon tint; every
     * other theme, null included, gets the radius dimension, a yellow background, no tint and dark
     * text. cornerRadius is set before setTooltipColor because that call reads it, and icons
     * should be set after this call since the tint only reaches later icons.
     */
    fun applyTheme(theme: Theme?) {
        when(theme) {
            Theme.RLUX, Theme.RLUX_DARK,
            -> {
                cornerRadius = 0.0f
                setTooltipColor(context.getColorSafely(R.color.rds_bluegray_1000))
                iconTintColor =
                    context.getColorSafely(R.color.rds_white)
                textView.setTextColor(context.getColorSafely(R.color.rds_white))
            }
            else -> {
                cornerRadius = context.getDimensionSafely(R.dimen.rds_tooltip_radius)
                setTooltipColor(context.getColorSafely(R.color.rds_yellow_400))
                iconTintColor = null
                textView.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
            }
        }
    }

    /**
     * Edge of the tooltip the arrow sits on, which also sets the container's orientation, gravity
     * and child order.
     */
    enum class ArrowPosition {
        LEFT, RIGHT, TOP, BOTTOM;

        /**
         * TOP and BOTTOM arrows lie on a horizontal edge, so only they accept an X offset; LEFT
         * and RIGHT accept only a Y offset.
         */
        fun canSetOffsetX(): Boolean {
            return this == TOP || this == BOTTOM
        }

        fun canSetOffsetY(): Boolean {
            return this == LEFT || this == RIGHT
        }

        /**
         * Centers the children across the layout's main axis, so arrow and content line up at
         * their centers before any offset.
         */
        val gravity: Int
            get() {
                return when(this) {
                    LEFT, RIGHT -> Gravity.CENTER_VERTICAL
                    TOP, BOTTOM -> Gravity.CENTER_HORIZONTAL
                }
            }

        /**
         * Side arrows sit beside the content in a row; top and bottom arrows stack with it in a
         * column.
         */
        val orientation: Int
            get() {
                return when(this) {
                    LEFT, RIGHT -> {
                        LinearLayout.HORIZONTAL
                    }
                    else -> {
                        LinearLayout.VERTICAL
                    }
                }
            }

        /**
         * LEFT and TOP arrows must come before the content, so applyArrowPosition inserts them at
         * index 0.
         */
        val isPriorityAdd: Boolean
            get() {
                return this == LEFT || this == TOP
            }

        companion object {
            @JvmStatic
            fun parseArrowPosition(index: Int): ArrowPosition? {
                return fromIndex(index)
            }

            /**
             * Out-of-range indices, including the -1 used for a missing XML attribute, give null.
             */
            fun fromIndex(index: Int): ArrowPosition? {
                return if (index < values().size && index >= 0) {
                    values()[index]
                } else {
                    null
                }
            }
        }
    }

    enum class ContentPosition {
        START, CENTER, END
    }

    enum class EndIconPosition {
        NONE, TOP, CENTER
    }

    /**
     * Each style bundles dimension resource ids plus a text appearance style id in textSize;
     * MEDIUM and MEDIUM_MULTI_LINE use the same resources and differ only through isMultiLine.
     */
    enum class Style(
        @DimenRes val arrowWidth: Int,
        @DimenRes val arrowHeight: Int,
        @DimenRes val minWidth: Int,
        @DimenRes val maxTextViewWidth: Int,
        @DimenRes val tooltipMarginTop: Int,
        @DimenRes val tooltipMarginBottom: Int,
        @StyleRes val textSize: Int,
        @DimenRes val lineHeight: Int,
        @DimenRes val startIconSize: Int,
        @DimenRes val endIconSize: Int,
        @DimenRes val startPadding: Int,
        @DimenRes val endIconMarginEnd: Int,
        @DimenRes val textViewMarginStart: Int,
        @DimenRes val textViewMarginEnd: Int,
        @DimenRes val textViewGoneMarginEnd: Int,
    ) {
        // T6
        SMALL(
            arrowWidth = R.dimen.rds_tooltip_arrow_width_small,
            arrowHeight = R.dimen.rds_tooltip_arrow_height_small,
            minWidth = R.dimen.rds_tooltip_min_width_small,
            maxTextViewWidth = R.dimen.rds_tooltip_max_text_view_width_small,
            tooltipMarginTop = R.dimen.rds_tooltip_margin_top_small,
            tooltipMarginBottom = R.dimen.rds_tooltip_margin_bottom_small,
            textSize = R.style.T6_Bold,
            lineHeight = R.dimen.rds_tooltip_line_height_small,
            startIconSize = R.dimen.rds_tooltip_start_icon_size_small,
            endIconSize = R.dimen.rds_tooltip_end_icon_size_small,
            startPadding = R.dimen.rds_tooltip_start_padding_small,
            endIconMarginEnd = R.dimen.rds_tooltip_end_icon_margin_end_small,
            textViewMarginStart = R.dimen.rds_tooltip_text_margin_start,
            textViewMarginEnd = R.dimen.rds_tooltip_text_margin_end_small,
            textViewGoneMarginEnd = R.dimen.rds_tooltip_text_gone_margin_end_small
        ),


        // T5
        MEDIUM(
            arrowWidth = R.dimen.rds_tooltip_arrow_width_medium,
            arrowHeight = R.dimen.rds_tooltip_arrow_height_medium,
            minWidth = R.dimen.rds_tooltip_min_width_medium,
            maxTextViewWidth = R.dimen.rds_tooltip_max_text_view_width_medium,
            tooltipMarginTop = R.dimen.rds_tooltip_margin_top_medium,
            tooltipMarginBottom = R.dimen.rds_tooltip_margin_bottom_medium,
            textSize = R.style.T5_Bold,
            lineHeight = R.dimen.rds_tooltip_line_height_medium,
            startIconSize = R.dimen.rds_tooltip_start_icon_size_medium,
            endIconSize = R.dimen.rds_tooltip_end_icon_size_medium,
            startPadding = R.dimen.rds_tooltip_start_padding_medium,
            endIconMarginEnd = R.dimen.rds_tooltip_end_icon_margin_end_medium,
            textViewMarginStart = R.dimen.rds_tooltip_text_margin_start,
            textViewMarginEnd = R.dimen.rds_tooltip_text_margin_end_medium,
            textViewGoneMarginEnd = R.dimen.rds_tooltip_text_gone_margin_end_medium
        ),

        MEDIUM_MULTI_LINE(
            arrowWidth = R.dimen.rds_tooltip_arrow_width_medium,
            arrowHeight = R.dimen.rds_tooltip_arrow_height_medium,
            minWidth = R.dimen.rds_tooltip_min_width_medium,
            maxTextViewWidth = R.dimen.rds_tooltip_max_text_view_width_medium,
            tooltipMarginTop = R.dimen.rds_tooltip_margin_top_medium,
            tooltipMarginBottom = R.dimen.rds_tooltip_margin_bottom_medium,
            textSize = R.style.T5_Bold,
            lineHeight = R.dimen.rds_tooltip_line_height_medium,
            startIconSize = R.dimen.rds_tooltip_start_icon_size_medium,
            endIconSize = R.dimen.rds_tooltip_end_icon_size_medium,
            startPadding = R.dimen.rds_tooltip_start_padding_medium,
            endIconMarginEnd = R.dimen.rds_tooltip_end_icon_margin_end_medium,
            textViewMarginStart = R.dimen.rds_tooltip_text_margin_start,
            textViewMarginEnd = R.dimen.rds_tooltip_text_margin_end_medium,
            textViewGoneMarginEnd = R.dimen.rds_tooltip_text_gone_margin_end_medium
        ),

        // T4
        LARGE_SINGLE_LINE(
            arrowWidth = R.dimen.rds_tooltip_arrow_width_large_single_line,
            arrowHeight = R.dimen.rds_tooltip_arrow_height_large_single_line,
            minWidth = R.dimen.rds_tooltip_min_width_large_single_line,
            maxTextViewWidth = R.dimen.rds_tooltip_max_text_view_width_large_single_line,
            tooltipMarginTop = R.dimen.rds_tooltip_margin_top_large_single_line,
            tooltipMarginBottom = R.dimen.rds_tooltip_margin_bottom_large_single_line,
            textSize = R.style.T4_Bold,
            lineHeight = R.dimen.rds_tooltip_line_height_large_single_line,
            startIconSize = R.dimen.rds_tooltip_start_icon_size_large,
            endIconSize = R.dimen.rds_tooltip_end_icon_size_large,
            startPadding = R.dimen.rds_tooltip_start_padding_large,
            endIconMarginEnd = R.dimen.rds_tooltip_end_icon_margin_end_large,
            textViewMarginStart = R.dimen.rds_tooltip_text_margin_start,
            textViewMarginEnd = R.dimen.rds_tooltip_text_margin_end_large,
            textViewGoneMarginEnd = R.dimen.rds_tooltip_text_gone_margin_end_large
        ),

        LARGE_MULTI_LINE(
            arrowWidth = R.dimen.rds_tooltip_arrow_width_large_multi_line,
            arrowHeight = R.dimen.rds_tooltip_arrow_height_large_multi_line,
            minWidth = R.dimen.rds_tooltip_min_width_large_multi_line,
            maxTextViewWidth = R.dimen.rds_tooltip_max_text_view_width_large_multi_line,
            tooltipMarginTop = R.dimen.rds_tooltip_margin_top_large_multi_line,
            tooltipMarginBottom = R.dimen.rds_tooltip_margin_bottom_large_multi_line,
            textSize = R.style.T4_Bold,
            lineHeight = R.dimen.rds_tooltip_line_height_large_multi_line,
            startIconSize = R.dimen.rds_tooltip_start_icon_size_large,
            endIconSize = R.dimen.rds_tooltip_end_icon_size_large,
            startPadding = R.dimen.rds_tooltip_start_padding_large,
            endIconMarginEnd = R.dimen.rds_tooltip_end_icon_margin_end_large,
            textViewMarginStart = R.dimen.rds_tooltip_text_margin_start,
            textViewMarginEnd = R.dimen.rds_tooltip_text_margin_end_large,
            textViewGoneMarginEnd = R.dimen.rds_tooltip_text_gone_margin_end_large
        );

        companion object {
            @JvmStatic
            fun parseStyle(index: Int): Style {
                return fromIndex(index)
            }

            /**
             * Indices past the last entry fall back to SMALL.
             */
            fun fromIndex(index: Int): Style {
                return if (index >= values().size) {
                    SMALL
                } else {
                    values()[index]
                }
            }
        }
    }

    /**
     * Delayed hide timer using message code 0. The tooltip is held weakly so a queued message does
     * not keep the view alive, and a message that arrives after it was collected does nothing.
     */
    internal class ToolTipAnimationHandler(tooltip: TooltipV2) : Handler() {
        private val tooltipRef: WeakReference<TooltipV2> = WeakReference(tooltip)
        /**
         * Any queued hide is removed first, so only the latest delay counts.
         */
        fun scheduleHide(delay: Long) {
            removeMessages(0)
            val message = Message()
            message.what = 0
            sendMessageDelayed(message, delay)
        }

        fun cancelHide() {
            removeMessages(0)
        }

        override fun handleMessage(message: Message) {
            when (message.what) {
                0 -> tooltipRef.get()?.hide()
            }
        }
    }

    /**
     * The show or hide set most recently started; show and hide cancel it before starting another.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Fade in runs from 0.3 to 1 over 70 ms, after 40 ms for SMALL and MEDIUM or 20 ms for every
     * other style, each with its own curve; fade out runs from 0.7 to 0 over 100 ms after 80 ms.
     * These timings are fixed and do not follow the show and hide durations.
     */
    private fun createAlphaAnimator(isAlphaIn: Boolean): Animator {
        val animator: ObjectAnimator
        if (isAlphaIn) {
            animator = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1f)
            if (style != Style.SMALL && style != Style.MEDIUM) {
                animator.duration = 70L
                animator.startDelay = 20L
                animator.interpolator = PathInterpolatorCompat.create(0f, 0f, 0.2f, 1f)
            } else {
                animator.duration = 70L
                animator.startDelay = 40L
                animator.interpolator = PathInterpolatorCompat.create(0f, 0f, 0.3f, 1f)
            }
        } else {
            animator = ObjectAnimator.ofFloat(this, "alpha", 0.7f, 0f)
            animator.duration = 100L
            animator.startDelay = 80L
        }
        return animator
    }

    /**
     * Replaces the shared animatorSet with a new one playing slide and fade together; the callback
     * runs from onAnimationEnd, which Android also calls when the set is cancelled.
     */
    private fun createAnimatorSet(isForShow: Boolean, onAnimationFinished: () -> Unit): AnimatorSet? {
        animatorSet = AnimatorSet()
        val translationAnimator = createTranslationAnimator(isForShow)
        val alphaAnimator = createAlphaAnimator(isForShow)
        animatorSet?.playTogether(translationAnimator, alphaAnimator)
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationFinished()
            }
        })
        return animatorSet
    }

    /**
     * Sizes come from the style, and the two dimensions are swapped for LEFT and RIGHT; for
     * instance an arrow of 16 by 8 pixels on TOP becomes 8 wide and 16 high on LEFT.
     */
    private fun createArrowLayoutParams(position: ArrowPosition, style: Style): LayoutParams {
        val arrowWidth = context.getDimensionPixelSizeSafely(style.arrowWidth)
        val arrowHeight = context.getDimensionPixelSizeSafely(style.arrowHeight)
        val resultLP = when(position) {
            ArrowPosition.LEFT, ArrowPosition.RIGHT -> {
                LayoutParams(arrowHeight, arrowWidth)
            }
            else -> {
                LayoutParams(arrowWidth, arrowHeight)
            }
        }
        return resultLP
    }

    /**
     * The slide starts 35 dp away vertically or 30 dp horizontally for SMALL and MEDIUM, 25 or 20
     * dp for other styles, negative for TOP and LEFT and positive for BOTTOM and RIGHT. Show moves
     * from that distance to 0 on an overshooting curve and takes showAnimationDuration; hide moves
     * from 0 to it and takes hideAnimationDuration.
     */
    private fun createTranslationAnimator(isForShow: Boolean): Animator {
        val translationDistanceTB = context.dpToPxFloat(if (style == Style.SMALL || style == Style.MEDIUM) 35 else 25)
        val translationDistanceLR = context.dpToPxFloat(if (style == Style.SMALL || style == Style.MEDIUM) 30 else 20)
        val translation = when(arrowPosition) {
            ArrowPosition.TOP -> -translationDistanceTB
            ArrowPosition.BOTTOM -> translationDistanceTB
            ArrowPosition.LEFT -> -translationDistanceLR
            ArrowPosition.RIGHT -> translationDistanceLR
        }
        return if (isForShow) {
            ValueAnimator.ofFloat(translation, 0f)
        } else {
            ValueAnimator.ofFloat(0f, translation)
        }.apply {
            interpolator = if (isForShow) {
                PathInterpolatorCompat.create(0.05f, 1.25f, 0.35f, 1f)
            } else {
                PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
            }
            duration = if (isForShow) {
                showAnimationDuration
            } else {
                hideAnimationDuration
            }
            // Writes each frame's value into the offset for the arrow's axis and invalidates so
            // dispatchDraw applies it; arrowPosition is read on every frame.
            addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    if (arrowPosition == ArrowPosition.TOP || arrowPosition == ArrowPosition.BOTTOM) {
                        animOffsetY = valueAnimator.animatedValue as Float
                    } else {
                        animOffsetX = valueAnimator.animatedValue as Float
                    }
                    invalidate()
                }
            })
        }
    }

    /**
     * Screen position shifted into content-area coordinates by removing the shown support action
     * bar height and contentViewTop from Y. Callers subtract two such results, so these shifts
     * cancel in the offsets they compute.
     */
    private fun getAnchorLocation(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val supportActionBar = (getContext() as? AppCompatActivity)?.supportActionBar
        if (supportActionBar?.isShowing ?: false) {
            location[1] -= supportActionBar?.height ?: 0
        }
        location[1] = location[1] - contentViewTop
        return location
    }

    /**
     * Distance from the tooltip's horizontal center to the anchor's: an anchor at x 100 and 40
     * wide has center 120, a tooltip at x 50 and 200 wide has center 150, so the offset is -30
     * before clamping.
     */
    private fun arrowHorizontalCenterToView(view: View) {
        applyArrowTranslationX(
            getAnchorLocation(view)[0] + view.measuredWidth / 2 -
                    (getAnchorLocation(this)[0] + measuredWidth / 2)
        )
    }

    /**
     * Same difference of centers on the Y axis, using measured heights.
     */
    private fun arrowVerticalCenterToView(view: View) {
        applyArrowTranslationY(
            getAnchorLocation(view)[1] + view.measuredHeight / 2 -
                    (getAnchorLocation(this)[1] + measuredHeight / 2)
        )
    }

    /**
     * Moves the arrow from its centered place, clamped to stay an arrow width plus cornerRadius
     * inside each end; with width 200, arrow 16 and radius 8 the range is -76 to 76, so 100
     * becomes 76. Returns early for side arrows or before the first measure, which onLayout makes
     * up for.
     */
    private fun applyArrowTranslationX(arrowOffset: Int) {
        if (!arrowPosition.canSetOffsetX() || measuredWidth <= 0) {
            return
        }

        val beginMarginX: Float = -(measuredWidth / 2) + arrowView.measuredWidth + cornerRadius
        val endMarginX: Float = (measuredWidth / 2) - arrowView.measuredWidth - cornerRadius
        arrowView.translationX =
            if (arrowOffset < beginMarginX.toInt()) beginMarginX else if (arrowOffset > endMarginX.toInt()) endMarginX else arrowOffset.toFloat()
    }

    /**
     * Y counterpart for side arrows, with the same clamp using heights; onLayout does not re-apply
     * it.
     */
    private fun applyArrowTranslationY(arrowOffset: Int) {
        if (!arrowPosition.canSetOffsetY() || measuredHeight <= 0) {
            return
        }

        val beginMarginY: Float = -(measuredHeight / 2) + arrowView.measuredHeight + cornerRadius
        val endMarginY: Float = (measuredHeight / 2) - arrowView.measuredHeight - cornerRadius
        arrowView.translationY =
            if (arrowOffset < beginMarginY.toInt()) beginMarginY else if (arrowOffset > endMarginY.toInt()) endMarginY else arrowOffset.toFloat()
    }

    /**
     * Re-applies arrowOffset whenever the bounds change, because calls made while measuredWidth
     * was 0 returned early.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            applyArrowTranslationX(arrowOffset)
        }
    }

    /**
     * In EXACTLY width mode the content stretches over the width the arrow leaves; otherwise it
     * wraps its text and the TextView is capped by computeMaxWidth. The params change before
     * super.onMeasure so this pass already uses them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureMode = MeasureSpec.getMode(widthMeasureSpec)
        if (measureMode == MeasureSpec.EXACTLY) {
            (tooltipContent.layoutParams as? LayoutParams)?.width = LayoutParams.MATCH_PARENT
            (tooltipContent.layoutParams as? LayoutParams)?.weight = 1f
        } else {
            (tooltipContent.layoutParams as? LayoutParams)?.width = LayoutParams.WRAP_CONTENT
            (tooltipContent.layoutParams as? LayoutParams)?.weight = 0f
            textView.maxWidth = computeMaxWidth()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun isMultiLine(style: Style): Boolean  = style == Style.LARGE_MULTI_LINE || style == Style.MEDIUM_MULTI_LINE

    /**
     * When unmeasured, measure(0, 0) measures with unspecified specs to get a width. The offset is
     * then a percentage of that width minus half the arrow width: width 200, 50 percent and arrow
     * width 20 give 200 * 50 / 100 - 10 = 90.
     */
    private fun applyArrowPercentage(arrowPercentage: Float) {
        val arrowWidth = context.getDimensionPixelSizeSafely(style.arrowWidth)
        if (measuredWidth <= 0) {
            measure(0, 0)
        }
        this.arrowOffset = ((measuredWidth * arrowPercentage / 100 - arrowWidth / 2).toInt())
    }

    /**
     * Reads each size from the style's resources into the text and icon layout params, the
     * content's minimum width, the text appearance and the line height; multi-line styles
     * start-align the text, drop single-line mode and apply maxLines, while other styles force one
     * line.
     */
    private fun applyStyle(style: Style) {
        val marginTop = context.getDimensionPixelSizeSafely(style.tooltipMarginTop)
        val marginBottom = context.getDimensionPixelSizeSafely(style.tooltipMarginBottom)
        val minWidth = context.getDimensionPixelSizeSafely(style.minWidth)
        val paddingEndIcon = context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_end_icon_padding)
        // The end icon padding is one dimension shared by all styles.
        endIcon.setPadding(paddingEndIcon, paddingEndIcon, paddingEndIcon, paddingEndIcon)
        (textView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            topMargin = marginTop
            bottomMargin = marginBottom
            goneStartMargin = context.getDimensionPixelSizeSafely(style.startPadding)
            this.marginEnd = context.getDimensionPixelSizeSafely(style.textViewMarginEnd)
            goneEndMargin = context.getDimensionPixelSizeSafely(style.textViewGoneMarginEnd)
        }
        tooltipContent.minWidth = minWidth
        TextViewCompat.setTextAppearance(textView, style.textSize)
        TextViewCompat.setLineHeight(textView, resources.getDimensionPixelSize(style.lineHeight))
        if (isMultiLine(style)) {
            textView.gravity = Gravity.START
            textView.isSingleLine = false
            textView.maxLines = maxLines
        } else {
            textView.isSingleLine = true
        }
        (startIcon.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            val startIconSize = context.getDimensionPixelSizeSafely(style.startIconSize)
            height = startIconSize
            width = startIconSize
            marginStart = context.getDimensionPixelSizeSafely(style.startPadding)
        }
        (endIcon.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            val endIconSize = context.getDimensionPixelSizeSafely(style.endIconSize)
            height = endIconSize
            width = endIconSize
            marginEnd = context.getDimensionPixelSizeSafely(style.endIconMarginEnd)
        }
    }

    /**
     * Cancels a running shake, builds the set only on first use, adds the callback and starts it;
     * since the set is reused, its axis and distance are those computed for the style and arrow
     * position at the first shake.
     */
    private fun startShakeAnimation(onAnimationFinished: () -> Unit) {
        shakeAnimatorSet?.cancel()
        if (shakeAnimatorSet == null) {
            shakeAnimatorSet = createShakeAnimator()
        }
        shakeAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationFinished()
            }
        })
        shakeAnimatorSet?.start()
    }

    /**
     * Pushes the view away from the arrow's edge and back: 0 to the distance in 60 ms, then back
     * to 0 in 80 ms. TOP gives positive Y, BOTTOM negative Y, LEFT positive X and RIGHT negative
     * X, with 2.5 or 2 dp for SMALL and MEDIUM and 2 or 1.5 dp for other styles, vertical and
     * horizontal respectively.
     */
    private fun createShakeAnimator(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val distanceTopBottom = if (style == Style.SMALL || style == Style.MEDIUM) {
            context.dpToPx(2.5f)
        } else {
            context.dpToPx(2f)
        }
        val distanceLeftRight = context.dpToPx(if (style == Style.SMALL || style == Style.MEDIUM) 2.0f else 1.5f)
        val propertyName = if (arrowPosition.orientation == VERTICAL) "translationY" else "translationX"
        val shakeDistance =  when(arrowPosition) {
            ArrowPosition.TOP -> distanceTopBottom
            ArrowPosition.BOTTOM -> -distanceTopBottom
            ArrowPosition.LEFT -> distanceLeftRight
            ArrowPosition.RIGHT -> -distanceLeftRight
        }
        val shakeAnimation = ObjectAnimator.ofFloat(this, propertyName, 0f, shakeDistance)
        shakeAnimation.apply {
            interpolator = PathInterpolatorCompat.create(0.2f, 0f, 0.25f, 1f)
            duration = 60
        }
        val shakeAnimation1 = ObjectAnimator.ofFloat(this, propertyName, shakeDistance, 0f)
        shakeAnimation1.apply {
            interpolator = PathInterpolatorCompat.create(0.5f, 0f, 0.7f, 1f)
            duration = 80
        }
        // Orders the return step after the push.
        animatorSet.play(shakeAnimation1)?.after(shakeAnimation)
        return animatorSet
    }

    /**
     * In multi-line styles the icon is pinned to the top and centered on the first text line; with
     * line height 24, line spacing extra 4, icon height 16, text top margin 8 and one line, the
     * margin is (24 - 4 - 16) / 2 + 8 = 10. Before layout the line count is 0, so the other
     * formula applies until the init layout listener reruns this.
     */
    private fun updateStartIconLayout() {
        val startIconLP = startIcon.layoutParams as? ConstraintLayout.LayoutParams ?: return
        startIconLP.topMargin = 0
        if (isMultiLine(style)) {
            startIconLP.run {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                topMargin = if (textView.lineCount == 1) {
                    (textView.lineHeight - textView.lineSpacingExtra.toInt() - startIcon.layoutParams.height) / 2 +
                            (textView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                } else {
                    (textView.lineHeight - startIcon.layoutParams.height) / 2 +
                            (textView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                }
            }
        } else {
            // Single-line styles center the icon vertically in the content box.
            startIconLP.run {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        startIcon.requestLayout()
    }

    /**
     * CENTER always centers the icon vertically, TOP follows the start icon's rules, and NONE
     * hides it; this method never makes the icon visible, which is left to setIconDrawable.
     */
    private fun updateEndIconLayout() {
        val endIconLP = endIcon.layoutParams as? ConstraintLayout.LayoutParams ?: return
        endIconLP.topMargin = 0
        when(endIconPosition) {
            EndIconPosition.CENTER -> {
                endIconLP.run {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            EndIconPosition.TOP -> {
                if (isMultiLine(style)) {
                    endIconLP.run {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        topMargin = if (textView.lineCount == 1) {
                            (textView.lineHeight - textView.lineSpacingExtra.toInt() - endIcon.layoutParams.height) / 2 +
                                    (textView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                        } else {
                            (textView.lineHeight - endIcon.layoutParams.height) / 2 +
                                    (textView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                        }
                    }
                } else {
                    endIconLP.run {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
            else -> endIcon.visibility = View.GONE
        }
        endIcon.requestLayout()
    }

    /**
     * Starts from maxWidth when positive, otherwise from a per-style dimension, where
     * LARGE_MULTI_LINE picks one of four by which icons are visible, and in both cases subtracts
     * arrow and icon space to get the TextView's maximum width. Icon visibility is read at measure
     * time.
     */
    private fun computeMaxWidth(): Int {
        val desiredMaxWidth = if (maxWidth > 0) {
            subtractIconsWidth(maxWidth)
        } else {
            when (style) {
                Style.SMALL -> context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_small)
                Style.MEDIUM -> context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_medium)
                Style.MEDIUM_MULTI_LINE -> context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_medium)
                Style.LARGE_SINGLE_LINE -> context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_single_line)
                Style.LARGE_MULTI_LINE -> {
                    when {
                        startIcon.visibility == View.VISIBLE && endIcon.visibility == View.VISIBLE -> {
                            context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_all_icon)
                        }
                        startIcon.visibility == View.VISIBLE -> {
                            context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_start_icon)
                        }
                        endIcon.visibility == View.VISIBLE -> {
                            context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_end_icon)
                        }
                        else -> {
                            context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_none_icon)
                        }
                    }
                }
            }.let {
                subtractIconsWidth(it)
            }
        }
        return desiredMaxWidth
    }

    /**
     * Only side arrows take horizontal space, and their layout width is the style's arrowHeight
     * because of the swap in createArrowLayoutParams. A hidden start icon still costs startPadding
     * and a hidden end icon textViewGoneMarginEnd, while visible ones cost their margins plus icon
     * size; for instance 300 with a LEFT arrow 8 wide, no icons, startPadding 12 and gone end
     * margin 12 gives 300 - 8 - 12 - 12 = 268.
     */
    private fun subtractIconsWidth(width: Int): Int {
        val supportContent = arrowPosition
        val styleHasIconSize = style

        val arrowWidth =
            if (supportContent == ArrowPosition.LEFT || supportContent == ArrowPosition.RIGHT) {
                createArrowLayoutParams(supportContent, styleHasIconSize).width
            } else {
                0
            }

        val startIconWidth = if (startIcon.visibility != View.VISIBLE) {
            context.getDimensionPixelSizeSafely(styleHasIconSize.startPadding)
        } else {
            context.getDimensionPixelSizeSafely(styleHasIconSize.startPadding) +
                    context.getDimensionPixelSizeSafely(styleHasIconSize.startIconSize) +
                    context.getDimensionPixelSizeSafely(styleHasIconSize.textViewMarginStart)
        }
        val endIconWidth = if (endIcon.visibility != View.VISIBLE) {
            context.getDimensionPixelSizeSafely(styleHasIconSize.textViewGoneMarginEnd)
        } else {
            context.getDimensionPixelSizeSafely(styleHasIconSize.textViewMarginEnd) +
                    context.getDimensionPixelSizeSafely(styleHasIconSize.endIconSize) +
                    context.getDimensionPixelSizeSafely(styleHasIconSize.endIconMarginEnd)
        }

        return width - arrowWidth - startIconWidth - endIconWidth
    }
}
