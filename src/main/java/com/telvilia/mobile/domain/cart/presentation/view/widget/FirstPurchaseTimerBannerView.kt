/*
 * Shows a first-purchase coupon banner with a countdown driven by a shared Chronometer. bindData
 * fills the image and rich text, logs exposure and records when it was bound. Each tick recomputes
 * the time left as the VO's countdown minus the time elapsed since that bind, then either updates
 * the timer digits or hides the banner at zero. The view subscribes to the chronometer while
 * attached and visible, and unsubscribes on detach or any other visibility.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.cart.databinding.ViewFirstPurchaseTimerBannerBinding
import com.telvilia.mobile.domain.cart.dto.FirstPurchaseTimerBannerVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible as setViewVisible
import kotlin.jvm.JvmOverloads

class FirstPurchaseTimerBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    private var chronometer: Chronometer? = null
    private var bannerData: FirstPurchaseTimerBannerVO? = null
    /**
     * Wall-clock time at the last bindData; countdownTimerMills is counted from this moment.
     */
    private var baseTimeMillis: Long = 0
    private val binding: ViewFirstPurchaseTimerBannerBinding = ViewFirstPurchaseTimerBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindBanner(bannerVO: FirstPurchaseTimerBannerVO) {
        binding.apply {
            CartUtil.bindImage(cartStartImage, bannerVO.startImage)
            firstPurchaseCouponTitle.renderRichTextWithFlag(bannerVO.textExpression)
            firstPurchaseDesc.renderRichTextWithFlag(bannerVO.desc)
        }
        ComponentLogFacade.sendExposureLogs(bannerVO.logging)
    }

    private fun setTimeDigits(hour: Int, min: Int, sec: Int) {
        binding.timerComponent.setTime(hour, min, sec)
    }

    private fun getLeftTime(): Long {
        val diff = SystemClockProvider.currentTimeMillis() - baseTimeMillis
        // For example, a countdown of 3,600,000 ms bound 90,000 ms ago leaves 3,510,000 ms.
        // Missing banner data counts as 0, so the result is zero or negative.
        return (bannerData?.countdownTimerMills ?: 0L) - diff
    }

    private fun setByRules(leftTime: Long) {
        // Time that is expired or exactly zero shows 0:0:0 and hides the banner.
        if (leftTime <= 0) {
            setTimeDigits(0, 0, 0)
            this.setVisible(false)
        } else {
            // Whole seconds are passed to DateUtil and the sub-second remainder is dropped, so
            // 3,510,999 ms becomes 3510 s.
            val leftTimeVO = DateUtil.toDateVO(leftTime / 1000)
            setTimeDigits(leftTimeVO.hours, leftTimeVO.minutes, leftTimeVO.seconds)
        }
    }

    private fun subscribeChronometer() {
        chronometer?.subscribe(this)
    }

    private fun unsubscribeChronometer() {
        chronometer?.unsubscribe(this)
    }

    fun bindData(banner: FirstPurchaseTimerBannerVO?, chronometer: Chronometer?) {
        // A null banner hides the view and leaves the stored chronometer, base time and data
        // unchanged.
        banner?.let {
            bindBanner(it)
            // The chronometer is only stored here; subscription happens on attach or when the view
            // becomes visible.
            this.chronometer = chronometer
            baseTimeMillis = SystemClockProvider.currentTimeMillis()
            bannerData = it
            // Renders the starting time right away instead of waiting for the first tick.
            setByRules(getLeftTime())
            setViewVisible()
        } ?: setGone()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeChronometer()
    }

    override fun onDetachedFromWindow() {
        unsubscribeChronometer()
        super.onDetachedFromWindow()
    }

    override fun onTick() {
        setByRules(getLeftTime())
    }

    /**
     * changedView may be this view or an ancestor. Any state other than VISIBLE stops the ticks,
     * and VISIBLE resumes them, still counting from the stored base time.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when(visibility) {
            View.VISIBLE -> subscribeChronometer()
            else -> unsubscribeChronometer()
        }
    }
}
