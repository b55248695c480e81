/*
 * Renders a tooltip bubble: a text view between optional start and end icons, sized by a Style,
 * coloured by applyTheme, and shown or hidden with a combined slide and fade animation. show
 * starts the entrance animation, or replays a short shake when the bubble is already visible. When
 * either ends, a positive delay schedules the caller's callback (when the A/B flag allows it) or
 * an automatic hide through a Handler message. isShowPending is set while the entrance runs and is
 * cleared, together with setting isShown, when it ends; hide clears isShown. Slide offsets live in
 * private fields applied to the canvas in dispatchDraw, and onMeasure caps the text width unless
 * the parent fixes it.
 */
package com.telvilia.mobile.commonui.business.tooltip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.widget.TextViewCompat

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewBusinessTooltipBinding
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDimensionSafely
import com.telvilia.mobile.rds.parts.util.tint

import java.lang.ref.WeakReference

/**
 * A LinearLayout that inflates its own binding into itself, so the content layout, text view and
 * icons exist as soon as construction finishes and can be configured right away.
 */
class BusinessTooltip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBusinessTooltipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 툴팁의 텍스트 뷰
     */
    val textView = binding.textView

    /**
     * 툴팁의 레이아웃
     */
    private val contentLayout = binding.tooltipContent

    /**
     * 툴팁의 시작 아이콘
     */
    private val startIcon = binding.startIcon

    /**
     * 툴팁의 끝 아이콘
     */
    private val endIcon = binding.endIcon

    /**
     * Created lazily on first use, and bound to the thread that first touches it, because the
     * no-argument Handler constructor takes the current thread's Looper.
     */
    private val animationHandlerLazy = lazy { ToolTipAnimationHandler(this) }
    private val tooltipAnimationHandler: ToolTipAnimationHandler
        inline get() = animationHandlerLazy.value

    private var animatorSet: AnimatorSet? = null
    /**
     * Slide offsets written by the show/hide translation animator and applied only in
     * dispatchDraw; they are kept apart from the View's own translation properties, which the
     * shake animator drives.
     */
    private var translationX = 0f
    private var translationY = 0f
    private var shakeAnimatorSet: AnimatorSet? = null
    /**
     * True from the moment an animated show is requested until its animation ends; while true,
     * further show calls are ignored.
     */
    private var isShowPending = false
    /**
     * True once the entrance has finished (or immediately when there is no show animation), false
     * again after hide completes; show uses it to choose between shake and entrance.
     */
    private var isShown = false

    /**
     * 툴팁 내용 영역의 코너 반경
     *
     * `RLUX`, `RLUX_DARK` 테마 적용 시 0으로, 다른 테마 적용 시 rds_tooltip_radius로 설정
     */
    private var cornerRadius = 0f

    /**
     * 끝 아이콘 위치
     *
     * TOP이고 style이 LARGE_MULTI_LINE인 경우 텍스트의 첫 줄에 맞춰 아이콘 위치
     */
    private var endIconPosition = EndIconPosition.NONE

    /**
     * Read when measuring, when building the slide and shake animators, and when computing the
     * arrow's footprint, so set it before show.
     */
    var arrowPosition = ArrowPosition.BOTTOM

    /**
     * 0보다 크면 스타일별 기본값 대신 최대 너비 계산에 사용
     */
    var maxWidth: Int = 0
        set(value) {
            // Zero or negative values are ignored, so once a positive width is set, the style
            // default cannot be restored through this setter.
            if (value > 0 && field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * style이 LARGE_MULTI_LINE인 경우 사용된다.
     */
    var maxLines: Int = 15
        set(value) {
            if (value > 0 && field != value) {
                field = value
                // Outside LARGE_MULTI_LINE the value is only stored; applyStyle copies the stored
                // value into the text view when the style later switches to LARGE_MULTI_LINE.
                if (style == Style.LARGE_MULTI_LINE) {
                    textView.maxLines = value
                }
            }
        }

    var endIconTouchListener: OnClickListener? = null
        set(value) {
            // The listener is stored and also handed to ClickHookDispatcher for the end icon, so
            // reading this property returns the last value assigned.
            field = value
            ClickHookDispatcher.setOnClickListener(endIcon, value)
        }

    var style: Style = Style.SMALL
        set(value) {
            // The initial SMALL value never passes through this setter, so applyStyle runs only
            // after an explicit assignment, as create does.
            field = value
            applyStyle(value)
            requestLayout()
        }

    /**
     * 아이콘 tint 색상
     */
    var iconTintColor: Int? = null

    var showAnimationDuration: Long = 500L

    var hideAnimationDuration: Long = 200L

    var text: CharSequence?
        get() {
            return textView.text
        }
        set(value) {
            textView.text = value
        }

    var contentPosition = ContentPosition.CENTER
        set(position) {
            // applyContentBias runs before the field is updated, so inside it contentPosition
            // still holds the old value and an unchanged position returns early.
            applyContentBias(position)
            field = position
        }

    /**
     * 툴팁 숨김 애니메이션이 끝났을 때 호출되는 콜백
     */
    var onTooltipHidden: (() -> Unit)? = null

    init {
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 첫 레이아웃 후 텍스트 줄 수에 맞춰 아이콘 위치 갱신
                updateStartIcon(this@BusinessTooltip)
                updateEndIcon(this@BusinessTooltip)
                // Removed after one call, so later text changes do not move the icons again unless
                // setStartIconDrawable or setEndIcon is called.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun startShakeAnimation(onEnd: (() -> Unit)?) {
        // The set is built once and reused, so it keeps the style and arrow position that were in
        // effect at the first shake, even if either changes later.
        shakeAnimatorSet?.cancel()
        if (shakeAnimatorSet == null) {
            shakeAnimatorSet = createShakeAnimator()
        }
        // 재사용되는 AnimatorSet에 이전 호출의 리스너가 남지 않도록 제거
        shakeAnimatorSet?.removeAllListeners()
        shakeAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Called only from the end callback, so a delay requested during a shake is scheduled
            // only after the shake finishes.
            override fun onAnimationEnd(animation: Animator) { onEnd?.invoke() }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        shakeAnimatorSet?.start()
    }

    private fun showWithDelay(delay: Long, callback: ((Context) -> Unit)?) {
        // With animation, the view stays INVISIBLE and the entrance is posted to a later
        // main-thread turn; without it, the state jumps straight to shown and the delay is
        // scheduled at once.
        if (showAnimationDuration > 0L) {
            visibility = INVISIBLE
            isShowPending = true
            // isShowPending is set before posting, so a second show arriving before the posted
            // runnable runs is already rejected.
            post { fadeInAndShow(this, delay, callback) }
        } else {
            visibility = VISIBLE
            isShown = true
            isShowPending = false
            if (delay > 0) scheduleCallback(delay, callback)
        }
    }

    /**
     * Re-anchors the end icon to match endIconPosition and style; any position other than CENTER
     * or TOP hides the icon instead of moving it.
     */
    private fun updateEndIconLayout() {
        (endIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { endIconLayoutParams ->
            endIconLayoutParams.topMargin = 0
            when (endIconPosition) {
                EndIconPosition.CENTER -> {
                    endIconLayoutParams.topToTop = PARENT_ID
                    endIconLayoutParams.bottomToBottom = PARENT_ID
                }

                EndIconPosition.TOP -> {
                    if (style == Style.LARGE_MULTI_LINE) {
                        endIconLayoutParams.topToTop = PARENT_ID
                        endIconLayoutParams.bottomToBottom = View.NO_ID
                        // Centres the icon on the first text line. With lineHeight 24,
                        // lineSpacingExtra 4, icon 16 and a text top margin of 6, a single line
                        // gives (24 - 4 - 16) / 2 + 6 = 8; multiple lines drop the extra, so
                        // lineHeight 20 gives (20 - 16) / 2 + 6 = 8.
                        endIconLayoutParams.topMargin = if (textView.lineCount == 1) {
                            (textView.lineHeight - textView.lineSpacingExtra.toInt() - endIcon.layoutParams.height) / 2 + (textView.layoutParams as MarginLayoutParams).topMargin
                        } else {
                            (textView.lineHeight - endIcon.layoutParams.height) / 2 + (textView.layoutParams as MarginLayoutParams).topMargin
                        }
                    } else {
                        // Outside the multi-line style the icon is centred vertically by
                        // constraining it to both parent edges.
                        endIconLayoutParams.topToTop = PARENT_ID
                        endIconLayoutParams.bottomToBottom = PARENT_ID
                    }
                }

                else -> {
                    endIcon.visibility = GONE
                }
            }
            endIcon.requestLayout()
        }
    }

    /**
     * Same anchoring rule as the end icon, but always applied: the start icon aligns to the first
     * text line in LARGE_MULTI_LINE and is centred vertically otherwise.
     */
    private fun updateStartIconLayout() {
        (startIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { startIconLayoutParams ->
            startIconLayoutParams.topMargin = 0
            if (style == Style.LARGE_MULTI_LINE) {
                startIconLayoutParams.topToTop = PARENT_ID
                startIconLayoutParams.bottomToBottom = View.NO_ID
                // Uses the same first-line formula as the end icon; the result is only accurate
                // after the text has been laid out, which is why this also runs from the first
                // global-layout callback.
                startIconLayoutParams.topMargin = if (textView.lineCount == 1) {
                    (textView.lineHeight - textView.lineSpacingExtra.toInt() - startIcon.layoutParams.height) / 2 + (textView.layoutParams as MarginLayoutParams).topMargin
                } else {
                    (textView.lineHeight - startIcon.layoutParams.height) / 2 + (textView.layoutParams as MarginLayoutParams).topMargin
                }
            } else {
                startIconLayoutParams.topToTop = PARENT_ID
                startIconLayoutParams.bottomToBottom = PARENT_ID
            }
            startIcon.requestLayout()
        }
    }

    private fun applyContentBias(position: ContentPosition) {
        // Compares against the current field value; setting the same position again returns before
        // touching the layout params.
        if (contentPosition == position) return
        (textView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.horizontalBias = when (position) {
                ContentPosition.END -> 1f
                ContentPosition.CENTER -> 0.5f
                ContentPosition.START -> 0f
            }
        }
    }

    /**
     * Pushes every dimension of the style into the existing layout params and text view; the
     * caller then requests a layout, since these params are changed in place.
     */
    private fun applyStyle(style: Style) {
        val tooltipMarginTop = context.getDimensionPixelSizeSafely(style.tooltipMarginTop)
        val tooltipMarginBottom = context.getDimensionPixelSizeSafely(style.tooltipMarginBottom)
        val minWidth = context.getDimensionPixelSizeSafely(style.minWidth)
        val endIconPadding = context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_end_icon_padding)

        endIcon.setPadding(endIconPadding, endIconPadding, endIconPadding, endIconPadding)

        (textView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.topMargin = tooltipMarginTop
            layoutParams.bottomMargin = tooltipMarginBottom
            // goneStartMargin is used when the start icon is GONE, so the text keeps the style's
            // start padding even without an icon.
            layoutParams.goneStartMargin = context.getDimensionPixelSizeSafely(style.startPadding)
            layoutParams.marginEnd = context.getDimensionPixelSizeSafely(style.textViewMarginEnd)
            layoutParams.goneEndMargin = context.getDimensionPixelSizeSafely(style.textViewGoneMarginEnd)
        }
        contentLayout.minWidth = minWidth
        // Reads the line height through resources directly, unlike the other dimensions, which go
        // through getDimensionPixelSizeSafely.
        TextViewCompat.setLineHeight(textView, resources.getDimensionPixelSize(style.lineHeight))
        if (style == Style.LARGE_MULTI_LINE) {
            textView.gravity = Gravity.START
            textView.setSingleLine(false)
            // Multi-line text is left-aligned and limited by the stored maxLines; every other
            // style is forced to one line.
            textView.maxLines = maxLines
        } else {
            textView.setSingleLine(true)
        }
        (startIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.height = context.getDimensionPixelSizeSafely(style.startIconSize)
            layoutParams.width = context.getDimensionPixelSizeSafely(style.startIconSize)
            layoutParams.marginStart = context.getDimensionPixelSizeSafely(style.startPadding)
        }
        (endIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.height = context.getDimensionPixelSizeSafely(style.endIconSize)
            layoutParams.width = context.getDimensionPixelSizeSafely(style.endIconSize)
            layoutParams.marginEnd = context.getDimensionPixelSizeSafely(style.endIconMarginEnd)
        }
    }

    /**
     * An explicit positive maxWidth wins over the style defaults; either way the result passes
     * through adjustMaxWidth to get the room left for the text itself.
     */
    private fun computeMaxWidth(): Int {
        if (maxWidth > 0) {
            return adjustMaxWidth(maxWidth)
        }
        return when (style) {
            Style.SMALL -> adjustMaxWidth(context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_small))
            Style.MEDIUM -> adjustMaxWidth(context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_medium))
            Style.LARGE_SINGLE_LINE -> adjustMaxWidth(context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_single_line))
            // LARGE_MULTI_LINE picks a different base width for each of the four combinations of
            // visible start and end icons; the other styles use one width each.
            Style.LARGE_MULTI_LINE -> if (startIcon.visibility == VISIBLE && endIcon.visibility == VISIBLE) {
                adjustMaxWidth(context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_all_icon))
            } else if (startIcon.visibility == VISIBLE) {
                adjustMaxWidth(context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_start_icon))
            } else if (endIcon.visibility == VISIBLE) {
                adjustMaxWidth(context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_end_icon))
            } else {
                adjustMaxWidth(context.getDimensionPixelSizeSafely(R.dimen.rds_tooltip_max_width_large_with_none_icon))
            }
        }
    }

    /**
     * Subtracts everything beside the text from the bubble width. For a LEFT arrow the arrow
     * params are rotated, so their width is the style's arrowHeight. Example: base 300, arrow 8,
     * no start icon (startPadding 12), visible end icon (margin 4 + size 16 + marginEnd 8) gives
     * 300 - 8 - 12 - 28 = 252.
     */
    private fun adjustMaxWidth(defaultMaxWidth: Int): Int {
        val layoutParams = createArrowLayoutParams(arrowPosition, style)
        // Only a side arrow (LEFT/RIGHT) takes horizontal space; TOP and BOTTOM arrows leave the
        // width untouched.
        return (if (arrowPosition == ArrowPosition.LEFT || arrowPosition == ArrowPosition.RIGHT) defaultMaxWidth - layoutParams.width else defaultMaxWidth) - (if (startIcon.visibility != VISIBLE) {
            context.getDimensionPixelSizeSafely(style.startPadding)
        } else {
            context.getDimensionPixelSizeSafely(style.startPadding) + context.getDimensionPixelSizeSafely(style.startIconSize) + context.getDimensionPixelSizeSafely(
                style.textViewMarginStart
            )
        }) - (if (endIcon.visibility != VISIBLE) {
            context.getDimensionPixelSizeSafely(style.textViewGoneMarginEnd)
        } else {
            context.getDimensionPixelSizeSafely(style.textViewMarginEnd) + context.getDimensionPixelSizeSafely(style.endIconSize) + context.getDimensionPixelSizeSafely(
                style.endIconMarginEnd
            )
        })
    }

    /**
     * Builds a two-step nudge along the arrow axis: out to finalPosition, then back to 0, so the
     * bubble always rests where it started.
     */
    private fun createShakeAnimator(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val propertyName: String
        val shakeDistance: Float
        val halfShakeDistance: Float
        val finalPosition: Float

        // 스타일별 진동 거리 적용
        when (style) {
            Style.SMALL, Style.MEDIUM -> {
                // small, medium: 수직 2.5, 수평 2
                shakeDistance = context.dpToPx(2.5f).toFloat()
                halfShakeDistance = context.dpToPx(2f).toFloat()
            }

            else -> {
                // large: 수직 2, 수평 1.5
                shakeDistance = context.dpToPx(2f).toFloat()
                halfShakeDistance = context.dpToPx(1.5f).toFloat()
            }
        }

        // Vertical arrows shake on Y and horizontal arrows on X; a BOTTOM arrow moves up
        // (negative) and a RIGHT arrow moves left, with the other two moving the opposite way.
        if (arrowPosition.orientation == ARROW_ORIENTATION_VERTICAL) {
            propertyName = "translationY"
            finalPosition = when (arrowPosition) {
                ArrowPosition.BOTTOM -> -shakeDistance
                ArrowPosition.TOP -> shakeDistance
                else -> shakeDistance
            }
        } else {
            propertyName = "translationX"
            finalPosition = when (arrowPosition) {
                ArrowPosition.LEFT -> halfShakeDistance
                ArrowPosition.RIGHT -> -halfShakeDistance
                else -> halfShakeDistance
            }
        }

        // 1단계: 0 → final까지 (60ms)
        val firstPhase = ObjectAnimator.ofFloat(this@BusinessTooltip, propertyName, 0f, finalPosition).apply {
            if (style == Style.SMALL || style == Style.MEDIUM) {
                interpolator = PathInterpolatorCompat.create(0.2f, 0f, 0.25f, 1f)
                duration = 60L
            } else {
                interpolator = PathInterpolatorCompat.create(0.2f, 0f, 0.25f, 1f)
                duration = 60L
            }
        }

        // 2단계: final → 0까지 (80ms)
        val secondPhase = ObjectAnimator.ofFloat(this@BusinessTooltip, propertyName, finalPosition, 0f).apply {
            if (style == Style.SMALL || style == Style.MEDIUM) {
                interpolator = PathInterpolatorCompat.create(0.5f, 0f, 0.7f, 1f)
                duration = 80L
            } else {
                interpolator = PathInterpolatorCompat.create(0.5f, 0f, 0.7f, 1f)
                duration = 80L
            }
        }

        return animatorSet.apply {
            // Sequences the phases so the return starts only after the outward move: 60 ms out
            // plus 80 ms back, 140 ms in total.
            play(secondPhase)?.after(firstPhase)
        }
    }

    /**
     * Fade-in goes from 0.3 to 1 and fade-out from 0.7 to 0. With the defaults, the fade-in
     * finishes at 40 + 70 = 110 ms for small and medium and 90 ms for large, and the fade-out at
     * 80 + 100 = 180 ms; both are shorter than the slide durations.
     */
    private fun createAlphaAnimator(fadeIn: Boolean): Animator {
        val alphaAnimator = if (fadeIn) {
            ObjectAnimator.ofFloat(this, "alpha", ALPHA_SHOW_START, ALPHA_SHOW_END)
        } else {
            ObjectAnimator.ofFloat(this, "alpha", ALPHA_HIDE_START, ALPHA_HIDE_END)
        }
        if (fadeIn) {
            if (style == Style.SMALL || style == Style.MEDIUM) {
                alphaAnimator.apply {
                    duration = PRESENTATION_DURATION
                    startDelay = PRESENTATION_DELAY_SMALL
                    // AlphaIn - delay 적용
                    interpolator = PathInterpolatorCompat.create(0f, 0f, 0.3f, 1f)
                }
            } else {
                alphaAnimator.apply {
                    duration = PRESENTATION_DURATION
                    startDelay = PRESENTATION_DELAY_LARGE
                    // AlphaIn - large 컴포넌트용 delay 적용
                    interpolator = PathInterpolatorCompat.create(0f, 0f, 0.2f, 1f)
                }
            }
        } else {
            alphaAnimator.apply {
                duration = DISMISSAL_DURATION
                startDelay = DISMISSAL_DELAY
            }
        }
        return alphaAnimator
    }

    private fun createAnimatorSet(fadeIn: Boolean, onEnd: (() -> Unit)?): AnimatorSet? {
        // Replaces the shared animatorSet field each time, so a later show or hide cancels
        // whichever set was created most recently.
        animatorSet = AnimatorSet()

        val translationAnimator = createTranslationAnimator(fadeIn)
        val alphaAnimator = createAlphaAnimator(fadeIn)

        // 이동과 알파 애니메이션을 동시에 실행
        animatorSet?.playTogether(translationAnimator, alphaAnimator)

        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // On Android, cancelling an Animator also delivers onAnimationEnd, so onEnd runs both
            // when the set completes and when show or hide cancels it.
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return animatorSet
    }

    /**
     * For LEFT and RIGHT arrows the width and height dimensions are swapped, because the arrow is
     * turned sideways; adjustMaxWidth only reads the resulting width.
     */
    private fun createArrowLayoutParams(arrowPosition: ArrowPosition, style: Style): LinearLayout.LayoutParams {
        val layoutParams = if (arrowPosition == ArrowPosition.LEFT || arrowPosition == ArrowPosition.RIGHT) {
            LinearLayout.LayoutParams(
                context.getDimensionPixelSizeSafely(style.arrowHeight),
                context.getDimensionPixelSizeSafely(style.arrowWidth)
            )
        } else {
            LinearLayout.LayoutParams(
                context.getDimensionPixelSizeSafely(style.arrowWidth),
                context.getDimensionPixelSizeSafely(style.arrowHeight)
            )
        }
        return layoutParams
    }

    private fun setTooltipColor(@ColorInt color: Int) {
        // A fresh drawable is built on each call using the current cornerRadius, so the radius
        // must be set before calling this.
        val gradientDrawable = GradientDrawable().apply {
            setColor(color)
            cornerRadius = this@BusinessTooltip.cornerRadius
        }

        contentLayout.background = gradientDrawable
        invalidate()
    }

    /**
     * Slides along the arrow axis from an offset back to 0 on show, and from 0 to that offset on
     * hide. Example: SMALL with a BOTTOM arrow starts 35 dp below and rises to rest; LEFT starts
     * 30 dp to the left.
     */
    private fun createTranslationAnimator(fadeIn: Boolean): Animator {
        val showDuration = showAnimationDuration
        // 화살표 방향의 시작/종료 이동 거리 (small/medium: 35, large: 25)
        val translateDistance = if (style == Style.SMALL || style == Style.MEDIUM) {
            context.dpToPxFloat(35)
        } else {
            context.dpToPxFloat(25)
        }

        // 수평 방향 (LEFT/RIGHT)에 대한 거리 (small/medium: 30, large: 20)
        val horizontalDistance = if (style == Style.SMALL || style == Style.MEDIUM) {
            context.dpToPxFloat(30)
        } else {
            context.dpToPxFloat(20)
        }

        // The offset points away from the arrow: a TOP arrow gives a negative Y, so the bubble
        // appears to come from above its rest point and leaves that way.
        val finalDistance = when (arrowPosition) {
            ArrowPosition.TOP -> -translateDistance.toFloat()
            ArrowPosition.BOTTOM -> translateDistance.toFloat()
            ArrowPosition.LEFT -> -horizontalDistance.toFloat()
            ArrowPosition.RIGHT -> horizontalDistance.toFloat()
        }

        val translationAnimator = if (fadeIn) {
            ValueAnimator.ofFloat(finalDistance, 0f)
        } else {
            ValueAnimator.ofFloat(0f, finalDistance)
        }
        if (fadeIn) {
            // TransitionIn - 커스텀 베지어 커브 (0.05, 1.25, 0.35, 1)
            translationAnimator.interpolator = PathInterpolatorCompat.create(0.05f, 1.25f, 0.35f, 1f)
            translationAnimator.duration = showDuration
        } else {
            // TransitionOut - 커스텀 베지어 커브 (0.70, 0, 0.84, 0)
            translationAnimator.interpolator = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
            translationAnimator.duration = hideAnimationDuration
        }
        // Writes only the private offset matching the arrow axis and invalidates, so the new
        // offset takes effect at the next dispatchDraw.
        translationAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            if (arrowPosition == ArrowPosition.TOP || arrowPosition == ArrowPosition.BOTTOM) {
                translationY = value
            } else {
                translationX = value
            }
            invalidate()
        }
        return translationAnimator
    }

    private fun scheduleCallback(delay: Long, callback: ((Context) -> Unit)?) {
        // The callback is posted instead of hiding only when the A/B flag is on and a callback
        // exists; in that branch nothing hides the tooltip automatically.
        if (CommonABTestMap.isTooltipCallbackEnabled() && null != callback) {
            postDelayed({ invokeCallback(this, callback) }, delay)
        } else {
            // Otherwise the handler schedules a hide message after the delay, replacing any hide
            // already pending.
            tooltipAnimationHandler.postHide(delay)
        }
    }

    private fun setIconDrawable(view: ImageView, drawable: Drawable?) {
        if (drawable != null) {
            // The drawable is wrapped before being set, and a null drawable hides the view instead
            // of clearing its image.
            view.setImageDrawable(DrawableCompat.wrap(drawable))
            view.visibility = VISIBLE
        } else {
            view.visibility = GONE
        }
    }

    /**
     * 끝 아이콘의 아이콘 및 위치 변경
     *
     * @param endIconPosition 아이콘 위치(NONE 인 경우 해당 아이콘 gone)
     * @param drawable 아이콘(null 이 설정되면 해당 아이콘 gone)
     * @param ignoreTint true 인 경우 [BusinessTooltip]의 tintColor 무시
     */
    fun setEndIcon(endIconPosition: EndIconPosition, drawable: Drawable?, ignoreTint: Boolean) {
        // The layout update runs before the drawable is set, and for NONE it hides the icon; in
        // that case the drawable argument is not applied.
        this.endIconPosition = endIconPosition
        updateEndIconLayout()
        if (endIconPosition != EndIconPosition.NONE) {
            // Tinting applies only when a theme has set iconTintColor and ignoreTint is false;
            // otherwise the drawable is used as given.
            iconTintColor?.let { tintColor ->
                if (!ignoreTint) {
                    setIconDrawable(endIcon, drawable?.tint(tintColor))
                } else {
                    setIconDrawable(endIcon, drawable)
                }
            } ?: setIconDrawable(endIcon, drawable)
        }
    }

    /**
     * 아이콘 설정 및 visibility 설정
     *
     * @param drawable 아이콘(null 이 설정되면 해당 아이콘 gone)
     * @param ignoreTint true 인 경우 [BusinessTooltip]의 tintColor 무시
     */
    fun setStartIconDrawable(drawable: Drawable?, ignoreTint: Boolean = false) {
        // Re-anchors the icon for the current style and line count before the drawable and
        // visibility are updated.
        updateStartIconLayout()
        iconTintColor?.let { tintColor ->
            if (!ignoreTint) {
                setIconDrawable(startIcon, drawable?.tint(tintColor))
            } else {
                setIconDrawable(startIcon, drawable)
            }
        } ?: setIconDrawable(startIcon, drawable)
    }

    /**
     * 툴팁 표시
     *
     * - 표시 애니메이션이 진행 중이면 무시
     *
     * - 이미 표시된 상태이면 shake 애니메이션 실행
     *
     * - 표시되지 않은 상태이면 표시 애니메이션과 함께 표시
     *
     * @param delay 0보다 크면 표시 완료 후 지정된 시간이 지나면 숨기거나 콜백 실행
     * @param callback delay 후 실행할 콜백(설정된 경우 숨기는 대신 실행될 수 있음)
     */
    fun show(delay: Long, callback: ((Context) -> Unit)?) {
        if (isShowPending) return  // 이미 쇼 애니메이션 진행 중
        // A pending auto-hide is cancelled first, so re-showing an already visible tooltip resets
        // its timer instead of letting the old one hide it.
        tooltipAnimationHandler.cancelHide()
        // Also cancels a hide animation in progress; because cancel delivers the end callback,
        // that hide's completion logic still runs at this point.
        animatorSet?.cancel()

        if (isShown) {
            // 이미 툴팁이 표시된 상태 - shake 애니메이션 실행 후 delay 처리
            startShakeAnimation {
                if (delay > 0L) {
                    scheduleCallback(delay, callback)
                }
            }
        } else {
            // 표시되지 않은 상태 - 쇼 애니메이션과 함께 표시
            showWithDelay(delay, callback)
        }
    }

    fun setStartIcon(drawable: Drawable?) {
        setStartIconDrawable(drawable)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 표시/숨김 애니메이션의 이동 값을 여기서 적용 (translationX, translationY)
        canvas.translate(translationX, translationY)
        super.dispatchDraw(canvas)
    }

    fun applyTheme(theme: Theme?) {
        when (theme) {
            // cornerRadius is assigned before setTooltipColor in both branches because that method
            // reads it when building the background.
            Theme.RLUX, Theme.RLUX_DARK -> {
                cornerRadius = 0f
                setTooltipColor(context.getColorSafely(R.color.rds_bluegray_1000))
                iconTintColor = context.getColorSafely(R.color.rds_white)
                textView.setTextColor(context.getColorSafely(R.color.rds_white))
            }

            else -> {
                // Any theme other than the two listed, including null, gets the rounded white
                // bubble with black icon tint.
                cornerRadius = context.getDimensionSafely(R.dimen.rds_tooltip_radius)
                setTooltipColor(context.getColorSafely(R.color.rds_white))
                iconTintColor = context.getColorSafely(R.color.rds_black)
                textView.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With a fixed width the content stretches through weight 1 and the text width is not
        // capped; otherwise the content wraps and the text is capped by computeMaxWidth.
        when (widthMode) {
            // 고정된 크기가 아닌 경우 (텍스트 최대 너비를 제한)
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                (contentLayout.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParam ->
                    layoutParam.width = LayoutParams.WRAP_CONTENT
                }
                (contentLayout.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParam ->
                    layoutParam.weight = 0f
                }
                // Computed on every measure pass, so changes to icon visibility, arrow position or
                // style take effect at the next layout.
                val maxWidth = computeMaxWidth()
                textView.maxWidth = maxWidth
            }
            // 크기가 고정된 경우
            MeasureSpec.EXACTLY -> {
                (contentLayout.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParam ->
                    layoutParam.width = LayoutParams.MATCH_PARENT
                }
                (contentLayout.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParam ->
                    layoutParam.weight = 1f
                }
            }
        }
        // The content params are changed before the super call, so they apply in this same measure
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 리치텍스트 설정
     */
    fun setTooltipRichText(richText: List<RichTextItemVO<*>>?) {
        textView.renderRichTextWithFlag(richText)
    }

    /**
     * 툴팁 숨기기
     *
     * 1. 예약된 숨기기와 동작중인 animatorSet 취소
     * 2. hideAnimationDuration이 0보다 크면 숨김 애니메이션 후 INVISIBLE, 아니면 즉시 INVISIBLE
     */
    fun hide() {
        // Cancels a pending auto-hide and any running show animation before leaving, so the two
        // cannot overlap.
        tooltipAnimationHandler.cancelHide()
        animatorSet?.cancel()
        if (hideAnimationDuration > 0L) {
            val created = createAnimatorSet(false) {
                onHideEnd(this@BusinessTooltip)
            }
            // The animated path ends in onHideEnd, which sets INVISIBLE, clears isShown and calls
            // onTooltipHidden; the offsets keep their final values until the next show animation
            // sets them again.
            created?.start()
        } else {
            // The immediate path resets the offsets and clears isShown directly, without calling
            // onTooltipHidden.
            translationX = 0f
            translationY = 0f
            visibility = INVISIBLE
            isShown = false
        }
    }

    /**
     * 최대 너비를 측정하는데 사용되는 툴팁의 스타일을 정의
     *
     * @param arrowWidth 화살표 넓비
     * @param arrowHeight 화살표 높이
     * @param minWidth 최소 넓비
     * @param maxTextViewWidth 텍스트 뷰의 최대 너비
     * @param tooltipMarginTop 툴팁 상단 마진
     * @param tooltipMarginBottom 툴팁 하단 마진
     * @param lineHeight 텍스트 뷰의 줄 간격
     * @param startIconSize 시작 아이콘 크기
     * @param endIconSize 끝 아이콘 크기
     * @param startPadding 시작 패딩
     * @param endIconMarginEnd 끝 아이콘 margin end
     * @param textViewMarginStart 텍스트 뷰 margin start
     * @param textViewMarginEnd 텍스트 뷰 margin end
     * @param textViewGoneMarginEnd 아이콘이 없는 경우 텍스트 뷰 margin end
     */
    enum class Style(
        @DimenRes val arrowWidth: Int,
        @DimenRes val arrowHeight: Int,
        @DimenRes val minWidth: Int,
        @DimenRes val maxTextViewWidth: Int,
        @DimenRes val tooltipMarginTop: Int,
        @DimenRes val tooltipMarginBottom: Int,
        @DimenRes val lineHeight: Int,
        @DimenRes val startIconSize: Int,
        @DimenRes val endIconSize: Int,
        @DimenRes val startPadding: Int,
        @DimenRes val endIconMarginEnd: Int,
        @DimenRes val textViewMarginStart: Int,
        @DimenRes val textViewMarginEnd: Int,
        @DimenRes val textViewGoneMarginEnd: Int,
    ) {
        SMALL(
            R.dimen.rds_tooltip_arrow_width_small,
            R.dimen.rds_tooltip_arrow_height_small,
            R.dimen.rds_tooltip_min_width_small,
            R.dimen.rds_tooltip_max_text_view_width_small,
            R.dimen.rds_tooltip_margin_top_small,
            R.dimen.rds_tooltip_margin_bottom_small,
            R.dimen.rds_tooltip_line_height_small,
            R.dimen.rds_tooltip_start_icon_size_small,
            R.dimen.rds_tooltip_end_icon_size_small,
            R.dimen.rds_tooltip_start_padding_small,
            R.dimen.rds_tooltip_end_icon_margin_end_small,
            R.dimen.rds_tooltip_text_margin_start,
            R.dimen.rds_tooltip_text_margin_end_small,
            R.dimen.rds_tooltip_text_gone_margin_end_small
        ),
        MEDIUM(
            R.dimen.rds_tooltip_arrow_width_medium,
            R.dimen.rds_tooltip_arrow_height_medium,
            R.dimen.rds_tooltip_min_width_medium,
            R.dimen.rds_tooltip_max_text_view_width_medium,
            R.dimen.rds_tooltip_margin_top_medium,
            R.dimen.rds_tooltip_margin_bottom_medium,
            R.dimen.rds_tooltip_line_height_medium,
            R.dimen.rds_tooltip_start_icon_size_medium,
            R.dimen.rds_tooltip_end_icon_size_medium,
            R.dimen.rds_tooltip_start_padding_medium,
            R.dimen.rds_tooltip_end_icon_margin_end_medium,
            R.dimen.rds_tooltip_text_margin_start,
            R.dimen.rds_tooltip_text_margin_end_medium,
            R.dimen.rds_tooltip_text_gone_margin_end_medium
        ),
        LARGE_SINGLE_LINE(
            R.dimen.rds_tooltip_arrow_width_large_single_line,
            R.dimen.rds_tooltip_arrow_height_large_single_line,
            R.dimen.rds_tooltip_min_width_large_single_line,
            R.dimen.rds_tooltip_max_text_view_width_large_single_line,
            R.dimen.rds_tooltip_margin_top_large_single_line,
            R.dimen.rds_tooltip_margin_bottom_large_single_line,
            R.dimen.rds_tooltip_line_height_large_single_line,
            R.dimen.rds_tooltip_start_icon_size_large,
            R.dimen.rds_tooltip_end_icon_size_large,
            R.dimen.rds_tooltip_start_padding_large,
            R.dimen.rds_tooltip_end_icon_margin_end_large,
            R.dimen.rds_tooltip_text_margin_start,
            R.dimen.rds_tooltip_text_margin_end_large,
            R.dimen.rds_tooltip_text_gone_margin_end_large
        ),
        LARGE_MULTI_LINE(
            R.dimen.rds_tooltip_arrow_width_large_multi_line,
            R.dimen.rds_tooltip_arrow_height_large_multi_line,
            R.dimen.rds_tooltip_min_width_large_multi_line,
            R.dimen.rds_tooltip_max_text_view_width_large_multi_line,
            R.dimen.rds_tooltip_margin_top_large_multi_line,
            R.dimen.rds_tooltip_margin_bottom_large_multi_line,
            R.dimen.rds_tooltip_line_height_large_multi_line,
            R.dimen.rds_tooltip_start_icon_size_large,
            R.dimen.rds_tooltip_end_icon_size_large,
            R.dimen.rds_tooltip_start_padding_large,
            R.dimen.rds_tooltip_end_icon_margin_end_large,
            R.dimen.rds_tooltip_text_margin_start,
            R.dimen.rds_tooltip_text_margin_end_large,
            R.dimen.rds_tooltip_text_gone_margin_end_large
        );

        companion object {
            @JvmStatic
            fun parseStyle(ordinal: Int): Style {
                return fromOrdinal(ordinal)
            }

            fun fromOrdinal(ordinal: Int): Style {
                // Indices at or past the entry count fall back to SMALL, e.g. 7 gives SMALL and 3
                // gives LARGE_MULTI_LINE.
                return if (ordinal >= entries.size) SMALL else entries[ordinal]
            }
        }
    }

    enum class EndIconPosition {
        NONE, TOP, CENTER
    }

    /**
     * 화살표 위치
     */
    enum class ArrowPosition {
        LEFT, RIGHT, TOP, BOTTOM;

        /**
         * Groups the four positions onto two axes; the shake animator uses it to pick the X or Y
         * property.
         */
        val orientation: Int
            get() = when (this) {
                LEFT, RIGHT -> ARROW_ORIENTATION_HORIZONTAL
                else -> ARROW_ORIENTATION_VERTICAL
            }
    }

    enum class ContentPosition {
        START, CENTER, END
    }

    /**
     * Holds the tooltip weakly, so a delayed hide message does not keep a detached view alive;
     * once the tooltip is collected, the message does nothing.
     */
    private class ToolTipAnimationHandler(tooltip: BusinessTooltip) : Handler() {
        private val tooltipRef = WeakReference(tooltip)
        fun postHide(delay: Long) {
            // Any earlier hide message is removed first, so at most one auto-hide is queued, and
            // it fires after the most recent delay.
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

    companion object {
        private const val ALPHA_SHOW_START = 0.3f
        private const val ALPHA_SHOW_END = 1f
        private const val ALPHA_HIDE_START = 0.7f
        private const val ALPHA_HIDE_END = 0f
        private const val ARROW_ORIENTATION_HORIZONTAL = 0
        private const val ARROW_ORIENTATION_VERTICAL = 1

        private const val PRESENTATION_DURATION = 70L
        private const val PRESENTATION_DELAY_SMALL = 40L
        private const val PRESENTATION_DELAY_LARGE = 20L
        private const val DISMISSAL_DURATION = 100L
        private const val DISMISSAL_DELAY = 80L

        fun create(inContext: Context, style: Style): BusinessTooltip {
            return BusinessTooltip(inContext).apply {
                this.style = style
            }
        }

        private fun fadeInAndShow(
            tooltip: BusinessTooltip,
            delay: Long,
            callback: ((Context) -> Unit)?,
        ) {
            tooltip.visibility = View.VISIBLE
            // Starts fully transparent so the view does not flash at full opacity before the
            // fade-in animator's start delay ends.
            tooltip.alpha = 0f
            val created = tooltip.createAnimatorSet(true) {
                onShown(tooltip, delay, callback)
            }
            created?.start()
        }

        /**
         * Marks the entrance as complete and clears the pending flag, which lets later show calls
         * shake instead of being ignored.
         */
        private fun onShown(tooltip: BusinessTooltip, delay: Long, callback: ((Context) -> Unit)?) {
            tooltip.isShown = true
            tooltip.isShowPending = false
            if (delay > 0L) {
                tooltip.scheduleCallback(delay, callback)
            }
        }

        private fun updateEndIcon(tooltip: BusinessTooltip) {
            tooltip.updateEndIconLayout()
        }

        private fun updateStartIcon(tooltip: BusinessTooltip) {
            tooltip.updateStartIconLayout()
        }

        private fun invokeCallback(
            tooltip: BusinessTooltip,
            callback: (Context) -> Unit,
        ) {
            // The callback gets the tooltip's context when it is non-null; otherwise it is
            // skipped.
            val context = WeakReference(tooltip.context).get()
            if (context != null) {
                callback.invoke(context)
            }
        }

        private fun onHideEnd(tooltip: BusinessTooltip) {
            // Sets INVISIBLE rather than GONE, so the tooltip keeps its space in the layout; the
            // hidden callback runs before isShown is cleared.
            tooltip.visibility = View.INVISIBLE
            tooltip.onTooltipHidden?.invoke()
            tooltip.isShown = false
        }
    }
}
