/*
 * Builds a container holder whose view is a ViewFlipper that cycles through its children on a
 * timer and slides each change with springs on translationX. A main-looper Handler posts a tick
 * every delayMs + durationMs. Each tick calls advance() to switch to the next child, then posts
 * the following tick while the running flag holds. Attaching to the window or becoming visible
 * starts the loop when there are at least two children. Detaching, hiding or removeAllViews()
 * stops it and cancels the pending tick and both springs.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType

/**
 * 여러 LegoPiece 자식을 롤링 형태로 전환하는 컨테이너 ViewHolder.
 *
 * StackHolder를 상속하며, 자식들을 SpringAnimation(TRANSLATION_X) 슬라이드 전환으로 순환시킨다.
 */
class BusinessRollingContainerHolder(contentViewType: ViewType, contentView: ViewGroup) :
    StackHolder(contentViewType, contentView) {

    /**
     * 자식 LegoPiece들을 주기적으로 전환하는 ViewFlipper 서브클래스.
     * SpringAnimation(TRANSLATION_X) 롤링 전환 효과 적용.
     * 애니메이션 수명은 Handler + SpringAnimation으로 관리.
     */
    class BusinessRollingContainerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : ViewFlipper(context, attrs) {

        /**
         * Bound to the main looper, so ticks run on the UI thread where child views and their
         * translation are changed.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Kept so stop() can remove the exact pending callback; it is null when no tick is
         * scheduled.
         */
        private var tickRunnable: Runnable? = null
        /**
         * Checked by scheduleNext(), advance() and tick(), so clearing it in stop() ends the loop
         * even if a tick was already posted.
         */
        private var running = false
        /**
         * On success this index moves on only when the incoming spring ends; without a spring it
         * moves at once.
         */
        private var displayedIndex = 0

        /**
         * Ticks are spaced delayMs + durationMs apart, so the defaults give one switch every 1600
         * ms.
         */
        internal var delayMs: Long = 800L
        /**
         * Sets no fixed animation length; it only chooses the spring stiffness and adds to the
         * tick interval.
         */
        internal var durationMs: Long = 800L

        private var outAnimation: SpringAnimation? = null
        private var inAnimation: SpringAnimation? = null

        /**
         * duration에 따라 stiffness 프리셋 선택 (damping ratio는 0.75 고정).
         */
        private fun stiffnessForDuration(duration: Long): Float = when {
            // Buckets are checked in order, so the default of 800 ms falls to STIFFNESS_LOW and
            // 300 ms or less gives STIFFNESS_HIGH.
            duration <= 300 -> SpringForce.STIFFNESS_HIGH
            duration <= 600 -> SpringForce.STIFFNESS_MEDIUM
            duration <= 1000 -> SpringForce.STIFFNESS_LOW
            else -> SpringForce.STIFFNESS_VERY_LOW
        }

        /**
         * 자식이 2개 이상일 때 자동 롤링 시작.
         * onAttachedToWindow / onVisibilityChanged(VISIBLE) 시점에 호출된다.
         */
        private fun startIfReady() {
            // With zero or one child there is nothing to rotate, so no tick is posted.
            if (childCount > 1) {
                start()
            }
        }

        private fun scheduleNext() {
            if (!running) return
            // Inside this lambda 'this' is the enclosing view, so tick() receives the flipper
            // itself.
            tickRunnable = Runnable { tick(this) }
            handler.postDelayed(tickRunnable!!, delayMs + durationMs)
        }

        /** 롤링 전환 발생 */
        private fun advance() {
            if (!running || childCount <= 1) return

            // Wraps around: with three children, index 2 moves to (2 + 1) % 3 = 0.
            val nextIndex = (displayedIndex + 1) % childCount
            val out = getChildAt(displayedIndex)
            val incoming = getChildAt(nextIndex)

            // 즉시 전환
            setDisplayedChild(nextIndex)

            // Width is zero before the first layout, so the child is switched with no slide and
            // the index moves at once.
            val w = width.toFloat()
            if (w <= 0f) {
                setDisplayedChild(nextIndex)
                displayedIndex = nextIndex
                return
            }

            // 이전 애니메이션 정리
            outAnimation?.cancel()
            inAnimation?.cancel()

            // 시작 위치
            incoming.translationX = w
            out.translationX = 0f

            val stiffness = stiffnessForDuration(durationMs)

            // Out: 현재 → 좌측으로
            val out100 = -w
            val outSpring = SpringForce(out100).apply {
                setStiffness(stiffness)
                setDampingRatio(0.75f)
            }
            try {
                val out1 = SpringAnimation(out, DynamicAnimation.TRANSLATION_X).apply {
                    setSpring(outSpring)
                    setMinValue(out100 * 2f)
                    setMaxValue(w * 2f)
                    // Puts the outgoing child back at rest when its spring ends.
                    addEndListener { _, _, _, _ -> out.translationX = 0f }
                    start()
                }
                outAnimation = out1
            } catch (e: IllegalArgumentException) {
                out.translationX = out100
            }

            // In: 우측 → 현재로
            val inSpring = SpringForce(0f).apply {
                setStiffness(stiffness)
                setDampingRatio(0.75f)
            }
            try {
                val in1 = SpringAnimation(incoming, DynamicAnimation.TRANSLATION_X).apply {
                    setSpring(inSpring)
                    setMinValue(out100 * 2f)
                    setMaxValue(w * 2f)
                    addEndListener { _, _, _, _ ->
                        displayedIndex = nextIndex
                    }
                    start()
                }
                inAnimation = in1
            } catch (e: IllegalArgumentException) {
                incoming.translationX = 0f
                displayedIndex = nextIndex
            }
        }

        /** 예약된 전환 시점에 호출되는 콜백 */
        private fun tick(view: BusinessRollingContainerView) {
            if (!view.running) return
            view.advance()
            // Each tick posts the next one, so the chain runs until running is cleared.
            view.scheduleNext()
        }

        /** 자동 롤링 시작 */
        fun start() {
            // Repeat calls are ignored, so a second tick chain is not posted while one is pending.
            if (running || childCount <= 1) return
            running = true
            scheduleNext()
        }

        private fun stop() {
            running = false
            tickRunnable?.let { handler.removeCallbacks(it) }
            tickRunnable = null
            outAnimation?.cancel()
            inAnimation?.cancel()
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            startIfReady()
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            stop()
        }

        override fun onVisibilityChanged(changedView: View, visibility: Int) {
            super.onVisibilityChanged(changedView, visibility)
            // Other visibility values are ignored.
            when (visibility) {
                View.VISIBLE -> startIfReady()
                View.INVISIBLE, View.GONE -> stop()
            }
        }

        override fun removeAllViews() {
            // Stops first so no pending tick or spring runs against removed children. The index
            // reset makes rolling restart from the first child, but the loop is not restarted
            // here.
            stop()
            super.removeAllViews()
            displayedIndex = 0
        }
    }

    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            // viewType, tag and config are not used: every holder gets BUSINESS_ROLLING_CONTAINER
            // and a view that wraps its content.
            val legoContainerView = BusinessRollingContainerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return BusinessRollingContainerHolder(ViewType.BUSINESS_ROLLING_CONTAINER, legoContainerView)
        }
    }
}
