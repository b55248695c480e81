/*
 * Renders a slide-to-confirm control for one-touch purchase orders by inflating a thumb, a
 * foreground track, a background track and text views into this FrameLayout, then coloring and
 * restyling them. Colors come first from resources and XML attributes in init, and can later be
 * overridden by the RLUX theme or by applyStyle. Touch handling is delegated to
 * SlideActionTouchEventHelper, which gets the three track views on window attach and is released
 * on detach. A shared rluxThemeApplied flag decides whether updateSlideProgress reveals the
 * in-progress text.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewSlideToActionV1Binding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemStyleVO
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Slide-to-action view with a draggable thumb laid over a background track and a foreground track.
 */
class OneTouchPurchaseOrderActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate adds the layout's views straight into this view as parent.
     */
    private val binding: CheckoutViewSlideToActionV1Binding =
        CheckoutViewSlideToActionV1Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Created in init, but given its views only in initTouchHelper, which runs from
     * onAttachedToWindow.
     */
    private val touchEventHelper: SlideActionTouchEventHelper
    /**
     * Set by the theme setter and read by updateSlideProgress, which does nothing while it is
     * false.
     */
    private var rluxThemeApplied = false

    var text: CharSequence = ""
        set(value) {
            // Skipping equal values avoids resetting the TextView text when the same content is
            // assigned again.
            if (field != value) {
                field = value
                binding.slideToActionText.text = value
            }
        }

    init {
        touchEventHelper = SlideActionTouchEventHelper()

        // XML attributes for color data
        val backgroundColor = ContextCompat.getColor(context, R.color.slide_to_action_background)
        val foregroundColor = ContextCompat.getColor(context, R.color.slide_to_action_foreground)
        val thumbColor = ContextCompat.getColor(context, R.color.slide_to_action_thumb)

        // Resource colors serve as defaults, so a missing XML attribute falls back to them;
        // without attrs the same defaults are applied directly.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SlideActionView)

            val backgroundColorAttr =
                ta.getColor(R.styleable.SlideActionView_slide_action_background, backgroundColor)
            val foregroundColorAttr =
                ta.getColor(R.styleable.SlideActionView_slide_action_foreground, foregroundColor)
            val thumbColorAttr =
                ta.getColor(R.styleable.SlideActionView_slide_action_thumb_background, thumbColor)

            (binding.slideToActionBackground.background as GradientDrawable).setColor(backgroundColorAttr)
            (binding.slideToActionForeground.background as GradientDrawable).setColor(foregroundColorAttr)
            binding.slideToActionThumb.setCardBackgroundColor(thumbColorAttr)
            // A missing text attribute becomes an empty string, and assigning it goes through the
            // text setter above.
            text = ta.getString(R.styleable.SlideActionView_slide_action_text) ?: ""

            // The TypedArray is recycled only after every attribute has been read.
            ta.recycle()
        } ?: run {
            (binding.slideToActionBackground.background as GradientDrawable).setColor(backgroundColor)
            (binding.slideToActionForeground.background as GradientDrawable).setColor(foregroundColor)
            binding.slideToActionThumb.setCardBackgroundColor(thumbColor)
        }
    }

    /**
     * Hands thumb, foreground and background to the helper in that order; because it runs on every
     * attach, a re-attached view gets its views again after release.
     */
    fun initTouchHelper() {
        touchEventHelper.attachViews(
            binding.slideToActionThumb,
            binding.slideToActionForeground,
            binding.slideToActionBackground
        )
    }

    fun setSlideEnabled(slideEnabled: Boolean) {
        touchEventHelper.setSlideEnabled(slideEnabled)
    }

    var rdsText: List<RichTextItemVO<*>>? = null
        set(value) {
            if (field != value) {
                field = value
                binding.slideToActionText.renderRichTextWithFlag(value)
            }
        }

    var rdsInProgressText: List<RichTextItemVO<*>>? = null
        set(value) {
            if (field != value) {
                field = value
                binding.slideToActionForegroundText.renderRichTextWithFlag(value)
                // The text is rendered and then setGone is called, so this label only reappears
                // through updateSlideProgress with a nonzero progress.
                binding.slideToActionForegroundText.setGone()
            }
        }

    var theme: String? = null
        set(value) {
            if (field != value) {
                field = value
                // Only Theme.RLUX changes the visuals; any other value only clears
                // rluxThemeApplied and leaves colors and padding set earlier as they are.
                val rdsTheme = value.parseThemeSafely()
                if (rdsTheme == Theme.RLUX) {
                    // RLUX flat thumb
                    binding.slideToActionThumb.apply {
                        setCardBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
                        radius = 0f
                        elevation = 0f
                    }
                    // RLUX removes thumb icon background
                    binding.slideToActionThumbIcon.background = null
                    // RLUX background and text colors
                    binding.slideToActionForeground.apply {
                        // setBackgroundColor swaps the track's GradientDrawable for a plain color,
                        // so a later applyStyle falls into its non-GradientDrawable branch for
                        // this view.
                        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
                    }
                    binding.slideToActionBackground.apply {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_150))
                    }
                    binding.slideToActionText.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
                        (layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                            setPadding(0,0,0,0)
                            // Padding is zeroed and the unchanged layout params are reassigned,
                            // which requests a new layout pass; margins are kept.
                            setLayoutParams(layoutParams)
                        }
                    }
                    binding.slideToActionForegroundText.apply {
                        (layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                            setPadding(0,0,0,0)
                            setLayoutParams(layoutParams)
                        }
                    }
                    // From here on updateSlideProgress clips and shows the foreground text.
                    rluxThemeApplied = true
                } else {
                    rluxThemeApplied = false
                }
            }
        }

    var inProcessText: CharSequence = ""
        set(value) {
            if (field != value) {
                field = value
                binding.slideToActionForegroundText.text = value
            }
        }

    var buttomText: CharSequence = ""
        set(value) {
            if (field != value) {
                field = value
                binding.slideBottomText.text = value
                // An empty value hides the bottom text entirely instead of leaving an empty row.
                binding.slideBottomText.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            }
        }

    // 스타일 적용 기능 (배경색, 마진, padding 등)
    fun applyStyle(styleVO: StyleVO?, widgetStyle: OneTouchPurchaseOrderItemStyleVO?) {
        // A null styleVO also skips the widgetStyle colors below, even when widgetStyle is
        // non-null.
        if (styleVO == null) return

        // 마진/패딩 적용
        WidgetUtil.setStartEndMargins(binding.slideContainer, styleVO.margin)
        WidgetUtil.setPaddingFromVo(binding.slideContainer, styleVO.padding)

        // 슬라이드 배경색 적용
        widgetStyle?.slideBackgroundColor?.let { bgColor ->
            val colorInt = WidgetUtil.parseColor(bgColor)
            val bg = binding.slideToActionBackground.background
            if (bg is GradientDrawable) {
                // mutate gives this view its own drawable state, so setColor does not recolor
                // other views sharing the same drawable resource.
                bg.mutate()
                bg.setColor(colorInt)
            } else {
                binding.slideToActionBackground.setBackgroundColor(colorInt)
            }
        }

        // 슬라이드 전경색 적용 (전경색은 손잡이 컬러로 적용)
        widgetStyle?.slideForegroundColor?.let { fgColor ->
            val colorInt = WidgetUtil.parseColor(fgColor)
            val fg = binding.slideToActionForeground.background
            if (fg is GradientDrawable) {
                fg.mutate()
                fg.setColor(colorInt)
            } else {
                binding.slideToActionForeground.setBackgroundColor(colorInt)
            }
            // The thumb takes the same color as the foreground track.
            binding.slideToActionThumb.setCardBackgroundColor(colorInt)
            // 손잡이 컬러는 전경색으로 대체 및 아이콘 배경은 사용 X
            binding.slideToActionThumbIcon.background=null
        }
    }

    fun updateSlideProgress(progress: Float) {
        // Without the RLUX theme the foreground text is neither shown nor clipped.
        if (!rluxThemeApplied) return
        if (progress == 0f) {
            binding.slideToActionForegroundText.setGone()
        } else {
            binding.slideToActionForegroundText.setVisible()
        }

        // The clip is computed from the text view's own drawing rectangle, so it follows that
        // view's current size and scroll.
        val drawingRect = Rect().also {
            binding.slideToActionForegroundText.getDrawingRect(it)
        }
        // Only the left share of the width given by progress stays drawn; for a rect from 0 to 300
        // and progress 0.4 the right edge is 0 + 300 * 0.4 = 120, and progress 1 shows the full
        // width.
        binding.slideToActionForegroundText.clipBounds = Rect(
            drawingRect.left, drawingRect.top,
            (drawingRect.left + drawingRect.width() * progress).toInt(), drawingRect.bottom
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initTouchHelper()
    }

    override fun onDetachedFromWindow() {
        // The helper is released before super, while the child views are still attached.
        touchEventHelper.release()
        super.onDetachedFromWindow()
    }

    /**
     * The listener is registered on the touch helper, not stored by this view.
     */
    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        touchEventHelper.setOnStateChangeListener(listener)
    }

    /**
     * Callback contract for the slide states: idle, in progress with a progress value, and
     * complete.
     */
    interface OnStateChangeListener {
        fun onIdle()

        fun onInProgress(progress: Float)

        fun onComplete()
    }
}
