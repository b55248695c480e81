/*
 * Renders a slide-to-order control as a ConstraintLayout whose child views come from an inflated
 * binding. Touch tracking and thumb movement are handed to SlideActionTouchEventHelperV4; this
 * view only forwards progress, the touch-enabled flag and the state listener to it. Text, theme
 * and size properties push each change straight into the bound views. Colors come from two places:
 * the RLUX theme in the theme setter and the style objects in applyStyle. Either one can set
 * hasCustomColors, and applyForegroundClip reads that flag, so the theme and style calls must run
 * before clipping has any effect.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewSlideToActionV4Binding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemStyleVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class OneTouchPurchaseOrderActionV4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The listener is never called by this class; it is passed to touchEventHelper, which reports
     * the idle, in-progress and complete states.
     */
    interface OnStateChangeListener {
        /**
         * 1. 슬라이딩 flow 가 진행 중일때 (V4 :슬라이드 버튼으로 주문하기 누르는 상태 액션 기반)
         * @param progress 슬라이딩 진행정보
         */
        fun onInProgress(progress: Float)

        /**
         * 2. idle 상태 일때 호출됩니다. (V4 : 아무 액션도 안할때)
         */
        fun onIdle()

        /**
         * 3. complete 되면 호출됩니다 (V4 : 주문하기 결제 슬라이드 완료)
         */
        fun onComplete()
    }

    /**
     * Passing this as the parent attaches the inflated views directly as children of this layout,
     * so no extra wrapper view is created.
     */
    private val binding: CheckoutViewSlideToActionV4Binding =
        CheckoutViewSlideToActionV4Binding.inflate(LayoutInflater.from(context), this)

    // 슬라이드 터치 이벤트 처리 담당
    private val touchEventHelper = SlideActionTouchEventHelperV4()

    // --------------------- 슬라이더 - 내부 구성 및 스타일링 ----------------
    /**
     * 배경 텍스트내용
     */
    var text: CharSequence = ""
        set(value) {
            // Each setter compares against the backing field first, so assigning the same value
            // again does not touch the view.
            if (field != value) {
                field = value
                binding.slideToActionText.text = value
            }
        }

    /**
     * RDS 렌더 텍스트 내용
     */
    var rdsText: List<RichTextItemVO<*>>? = null
        set(value) {
            // This writes to the same slideToActionText as text, so whichever of the two is
            // assigned last decides what is shown.
            if (field != value) {
                field = value
                binding.slideToActionText.renderRichTextWithFlag(value)
            }
        }

    /**
     * 전경 텍스트 내용
     */
    var inProcessText: CharSequence = ""
        set(value) {
            if (field != value) {
                field = value
                binding.slideToActionForegroundText.text = value
            }
        }

    /**
     * RDS 렌더 진행 텍스트
     */
    var rdsInProgressText: List<RichTextItemVO<*>>? = null
        set(value) {
            if (field != value) {
                field = value
                binding.slideToActionForegroundText.renderRichTextWithFlag(value)
                // The foreground text starts hidden after rendering; only applyForegroundClip
                // makes it visible again, once progress is above zero and hasCustomColors is true.
                binding.slideToActionForegroundText.setGone()
            }
        }

    /**
     * 슬라이더 하단에 보여지는 텍스트 사용
     */
    var bottomText: CharSequence = ""
        set(value) {
            if (field != value) {
                field = value
                binding.slideBottomText.text = value
                // An empty string hides the bottom label entirely, so it takes no space in the
                // layout.
                binding.slideBottomText.visibility = if (value.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

    /**
     * RDS Theme 적용
     */
    var theme: String? = null
        set(value) {
            if (field != value) {
                field = value
                // Only RLUX restyles the views. Any other value leaves earlier colors in place but
                // clears hasCustomColors, so setting a non-RLUX theme after applyStyle switches
                // off foreground clipping.
                when (value.parseThemeSafely()) {
                    Theme.RLUX -> {
                        with(binding.slideToActionThumb) {
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.rds_bluegray_1000
                                )
                            )
                            // Zero radius and elevation give the thumb card a flat, square look
                            // with no shadow.
                            radius = 0f
                            elevation = 0f
                        }
                        // Clearing the icon background lets the thumb card's color show through
                        // behind the icon.
                        binding.slideToActionThumbIcon.background = null
                        with(binding.slideToActionForeground) {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.rds_bluegray_1000
                                )
                            )
                        }
                        with(binding.slideToActionBackground) {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.rds_bluegray_150
                                )
                            )

                        }
                        with(binding.slideToActionText) {
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.rds_bluegray_1000
                                )
                            )
                            // padding 초기화 후 layoutParams 재적용
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                                setPadding(0, 0, 0, 0)
                                layoutParams = it
                            }
                        }
                        with(binding.slideToActionForegroundText) {
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                                setPadding(0, 0, 0, 0)
                                layoutParams = it
                            }
                        }
                        // RLux 테마 적용되었음을 설정
                        hasCustomColors = true
                    }
                    else -> {
                        // RLux 테마가 아닌 경우 커스텀 색상 적용되지 않음
                        hasCustomColors = false
                    }
                }
            }
        }

    /**
     * 슬라이드 버튼 패딩
     */
    var slideButtonPadding: MarginVO? = null
        set(value) {
            if (field != value) {
                field = value
                value?.run {
                    // This reads the icon's current measured width, which is 0 before the first
                    // layout pass. For example, a width of 40px with left + right = 8dp at density
                    // 2 gives 40 + 16 × 2 = 72px.
                    val minWidth = binding.slideToActionThumbIcon.width
                    binding.slideToActionThumbIcon.layoutParams.width =
                        minWidth + (left + right).dpToPixels(context) * 2
                }
            }
        }
    // ------------------------------------------------------------------------------

    // --------------------- 슬라이더 - 동작에 대한 상세 설정 (boolean, 숫자, ...) ----------
    /**
     * 끝 쪽 추가 터치 영역 너비
     */
    var extraEndTouchArea: Int = 0
        set(value) {
            if (field != value) {
                // The backing field keeps the converted pixel value, not the dp passed in, so the
                // getter returns pixels.
                field = value.dpToPixels(context)
                binding.extraTouchArea.layoutParams.width = field
            }
        }

    /**
     * 햅틱 피드백 사용 여부
     */
    var enableHapticFeedback: Boolean = false

    /**
     * This flag is set by the RLUX theme or by a foreground text color in applyStyle. Setting a
     * non-RLUX theme clears it. applyForegroundClip does nothing while it is false.
     */
    private var hasCustomColors = false
    override fun onDetachedFromWindow() {
        // The helper is released before the superclass detaches, while the child views are still
        // attached.
        touchEventHelper.release()
        super.onDetachedFromWindow()
    }


    // 통합 Margin (base + additional)
    private fun mergeMargins(base: MarginVO?, additional: MarginVO?): MarginVO {
        // If base is null, additional is used as it is, or all zeros if it is also null. If only
        // additional is null, the result is all zeros and base is dropped. Otherwise each side is
        // summed: (4,0,4,0) + (2,2,2,2) gives (6,2,6,2).
        return when {
            base == null -> additional ?: MarginVO(0, 0, 0, 0)
            additional == null -> MarginVO(0, 0, 0, 0)
            else -> MarginVO(
                base.left + additional.left,
                base.top + additional.top,
                base.right + additional.right,
                base.bottom + additional.bottom
            )
        }
    }

    /**
     * progress 값에 맞춰 슬라이드 버튼을 갱신합니다.
     */
    fun updateSlideProgress(progress: Float) {
        // The thumb container, thumb, foreground and background views are handed over together, so
        // the helper positions and sizes them from a single progress value.
        touchEventHelper.updateProgress(
            binding.slideToActionThumbContainer,
            binding.slideToActionThumb,
            binding.slideToActionForeground,
            binding.slideToActionBackground,
            progress,
        )
    }

    /**
     * 터치 이벤트 사용 여부를 설정합니다.
     */
    fun setTouchEnabled(isTouchEnabled: Boolean) {
        touchEventHelper.setTouchEnabled(isTouchEnabled)
    }

    /**
     * 스타일 처리
     */
    fun applyStyle(containerStyle: StyleVO?, contentStyle: OneTouchPurchaseOrderItemStyleVO?) {

        // Nothing here changes unless slideForegroundColor is present and parses. With a
        // cornerRadius, the foreground and the thumb each get their own GradientDrawable with the
        // same radius and color. Without one, both get a flat color.
        contentStyle?.slideForegroundColor?.parseColorOrNull()?.toInt()?.let { backgroundColor ->
            binding.slideToActionThumbIcon.background = null
            contentStyle.cornerRadius?.let { radius ->
                binding.slideToActionForeground.background = GradientDrawable().apply {
                    setCornerRadius(context.dpToPxFloat(radius.toInt()))
                    setColor(backgroundColor)
                }
                binding.slideToActionThumb.background = GradientDrawable().apply {
                    setCornerRadius(context.dpToPxFloat(radius.toInt()))
                    setColor(backgroundColor)
                }

            } ?: run {
                binding.slideToActionForeground.setBackgroundColor(backgroundColor)
                binding.slideToActionThumb.setCardBackgroundColor(backgroundColor)
            }
        }

        // Same pattern for the track behind the thumb: it gets a rounded drawable when
        // cornerRadius is set, and a plain color fill otherwise.
        contentStyle?.slideBackgroundColor?.parseColorOrNull()?.toInt()?.let { backgroundTextColor ->
            contentStyle.cornerRadius?.let { radius ->
                binding.slideToActionBackground.background = GradientDrawable().apply {
                    setCornerRadius(context.dpToPxFloat(radius.toInt()))
                    setColor(backgroundTextColor)
                }
            } ?: run {
                binding.slideToActionBackground.setBackgroundColor(backgroundTextColor)
            }
        }

        // The background text color only changes the text and does not affect hasCustomColors.
        contentStyle?.backgroundTextColor?.parseColorOrNull()?.let { backgroundTextColor ->
            binding.slideToActionText.setTextColor(backgroundTextColor.toInt())
        }

        // Of all the style colors, only this one enables clipping through hasCustomColors.
        contentStyle?.foregroundTextColor?.parseColorOrNull()?.let { foregroundTextColor ->
            binding.slideToActionForegroundText.setTextColor(foregroundTextColor.toInt())
            // 전경텍스트 색상이 설정되었을 경우 커스텀 색상 설정되었음을 표시
            hasCustomColors = true
        }

        // Both the container's margin and its padding end up as padding on slideContainer, merged
        // by mergeMargins.
        containerStyle?.let { style ->
            val margin = mergeMargins(style.margin, style.padding)
            WidgetUtil.setPaddingFromVo(binding.slideContainer, margin)
        }
    }

    /**
     * progress 만큼 전경 텍스트를 클리핑합니다.
     */
    fun applyForegroundClip(progress: Float) {
        // 커스텀 색상이 적용되지 않았으면 클리핑 작업 수행하지 않음
        if (!hasCustomColors) return
        // At zero progress the foreground text is hidden completely rather than clipped to zero
        // width.
        if (progress == 0f) {
            binding.slideToActionForegroundText.setGone()
        } else {
            binding.slideToActionForegroundText.setVisible()
        }

        // getDrawingRect fills the view's own bounds in local coordinates. Only the right edge is
        // scaled: with a width of 300 and left at 0, progress 0.4 gives right = 120, so only the
        // leftmost 120px of the foreground text are drawn.
        val rect = Rect()
        binding.slideToActionForegroundText.getDrawingRect(rect)
        binding.slideToActionForegroundText.clipBounds = Rect().apply {
            left = rect.left
            top = rect.top
            right = (rect.left + rect.width() * progress).toInt()
            bottom = rect.bottom
        }
    }

    /**
     * The listener is stored by the helper, not by this view, and is called back from the helper's
     * touch handling.
     */
    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        touchEventHelper.setOnStateChangeListener(listener)
    }
}
