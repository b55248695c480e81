/*
 * Shows a list of items one at a time in a FrameLayout that slides them upward in turn, using two
 * stacked FlexboxLayouts. setData takes FlexBoxVO items and setSduiData takes UDynamicLayoutVO
 * items; each clears the other list, resets the index, timings and height, binds the first item
 * and posts the first tick. On each tick, startRolling binds the current item to the first layout
 * and the next item to the second, moves both up together, then hides the first layout and posts
 * the next tick. The host activity's ON_PAUSE stops rolling, and ON_RESUME rebinds the active list
 * from its first item.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.telvilia.front.datamodel.common.definition.protocol.UComponentLoggingVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class RollingFlexBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each run calls startRolling, which posts this runnable again when its animation ends.
     * stopRolling removes any pending run.
     */
    private val tickRunnable = Runnable {
        startRolling()
    }

    /**
     * The first layout holds the item that slides out and the second holds the one that slides in;
     * both start gone.
     */
    private val firstLayout = createLayout()
    private val secondLayout = createLayout()

    /**
     * Lazy, so the provider is only created on the first SDUI bind.
     */
    private val dependenciesProvider by lazy { createDependenciesProvider(context) }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // 백그라운드 전환과는 다르게 롤링을 멈추면서 애니메이션이 주입된 상태이기 때문에 초기 상태로 진행
                if (sduiData.isNotEmpty()) {
                    setSduiData(sduiData)
                } else if (flexBoxData.isNotEmpty()) {
                    setData(flexBoxData)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                stopRolling()
            }
            else -> Unit
        }
    }

    /**
     * The setters keep at most one of these lists non-empty; where both are checked, sduiData
     * wins.
     */
    private var flexBoxData: List<FlexBoxVO> = emptyList()
    private var sduiData: List<UDynamicLayoutVO> = emptyList()

    /**
     * Only the second layout's bind advances this index, by one per tick, and it wraps modulo the
     * list size. With 3 items: tick 1 shows 0→1, tick 2 shows 1→2, tick 3 shows 2→0.
     */
    private var rollIndex = 0

    /**
     * Both setters reset these to the same defaults.
     */
    private var delayMillis: Long = 2000
    private var durationMillis: Long = 500
    private var interpolator: Interpolator = DecelerateInterpolator()

    /**
     * Starts at WRAP_CONTENT (negative), so the first measured height always replaces it. After
     * that it only grows: a 120px item followed by an 80px one keeps the view at 120px.
     */
    private var lastHeight = LayoutParams.WRAP_CONTENT

    init {
        // Unwraps the context; if no FragmentActivity is found, no observer is added and pause and
        // resume have no effect here.
        val fragmentActivity = findFragmentActivity(context)
        fragmentActivity?.lifecycle?.addObserver(lifecycleObserver)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(firstLayout)
        // Added after the first layout, so it draws on top of it.
        addView(secondLayout)
    }

    private fun createLayout(): FlexboxLayout {
        return FlexboxLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setGone()
        }
    }

    private fun createInterpolator(rollingMethod: RollingMethod): Interpolator {
        return when (rollingMethod) {
            RollingMethod.EASE_OUT -> DecelerateInterpolator()
        }
    }

    private fun createDependenciesProvider(context: Context): DependenciesProvider {
        return DependenciesProviderImpl.createCommonProvider(context)
    }

    /**
     * Follows the baseContext chain of ContextWrappers until a FragmentActivity or a non-wrapper
     * is reached.
     */
    private fun findFragmentActivity(context: Context): FragmentActivity? {
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findFragmentActivity(context.baseContext)
            else -> null
        }
    }

    /**
     * Divides by the list size, so callers must only use it when flexBoxData is non-empty.
     */
    private fun wrapFlexBoxIndex(rollingIndex: Int) = rollingIndex % flexBoxData.size

    private fun wrapSduiIndex(rollingIndex: Int) = rollingIndex % sduiData.size

    /**
     * A null vo or a logging value that is not a Map is skipped.
     */
    private fun logComponent(key: String, vo: UComponentLoggingVO?) {
        (vo?.logging as? Map<*, *>)?.let { logging ->
            logging.addCartIdFromAny()
        }
    }

    private fun startRolling() {
        // A single item never rolls: the tick returns without posting again, so the loop ends.
        if (sduiData.size < 2 && flexBoxData.size < 2) return

        // Skips the tick while the first layout still carries an animation that has started or
        // ended.
        if (firstLayout.animation?.hasStarted() == true || firstLayout.animation?.hasEnded() == true) return

        // 한번 계산 된 영역은 그대로 유지한다.
        if (lastHeight < height) {
            lastHeight = height
            layoutParams.height = lastHeight
        }

        if (sduiData.isNotEmpty()) {
            firstLayout.bindFlexLayoutSized(
                data = sduiData[wrapSduiIndex(rollIndex)],
                dependenciesProvider = dependenciesProvider,
            )
        } else {
            firstLayout.bindDataModelWithOptions(
                data = flexBoxData[wrapFlexBoxIndex(rollIndex)],
            )
        }
        firstLayout.setVisible()

        if (sduiData.isNotEmpty()) {
            // The pre-increment makes the second layout show the next item and leaves rollIndex on
            // it, so the next tick binds that same item to the first layout and the swap looks
            // seamless.
            secondLayout.bindFlexLayoutSized(
                data = sduiData[wrapSduiIndex(++rollIndex)],
                dependenciesProvider = dependenciesProvider,
            )
        } else {
            secondLayout.bindDataModelWithOptions(
                data = flexBoxData[wrapFlexBoxIndex(++rollIndex)],
            )
        }
        secondLayout.setVisible()

        // 두 레이아웃 사이 간격
        val margin = 2.dpToPixels(context)

        // 현재 위치에서 위로 밀려 올라감
        val animationFirst = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, -(height + margin).toFloat(),
        ).apply {
            duration = durationMillis
            interpolator = this@RollingFlexBoxView.interpolator
        }
        // Both animations use the same duration and interpolator, so the two layouts move in
        // lockstep.
        firstLayout.startAnimation(animationFirst)

        // 아래에서 현재 위치로 올라옴
        val animationSecond = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, (height + margin).toFloat(),
            Animation.ABSOLUTE, 0f,
        ).apply {
            duration = durationMillis
            interpolator = this@RollingFlexBoxView.interpolator
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit

                // If a setter's hide() has already made the second layout gone, the animation can
                // end without posting another tick.
                override fun onAnimationEnd(animation: Animation?) {
                    // 자신이 종료되었어도 다음 애니메이션이 있으면서 해당 Layout을 치우면서 다음 애니메이션 예약
                    if (secondLayout.visibility == View.VISIBLE) {
                        firstLayout.setGone()
                        postDelayed(tickRunnable, delayMillis)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit
            })
        }
        secondLayout.startAnimation(animationSecond)
    }

    private fun stopRolling() {
        // The handler is null when the view is not attached, and then no pending tick is removed.
        handler?.removeCallbacks(tickRunnable)
        firstLayout.animation?.cancel()
        secondLayout.animation?.cancel()
    }

    /**
     * Removes the lifecycle observer so the activity stops calling back into a detached view.
     */
    override fun onDetachedFromWindow() {
        val fragmentActivity = findFragmentActivity(context)
        fragmentActivity?.lifecycle?.removeObserver(lifecycleObserver)
        stopRolling()
        super.onDetachedFromWindow()
    }

    fun setData(data: List<FlexBoxVO>?) {
        fun hide() {
            firstLayout.setGone()
            secondLayout.setGone()
            stopRolling()
        }


        // Clears both layouts and any pending tick, so new data always restarts from index 0.
        hide()

        if (data.isNullOrEmpty()) {
            setGone()
        } else {
            // Drops the fixed height so the view can measure the new items again.
            lastHeight = LayoutParams.WRAP_CONTENT
            layoutParams.height = lastHeight

            rollIndex = 0
            delayMillis = 2000
            durationMillis = 500
            interpolator = createInterpolator(RollingMethod.EASE_OUT)

            flexBoxData = data
            sduiData = emptyList()
            firstLayout.bindDataModelWithOptions(
                data = flexBoxData[wrapFlexBoxIndex(rollIndex)].also {
                    // Only this initial bind passes the item's logging to addCartIdFromAny;
                    // rolling binds in startRolling do not.
                    it.logging.addCartIdFromAny()
                },
            )
            firstLayout.setVisible()
            // The first roll starts after the delay; with one item that tick does nothing.
            postDelayed(tickRunnable, delayMillis)
        }
    }

    /**
     * Works like setData for server-driven layouts, clearing flexBoxData instead.
     */
    fun setSduiData(data: List<UDynamicLayoutVO>?) {
        fun hide() {
            firstLayout.setGone()
            secondLayout.setGone()
            stopRolling()
        }

        hide()

        if (data.isNullOrEmpty()) {
            setGone()
        } else {
            lastHeight = LayoutParams.WRAP_CONTENT
            layoutParams.height = lastHeight

            rollIndex = 0
            delayMillis = 2000
            durationMillis = 500
            interpolator = createInterpolator(RollingMethod.EASE_OUT)

            sduiData = data
            flexBoxData = emptyList()

            firstLayout.bindFlexLayoutSized(
                data = sduiData[wrapSduiIndex(rollIndex)].apply {
                    // Each componentLogging entry of the first item goes to logComponent before it
                    // is bound.
                    componentLogging?.forEach {
                        logComponent(it.key, it.value)
                    }
                },
                dependenciesProvider = dependenciesProvider,
            )
            firstLayout.setVisible()
            postDelayed(tickRunnable, delayMillis)
        }
    }

    companion object
}
