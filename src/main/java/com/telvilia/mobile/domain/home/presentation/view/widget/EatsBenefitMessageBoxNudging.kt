/*
 * Shows a message box that slides up into view only while the current time of day falls inside one
 * of the configured time ranges. bind stores the data, builds the box inside a shadowed container
 * and starts a timer that checks the time at once and then every minute. When the result changes,
 * updateExposure tells the listener and slides the container in or out. The exposed flag holds the
 * last result so that only changes act, and clearNudging stops the timer and takes the box out.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.messageboxnudging.CountingDownMessageBox
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxExtensionVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.MessageBox
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class EatsBenefitMessageBoxNudging @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Anchor(val value: MessageBoxExtensionVO.ScrollAnchor) {
        TITLE_BAR(MessageBoxExtensionVO.ScrollAnchor.TITLE_BAR_HIDDEN)
    }

    sealed interface Event {
        object CloseButtonClick : Event
    }

    fun interface ExposureListener {
        fun onExposureStatusChanged(exposured: Boolean)
    }

    /**
     * Subscription for the per-minute time check. Each bind disposes and replaces it, and
     * clearNudging disposes it.
     */
    private var timeCheckDisposable: Disposable? = null

    private var messageBoxNudgingVO: MessageBoxNudgingVO? = null

    var messageBox: MessageBox? = null
    var containerLayout: FrameLayout? = null

    private var exposureListener: ExposureListener? = null

    private var callback: ((Event) -> Unit)? = null

    private var animateInEnabled = false
    private var inAnimator: ObjectAnimator? = null
    private var outAnimator: ObjectAnimator? = null
    /**
     * Result of the latest time check, compared with the next tick so that updateExposure runs
     * only on a change. Closing the box leaves this true, so the box stays closed until the time
     * leaves the range and later enters one again.
     */
    private var exposed = false

    /**
     * kk gives hours 01 to 24. Times formatted and parsed with this pattern keep only the time of
     * day, which makes them comparable with each other.
     */
    private val dateFormat = SimpleDateFormat("kk:mm:ss")

    /**
     * Builds the wrapper that carries the box. It attaches a ShadowDrawable with three layers, all
     * with zero spread, each with its own blur radius and offset converted from dp to pixels.
     */
    private fun createShadowContainer(): FrameLayout {
        return FrameLayout(context).apply {
            ShadowDrawable.attachShadow(
                this,
                context.dpToPxRounded(4),
                ArrayList<ShadowLayerData>().apply {
                    add(
                        ShadowLayerData(
                            shadowColor = WidgetUtil.parseColor("#33212b36"),
                            shadowSpreadRadius = 0f,
                            shadowRadius = context.dpToPxFloat(2),
                            shadowOffsetX = context.dpToPxFloat(4),
                            shadowOffsetY = context.dpToPxFloat(-2)
                        )
                    )
                    add(
                        ShadowLayerData(
                            shadowColor = WidgetUtil.parseColor("#19212b36"),
                            shadowSpreadRadius = 0f,
                            shadowRadius = context.dpToPxFloat(1),
                            shadowOffsetX = context.dpToPxFloat(10),
                            shadowOffsetY = 0f
                        )
                    )
                    add(
                        ShadowLayerData(
                            shadowColor = WidgetUtil.parseColor("#1e212b36"),
                            shadowSpreadRadius = 0f,
                            shadowRadius = context.dpToPxFloat(4),
                            shadowOffsetX = context.dpToPxFloat(5),
                            shadowOffsetY = context.dpToPxFloat(-2)
                        )
                    )
                }
            )
        }
    }

    private fun handleBoxClick(
        messageBoxVO: CountingDownMessageBox?,
        messageBox: MessageBox,
        view: View,
        action: ActionVO?,
    ): Boolean
    {
        // Dispatches the action stored on the box data rather than the action passed in, and
        // returns true even when there is none.
        messageBoxVO?.action?.let { CommonActionHandler.dispatchAction(messageBox.context, it) }
        return true
    }

    private fun handleCloseClick(
        callback: ((Event) -> Unit)?,
        view: View,
        action: ActionVO?,
    ): Boolean
    {
        // Only tells the listener and slides the box out; the exposed field keeps its value. The
        // next tick inside the same range therefore sees no change and does not show the box
        // again.
        updateExposure(false)
        callback?.invoke(Event.CloseButtonClick)
        return true
    }

    private fun isExposureTimeAt(currentDate: Long): Boolean {
        // Example: with a range from 09:00:00 to 21:00:00, a tick at 13:05:00 is after the start
        // and before the end, so it counts. A tick exactly at 09:00:00 does not count, as both
        // bounds are exclusive. Missing data or no ranges gives false.
        val date = currentDate.toDate() ?: Date()
        return messageBoxNudgingVO?.extension?.timeRanges
            ?.firstOrNull { date.after(it.from.parseTime()) && date.before(it.to.parseTime()) } != null
    }

    private fun Long.toDate(): Date? {
        // Formatting and then parsing back drops the calendar day and keeps only the time of day.
        return dateFormat.parse(dateFormat.format(this))
    }

    private fun String?.parseTime(): Date? {
        // A null bound falls back to the current moment from Date().
        return this?.let { dateFormat.parse(it) } ?: Date()
    }

    private fun startFloatingAnimationInIfNeed(container: View) {
        // When the box is already showing, only the exposure log is sent again, with no animation.
        if (this.visibility == VISIBLE) {
            ComponentLogFacade.sendExposureLogsForObject(messageBoxNudgingVO?.messageBoxVO?.logging)
            return
        }

        // Slides up from one container height below its resting place to zero over 500 ms. The
        // curve's control value of 1.3 makes it overshoot slightly before it settles.
        inAnimator = ObjectAnimator.ofFloat(container, "translationY", container.height.toFloat(), 0f).apply {
            interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
            duration = 500L
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    container.translationY = 0f
                    // The widget becomes visible only when the animation starts, so until then the
                    // visibility checks in both helpers see it as hidden.
                    this@EatsBenefitMessageBoxNudging.setVisible(true)

                    ComponentLogFacade.sendExposureLogsForObject(messageBoxNudgingVO?.messageBoxVO?.logging)
                }
            })
            start()
        }
    }

    private fun startFloatingAnimationOutIfNeed(container: View) {
        // Does nothing while hidden, so a second hide request starts no second exit.
        if (this.visibility == VISIBLE) {
            // Posted so that the exit starts after work already queued on the container's thread,
            // such as a layout that gives the container its height.
            container.post {
                startFloatingAnimationOut(container)
            }
        }
    }

    private fun startFloatingAnimationOut(container: View) {
        // Slides down by the container's height over 200 ms on an accelerating curve.
        outAnimator = ObjectAnimator.ofFloat(container, "translationY", 0f, container.height.toFloat()).apply {
            interpolator = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
            duration = 200L
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also follows a cancel, so the widget is hidden either way.
                    this@EatsBenefitMessageBoxNudging.setVisible(false)
                }
            })
            start()
        }
    }

    // Re-checks every minute whether the current time of day lies in one of the exposure ranges
    private fun startTimeCheck() {
        timeCheckDisposable?.dispose()
        timeCheckDisposable = Observable
            .interval(0L, 60L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { System.currentTimeMillis() }
            .subscribe( { currentDate ->
                val isExposureTime = isExposureTimeAt(currentDate)
                // Example: on the first tick after bind with the clock inside a range, false
                // differs from true and the box is shown. Later ticks in the range compare true
                // with true and do nothing.
                if (exposed != isExposureTime) {
                    updateExposure(isExposureTime)
                }
                exposed = isExposureTime
            }, {

            })
    }

    private fun updateExposure(exposed: Boolean) {
        exposureListener?.onExposureStatusChanged(exposed)
        if (exposed) {
            // When animateInEnabled is false, the start of exposure still takes the exit path, so
            // the box is not brought in.
            if (animateInEnabled) {
                containerLayout?.let {
                    startFloatingAnimationInIfNeed(it)
                }
            } else {
                containerLayout?.let {
                    startFloatingAnimationOutIfNeed(it)
                }
            }
        } else {
            containerLayout?.let {
                startFloatingAnimationOutIfNeed(it)
            }
        }
    }

    fun clearNudging() {
        // Stops the timer first so that no tick can show the box again after it is cleared. Any
        // running entrance is cancelled before the exit starts.
        timeCheckDisposable?.dispose()
        inAnimator?.cancel()
        exposed = false
        exposureListener?.onExposureStatusChanged(false)
        containerLayout?.let {
            startFloatingAnimationOutIfNeed(it)
        }
    }

    fun bind(
        messageBoxNudgingVO: MessageBoxNudgingVO,
        exposureListener: ExposureListener?,
        callback: ((Event) -> Unit)?,

    ) {
        // Reset so that the first tick compares against false and shows the box when the time
        // already lies inside a range.
        exposed = false
        this.exposureListener = exposureListener
        this.callback = callback
        this.messageBoxNudgingVO = messageBoxNudgingVO
        // MessageBox 바인딩
        val box = MessageBox.create(context, MessageBox.Style.TINT_WOWBLUE_MEDIUM).apply {
            isClickable = true
            val messageBoxVO = messageBoxNudgingVO.messageBoxVO
            // A click on the box body goes to handleBoxClick, which dispatches the action from
            // messageBoxVO.
            bindMessageBox(
                messageBoxVO = messageBoxVO,
                nudgingClickListener = { view, action ->
                    handleBoxClick(messageBoxVO, this, view, action)
                },
                justifyByApplicationLanguage = false
            )

            // The end button, when the box has one, uses its own action and logging data and
            // reports closing through handleCloseClick.
            endButton?.let {
                it.bindClickAction(
                    messageBoxVO?.endButtonAction,
                    messageBoxVO?.endButtonLogging,
                    { view, action ->
                        handleCloseClick(callback, view, action)
                    },
                    serviceProvider = RdsExtensionServiceProvider.get(),
                    debounce = false
                )
            }

            minHeight = context.dpToPxRounded(50)
        }
        messageBox = box

        // Clears the previous container so that a repeated bind leaves a single box.
        removeAllViews()

        val layout = createShadowContainer()
        containerLayout = layout
        layout.addView(box)

        addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Started last because the first tick is emitted at once, and containerLayout must already
        // be the new container when that tick reaches updateExposure.
        startTimeCheck()
    }


}
