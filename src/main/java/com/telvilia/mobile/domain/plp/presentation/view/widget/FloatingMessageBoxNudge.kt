/*
 * Shows a message box that slides up from below its resting spot and slides back down when
 * dismissed. The view's state (appearing, appeared, disappearing or disappeared) is checked by
 * show() and scheduleHide(), which post delayed messages to a main-looper handler, and the handler
 * starts animateShow() or animateHide(). Both animations share one animator field, and each new
 * animation starts from that animator's last translationY, so a reversal mid-slide continues from
 * the current spot. bind() must run first to build the message box, its shadow wrapper and the
 * padding that spaces them.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.annotation.IntDef
import androidx.core.view.animation.PathInterpolatorCompat

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindWithListeners
import com.telvilia.mobile.rds.extension.getTitleView
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Floating message box that slides up from the bottom and slides down again when dismissed.
 */
class FloatingMessageBoxNudge @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {


    /**
     * Limits state values to the four constants at source level only; the state field itself
     * starts as null, which counts as neither shown nor hidden, so the first show() or
     * scheduleHide() always goes ahead.
     */
    @IntDef(
        value = [TRANSITION_APPEARING, TRANSITION_DISAPPEARING, IDLE_APPEARED, IDLE_DISAPPEARED]
    )
    @Retention(value = AnnotationRetention.SOURCE)
    annotation class State

    interface OnCloseListener {
        fun onDismiss()
    }


    /**
     * Set to a TRANSITION_ value as soon as a message is posted, and to an IDLE_ value when the
     * animation ends or no movement is needed.
     */
    private var state: Int? = null

    /**
     * The delayed messages can be removed before they run, so show() and scheduleHide() can cancel
     * each other's pending request before any animation starts.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            MSG_HIDE -> animateHide()
            MSG_SHOW -> animateShow()
        }

        true
    })

    private var container: FrameLayout? = null
    var onCloseListener: OnCloseListener? = null
    /**
     * Holds the last started animator; its animated value is the translationY it last set, which
     * the next animation reads as its start offset.
     */
    private var animator: ValueAnimator? = null

    /**
     * Wraps the message box in a FrameLayout given three stacked shadow layers and rounded 4 dp
     * corners by ShadowDrawable; bind() later subtracts this wrapper's padding from the requested
     * spacing.
     */
    private fun createShadowLayout(): FrameLayout {
        val shadowLayer = FrameLayout(context)
        val shadowLayers: MutableList<ShadowLayerData> = ArrayList()
        shadowLayers.add(ShadowLayerData(WidgetUtil.parseColor("#33212b36"), 0f, context.dpToPxFloat(2),
            context.dpToPxFloat(4), context.dpToPxFloat(-2)))
        shadowLayers.add(ShadowLayerData(WidgetUtil.parseColor("#19212b36"), 0f, context.dpToPxFloat(1),
            context.dpToPxFloat(9), 0f))
        shadowLayers.add(ShadowLayerData(WidgetUtil.parseColor("#1e212b36"), 0f, context.dpToPxFloat(4),
            context.dpToPxFloat(5), context.dpToPxFloat(-2)))
        val cornerRadius = context.dpToPxRounded(4)
        ShadowDrawable.attachShadow(shadowLayer, cornerRadius, shadowLayers)
        return shadowLayer
    }


    /**
     * Uses the laid-out height when there is one, and otherwise measures the view so the slide
     * distance is known before the first layout.
     */
    private fun getViewHeight(): Int {
        if (height > 0) {
            return height
        }
        measure(MeasureSpec.AT_MOST, 0)
        return measuredHeight
    }

