/*
 * A floating message box slides up from the bottom of the screen and shows an icon, rich text, a
 * countdown and a button. setData picks one of two layouts depending on whether a large font scale
 * is active, fills it, and restarts a reusable countdown whose ticks write hours, minutes and
 * seconds. When the countdown drops below one second, or setData gets null, the box is hidden and
 * marked finished, and showState then only cancels animations instead of sliding. While attached,
 * a LiveDataBus channel supplies the bottom margin, and detaching cancels the countdown.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewFloatingTimerMessageboxBinding
import com.telvilia.mobile.domain.sdp.dto.TimerMessageBoxVO
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonEventVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.ContainerButtonUtil
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.makeVisible
import com.telvilia.mobile.rds.parts.util.setGone

class FloatingTimerMessageBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * itself.
     */
    private val binding: ProductDetailViewFloatingTimerMessageboxBinding =
        ProductDetailViewFloatingTimerMessageboxBinding.inflate(LayoutInflater.from(context), this, true)
    private var countDownTimer: CountDownTimerUtil? = null
    private var slideInAnimator: ObjectAnimator? = null
    private var slideOutAnimator: ObjectAnimator? = null
    /**
     * Set by a null VO or by the countdown reaching zero and never cleared in this class, so any
     * later showState change stops animations without sliding.
     */
    private var timerFinished = false

    var showState: Boolean = false
        set(value) {
            // Ignoring a repeated value keeps a running slide from being cancelled and restarted.
            if (field == value) return
            field = value
            // ValueAnimator.cancel also fires onAnimationEnd, so cancelling a running slide-out
            // hides the view here; slideIn below makes it visible again.
            cancelAnimations()
            if (timerFinished) return
            if (value) slideIn(this) else slideOut(this)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The channel key is the PageEvent class name, the event name and the canonical context
        // key joined by "/", with "/contextInfo" appended only when the annotation's scope is
        // "SCOPE_FRAGMENT". A missing annotation gives null, which does not equal the string, so
        // the plain key is used.
        val event = PageEvent::onBottomButtonMeasured
        // Without a lifecycle owner nothing is observed and the margin stays as laid out.
        lifecycleOwner?.let { owner ->
            val data = contextHash
            // A context hash of 0 is treated as invalid: it is logged and no channel is observed.
            val liveData = if (data != 0) {
                val eventName = PageEvent::class.java.canonicalName +
                        "/" + event.name + "/" + ProductDetailInstanceManager.canonicalKey(contextHash)
                val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                val compositeEventKey =
                    if (annotation?.scope.equals("SCOPE_FRAGMENT")) "$eventName/$contextInfo" else eventName

                L.b(
                    "EventHelper",
                    javaClass.simpleName + " observe " + PageEvent::class.java.simpleName + "::" + event.name + " [" + compositeEventKey + "]"
                )

                // The channel is used only when it is a BusMutableLiveData; the cast to an Int
                // payload is unchecked.
                LiveDataBus.getInstance().getChannel(compositeEventKey)
                    .takeIf { it is LiveDataBus.BusMutableLiveData<*> }
                    ?.let { it as LiveDataBus.BusMutableLiveData<Int> }
            } else {
                L.d("EventHelper", "Invalid context hash")
                null
            }
            liveData?.observe(owner) {
                updateMarginOnBottomButtonMeasured(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from touching views after detach; setData creates a new timer on its next
        // call.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super.onMeasure so it reads this pass's width; for example, a 900 px root
        // caps the button at 300 px.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            binding.checkCouponNew.maxWidth = binding.root.measuredWidth / 3
        }
    }

    fun setData(vo: TimerMessageBoxVO?) {
        // A null VO hides the box for good, because timerFinished blocks later slide-ins.
        if (vo == null) {
            timerFinished = true
            setGone(this)
            return
        }
        ComponentLogFacade.sendExposureLogsForObject(vo.endButton?.logging)
        // The large-font layout uses the "New" views and hides linearContainer; the else branch
        // does the reverse.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            setGone(binding.linearContainer)
            makeVisible(binding.startIconNew)
            makeVisible(binding.contentContainer)
            makeVisible(binding.checkCouponNew)
            ImageViewUtil.loadImageWithDefaults(binding.startIconNew, vo.startImage)
            renderRichTextWithFlag(binding.couponDescriptionNew, vo.textExpression)
            // One timer instance is reused; the running countdown is cancelled before it is
            // reconfigured, so two countdowns never write to the same text views.
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            } else {
                countDownTimer = CountDownTimerUtil.create()
            }
            // A missing countdown starts at 0 ms. Ticks pass the remaining milliseconds, and the
            // finish delegate passes 0, which hides the box.
            countDownTimer?.setStartMillis(vo.countdownTimerMills ?: 0)
                ?.setEndMillis(1000)
                ?.setTickDelegate { millisUntilFinished: Long -> updateNewTimerDisplay(millisUntilFinished) }
                ?.setFinishDelegate { updateNewTimerDisplay(0L) }
                ?.start()
            ContainerButtonUtil.bind(binding.checkCouponNew, vo.endButton)
            // The root and the button run the same handler: the event is routed only when the end
            // button's action is an SdpCommonEventVO, and the click is logged in every case.
            ClickHookDispatcher.setOnClickListener(
                binding.root
            ) { v: View ->
                if (vo.endButton?.action is SdpCommonEventVO)
                    EventRouter.sendEvent(
                        context,
                        (vo.endButton?.action as SdpCommonEventVO).data?.url,
                        ComponentLogFacade.asLoggingVO(vo.endButton?.logging),
                        (vo.endButton?.action as SdpCommonEventVO).data?.params
                    )
                ImplicitLoggingUtil.logClick(
                    v
                )
            }

            // The button's own click handler runs the same routing and logging as the root's.
            ClickHookDispatcher.setOnClickListener(
                binding.checkCouponNew
            ) { v: View ->
                if (vo.endButton?.action is SdpCommonEventVO)
                    EventRouter.sendEvent(
                        context,
                        (vo.endButton?.action as SdpCommonEventVO).data?.url,
                        ComponentLogFacade.asLoggingVO(vo.endButton?.logging),
                        (vo.endButton?.action as SdpCommonEventVO).data?.params
                    )
                ImplicitLoggingUtil.logClick(
                    v
                )
            }
        } else {
            setGone(binding.startIconNew)
            setGone(binding.contentContainer)
            setGone(binding.checkCouponNew)
            makeVisible(binding.linearContainer)
            ImageViewUtil.loadImageWithDefaults(binding.startIcon, vo.startImage)
            renderRichTextWithFlag(binding.couponDescription, vo.textExpression)
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            } else {
                countDownTimer = CountDownTimerUtil.create()
            }
            countDownTimer?.setStartMillis(vo.countdownTimerMills ?: 0)
                ?.setEndMillis(1000)
                ?.setTickDelegate { millisUntilFinished: Long -> updateTimerDisplay(millisUntilFinished) }
                ?.setFinishDelegate { updateTimerDisplay(0L) }
                ?.start()
            ContainerButtonUtil.bind(binding.checkCouponButton, vo.endButton)
            // Same click wiring as the large-font branch, bound to checkCouponButton instead.
            ClickHookDispatcher.setOnClickListener(
                binding.root
            ) { v: View ->
                if (vo.endButton?.action is SdpCommonEventVO)
                    EventRouter.sendEvent(
                        context,
                        (vo.endButton?.action as SdpCommonEventVO).data?.url,
                        ComponentLogFacade.asLoggingVO(vo.endButton?.logging),
                        (vo.endButton?.action as SdpCommonEventVO).data?.params
                    )
                ImplicitLoggingUtil.logClick(
                    v
                )
            }
            ClickHookDispatcher.setOnClickListener(
                binding.checkCouponButton
            ) { v: View ->
                if (vo.endButton?.action is SdpCommonEventVO)
                    EventRouter.sendEvent(
                        context,
                        (vo.endButton?.action as SdpCommonEventVO).data?.url,
                        ComponentLogFacade.asLoggingVO(vo.endButton?.logging),
                        (vo.endButton?.action as SdpCommonEventVO).data?.params
                    )
                ImplicitLoggingUtil.logClick(
                    v
                )
            }
        }
    }

    /**
     * Posting waits until the view has a measured height. For example, with a height of 120 the
     * view starts 120 px below its place and rises to 0 in 260 ms; the control point y of 1.3
     * makes it overshoot slightly.
     */
    private fun slideIn(view: View) {
        view.translationY = 0f
        setVisible(true)

        view.post {
            slideInAnimator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f).apply {
                interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
                duration = 260L
                start()
            }
        }
    }

    private fun slideOut(view: View) {
        // Moves the box down by its own height in 200 ms, then hides it in onAnimationEnd.
        slideOutAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat()).apply {
            interpolator = PathInterpolatorCompat.create(0.7f, 0.0f, 0.84f, 0.0f)
            duration = 200L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Qualified with this@ so visibility is set on the box rather than on the
                    // listener object.
                    this@FloatingTimerMessageBox.setVisible(false)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun cancelAnimations() {
        slideInAnimator?.cancel()
        slideOutAnimator?.cancel()
    }

    private fun updateMarginOnBottomButtonMeasured(bottomMargin: Int?) {
        val params = layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // A null margin falls back to the view's own paddingBottom. Reassigning layoutParams
            // makes the change take effect, and nothing happens when the parent does not supply
            // MarginLayoutParams.
            params.bottomMargin = bottomMargin ?: paddingBottom
            this.layoutParams = params
        }
    }

    private fun updateTimerDisplay(millisUntilFinished: Long) {
        // Writes the remaining time back into the timer as its start value.
        countDownTimer?.setStartMillis(millisUntilFinished)
        // Integer division: 5999 ms gives 5 s, and anything under 1000 ms gives 0, which hides the
        // box instead of showing 00:00:00.
        val timeInSeconds = millisUntilFinished / 1000
        if (timeInSeconds != 0L) {
            val dateVO = DateUtil.toDateVO(timeInSeconds)
            // Each unit is zero-padded to two digits, so 5 shows as "05".
            binding.hoursText.text = String.format("%02d", dateVO.hours)
            binding.minutesText.text = String.format("%02d", dateVO.minutes)
            binding.secondsText.text = String.format("%02d", dateVO.seconds)
        } else {
            timerFinished = true
            setGone(this)
        }
    }

    /**
     * The same logic as updateTimerDisplay, but it writes to the "New" text views of the
     * large-font layout.
     */
    private fun updateNewTimerDisplay(millisUntilFinished: Long) {
        countDownTimer?.setStartMillis(millisUntilFinished)
        val timeInSeconds = millisUntilFinished / 1000
        if (timeInSeconds != 0L) {
            val dateVO = DateUtil.toDateVO(timeInSeconds)
            binding.hoursTextNew.text = String.format("%02d", dateVO.hours)
            binding.minutesTextNew.text = String.format("%02d", dateVO.minutes)
            binding.secondsTextNew.text = String.format("%02d", dateVO.seconds)
        } else {
            timerFinished = true
            setGone(this)
        }
    }
}