    /**
     * Slides from the current offset down to the full view height, where the view sits just below
     * its resting spot, over HIDE_DURATION_MS.
     */
    private fun animateHide() {
        //current offset
        val offset: Float = max(animator?.getAnimatedValue() as? Float ?: 0.0f, 0f)
        //짐작: 뷰 높이
        val threshold = getViewHeight().toFloat()
        animator?.cancel()

        // Already fully down, so the state is set with no animation started.
        if (offset == threshold) {
            state = IDLE_DISAPPEARED
            return
        }

        val anim: ObjectAnimator = ObjectAnimator
            .ofFloat(this, "translationY", offset, getViewHeight().toFloat())
            .apply {
                // 175 ms
                duration = HIDE_DURATION_MS
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        state = IDLE_DISAPPEARED
                    }
                })
            }

        animator = anim
        anim.start()
    }

    /**
     * Starts the hide, then tells the listener at once, without waiting for the slide to finish.
     */
    private fun dismiss() {
        scheduleHide()
        onCloseListener?.onDismiss()
    }

    /**
     * Slides from the current offset up to 0 using the overshooting curve; with no earlier
     * animator the start offset is the full height.
     */
    private fun animateShow() {
        val threshold: Float = getViewHeight().toFloat()
        val offset: Float = min(animator?.getAnimatedValue() as? Float ?: threshold, threshold)
        animator?.cancel()

        if (offset == 0f) {
            state = IDLE_APPEARED
            return
        }

        val anim: ObjectAnimator = ObjectAnimator
            .ofFloat(this, "translationY", offset, 0f)
            .apply {
                // 255 ms
                duration = if (threshold != 0f) {
                    // Scales the time by the distance left: with height 200 px and offset 100 px,
                    // 255 * 100 / 200 gives 127 ms, while a full slide takes 255 ms.
                    abs(DURATION_MS * (offset / threshold)).toLong()
                } else {
                    DURATION_MS.toLong()
                }

                // A first control point with y 1.3 lets the curve pass 1, so the view rises a
                // little past 0 before settling.
                interpolator = PathInterpolatorCompat.create(
                    CONTROL_X1,
                    CONTROL_Y1,
                    CONTROL_X2,
                    CONTROL_Y2
                )

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // The view is made visible only when the slide starts, so it can stay
                        // hidden during the 500 ms show delay.
                        this@FloatingMessageBoxNudge.setVisible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        state = IDLE_APPEARED
                    }
                })
            }

        animator = anim
        anim.start()
    }

    /**
     * Builds a fresh MessageBox from the model; its action callback dismisses the nudge and
     * returns true.
     */
    fun bind(model: MessageBoxNudgingVO) {
        val messageBox: MessageBox = MessageBox.create(context, MessageBox.Style.TINT_BLUEGRAY_SMALL)
        messageBox.bindWithListeners(
            model.messageBoxVO,
            false,
            null,
            { _: View, _: ActionVO? ->
                dismiss()
                true
            }
        )
        messageBox.getTitleView()?.includeFontPadding = false

        messageBox.endIconPosition = model.endIconPosition ?: MessageBox.EndIconPosition.TOP

        // Margins are set only when the message box already has MarginLayoutParams; otherwise only
        // the background tint is applied.
        model.style?.let { style ->
            val params = messageBox.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                params.leftMargin = dpToPixels(style.leftSpace, messageBox.context)
                params.rightMargin = dpToPixels(style.rightSpace, messageBox.context)
                params.topMargin = dpToPixels(style.topSpace, messageBox.context)
                params.bottomMargin = dpToPixels(style.bottomSpace, messageBox.context)
            }

            style.background?.let { tintColor ->
                messageBox.solidColor =
                    ColorStateList.valueOf(WidgetUtil.parseColor(tintColor))
            }
        }

        // Clears the previous box so each bind() holds exactly one shadow wrapper.
        removeAllViews()
        val shadowLayout = createShadowLayout()
        container = shadowLayout
        shadowLayout.addView(messageBox)

        val layoutParams: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The outer padding plus the wrapper's own shadow padding adds up to the requested space:
        // topSpace 16 dp at density 2 gives 32 px, minus a shadow padding of 6 gives 26.
        val paddingTop: Int = model.style?.topSpace?.let {
            context.dpToPxRounded(it) - shadowLayout.paddingTop
        } ?: shadowLayout.paddingTop

        val paddingLeft: Int = model.style?.leftSpace?.let {
            context.dpToPxRounded(it) - shadowLayout.paddingLeft
        } ?: shadowLayout.paddingLeft

        val paddingRight: Int = model.style?.rightSpace?.let {
            context.dpToPxRounded(it) - shadowLayout.paddingRight
        } ?: shadowLayout.paddingRight

        val paddingBottom: Int = model.style?.bottomSpace?.let {
            context.dpToPxRounded(it) - shadowLayout.paddingBottom
        } ?: shadowLayout.paddingBottom

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        addView(shadowLayout, layoutParams)
    }

    /**
     * A pending show is removed here; if the show animation is already running, the hide animation
     * picks up from its current offset.
     */
    fun scheduleHide() {
        if (state == TRANSITION_APPEARING) {
            handler.removeMessages(MSG_SHOW)
        }

        if (state == TRANSITION_DISAPPEARING || state == IDLE_DISAPPEARED) {
            //이미 사라지는 중이거나 사라졌으면 처리하지 않음
            return
        }

        state = TRANSITION_DISAPPEARING
        val msg: Message = Message.obtain()
        msg.what = MSG_HIDE
        handler.sendMessageDelayed(msg, HIDE_DELAY_MS)
    }

    /**
     * Waits DELAY_MS before sliding in, and drops any hide still waiting in the handler.
     */
    fun show() {
        if (state == TRANSITION_DISAPPEARING) {
            handler.removeMessages(MSG_HIDE)
        }

        if (state == TRANSITION_APPEARING || state == IDLE_APPEARED) {
            //이미 나타나는 중이거나 나탔으니 처리하지 않음
            return
        }

        state = TRANSITION_APPEARING
        val msg: Message = Message.obtain()
        msg.what = MSG_SHOW
        handler.sendMessageDelayed(msg, DELAY_MS)
    }


    companion object {
        /**
         * DELAY_MS and HIDE_DELAY_MS are handler delays before an animation starts; DURATION_MS is
         * a Float because the show time is scaled by the fraction of distance left.
         */
        private const val DELAY_MS = 500L
        private const val HIDE_DELAY_MS = 100L
        private const val DURATION_MS = 255F
        private const val HIDE_DURATION_MS = 175L


        //transition states
        @State
        const val TRANSITION_APPEARING = 1

        @State
        const val TRANSITION_DISAPPEARING = 2

        //idle
        @State
        const val IDLE_APPEARED = 3

        @State
        const val IDLE_DISAPPEARED = 4

        private const val MSG_SHOW = 1
        private const val MSG_HIDE = 2

        private const val CONTROL_X1 = .1f
        private const val CONTROL_Y1 = 1.3f
        private const val CONTROL_X2 = .45f
        private const val CONTROL_Y2 = 1f
    }
}
