/*
 * Shows a first-purchase coupon message box with a countdown, and hides the whole view once the
 * remaining time reaches zero. setMessageBox stores the nudging data and chronometer, binds the
 * image, the rich text and the end button, then draws the remaining time. After that, each
 * chronometer onTick recomputes the time through getLeftTime and setByRules. The chronometer
 * subscription follows window attachment and visibility. A click made while logged out starts
 * login and sets clickPending, and a later bind replays the click once login is confirmed.
 */
package com.telvilia.mobile.commonui.widget.firstpurchase

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.FirstPurchaseSharedPref
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxExtensionVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewFirstPurchaseTimerCouponComponentBinding
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class FirstPurchaseTimerMessageboxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleArr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleArr), ChronometerSubscriber {

    /**
     * Inflating with this view as the root places the layout's children directly inside this
     * RelativeLayout.
     */
    private val binding = ViewFirstPurchaseTimerCouponComponentBinding.inflate(LayoutInflater.from(context), this)
    private var chronometer: Chronometer? = null
    /**
     * Set when the end button is clicked while logged out. It is cleared once bindTimerContent
     * replays the click.
     */
    private var clickPending = false
    /**
     * Baseline on the SystemClockProvider clock for countdown mode. It is 0 when the data carries
     * no createTime.
     */
    private var createTime: Long = 0
    /**
     * Read once at construction. Every later branch picks the "New" views or the standard views by
     * this flag, so a font change afterwards is not picked up.
     */
    private val isLargeFontScale = FontScaleInfoProvider.isLargeFontScale(context)
    private var messageBoxNudging: MessageBoxNudgingVO? = null

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Large font shows the compact timer inside timerContent and hides the standard discount
        // text and timer.
        if (isLargeFontScale) {
            binding.timerContent.setVisible()
            binding.timerComponentNew.setCompactMode(true)
            binding.discountText.setGone()
            binding.timerComponent.setGone()
        } else {
            binding.timerContent.setGone()
        }
    }

    private fun bindTimerContent(messageBoxNudgingVO: MessageBoxNudgingVO?, user: DeviceUser) {
        if (isLargeFontScale) {
            // Only the timer variant chosen by the font flag gets white hour and minute
            // separators.
            binding.timerComponentNew.findViewById<TextView>(R.id.tv_time_split_hour).setTextColor(
                ColorStateList.valueOf(
                    context.getColorSafely(R.color.rds_white)
                )
            )
            binding.timerComponentNew.findViewById<TextView>(R.id.tv_time_split_minute).setTextColor(
                ColorStateList.valueOf(
                    context.getColorSafely(R.color.rds_white)
                )
            )
        } else {
            binding.timerComponent.findViewById<TextView>(R.id.tv_time_split_hour).setTextColor(
                ColorStateList.valueOf(
                    context.getColorSafely(R.color.rds_white)
                )
            )
            binding.timerComponent.findViewById<TextView>(R.id.tv_time_split_minute).setTextColor(
                ColorStateList.valueOf(
                    context.getColorSafely(R.color.rds_white)
                )
            )
        }

        messageBoxNudgingVO?.messageBoxVO?.let {
            // A missing start image URL falls back to loading an empty string.
            ImageLoader.requesterFromContext(context).load(it.startImage?.url ?: "").into(binding.imageView)

            if (isLargeFontScale) {
                binding.discountTextNew.renderRichTextWithFlag(it.textExpression)
            } else {
                binding.discountText.renderRichTextWithFlag(it.textExpression)
            }

            binding.endButton.bindContainerButton(it.endButton, isFontScaled = isLargeFontScale)
            // A click logs the end button's click data even when extension is null. Nothing else
            // happens in that case.
            ClickHookDispatcher.setOnClickListener(binding.endButton) { _ ->
                messageBoxNudgingVO.extension?.let { extension ->
                    if (!user.isCoupangLogin) {
                        // clickPending lets a later bindTimerContent call replay this click after
                        // login completes.
                        launchLogin()
                        clickPending = true
                    } else {
                        showCouponSheet(context, extension, it.couponUnavailable)
                    }
                }
                ComponentLogFacade.sendClickLogsForObject(it.endButton?.logging)
            }
            ComponentLogFacade.sendExposureLogsForObject(it.logging)
        }

        // Replays the click when either clickPending is set and the user is now logged in, or the
        // shared-pref flag is true. Otherwise it returns. For example, a user clicks while logged
        // out, so clickPending becomes true. The next setMessageBox with a logged-in user then
        // reaches performClick and opens the coupon sheet.
        if (!clickPending || !user.isCoupangLogin) {
            val isLoggedIn = FirstPurchaseSharedPref.isFirstPurchaseLoggedIn()
            if (!isLoggedIn) {
                return
            }
        }

        binding.endButton.performClick()
        clickPending = false
        // Resetting both markers makes the replay happen only once.
        FirstPurchaseSharedPref.setFirstPurchaseLoggedIn(false)
    }

    private fun launchLogin() {
        ActivityUtil.findActivity(context)?.let {
            // Does nothing when no activity can be found from the context.
            Member.login(it, LoginParam.Builder().build(), 10086)
        }
    }

    private fun setTimeSplit(hour: Int, minute: Int, second: Int) {
        // hours, minutes, seconds
        if (isLargeFontScale) {
            binding.timerComponentNew.setTimeText(hour, minute, second)
        } else {
            binding.timerComponent.setTimeText(hour, minute, second)
        }
    }

    /**
     * An absolute expiry takes priority over the relative countdown. For example,
     * countdownTimerMills 600000 with 120000 ms elapsed since createTime gives 480000. With
     * neither field set, the result is 0 minus the elapsed time, which is zero or negative and
     * hides the view.
     */
    private fun getLeftTime(): Long {
        messageBoxNudging?.messageBoxVO?.expiryDateMillis?.let {
            return it.toLong() - System.currentTimeMillis()
        }
        return (messageBoxNudging?.messageBoxVO?.countdownTimerMills ?: 0L) -
                (SystemClockProvider.now() - createTime)
    }

    private fun showCouponSheet(
        context: Context?,
        extension: MessageBoxExtensionVO,
        isCouponInvalid: Boolean?
    ) {
        // The invalid-coupon sheet appears only when bottomSheetData exists. Both branches need a
        // FragmentActivity found from the context, or nothing is shown.
        if (isCouponInvalid == true) {
            val activity = context?.let { ActivityUtil.findActivity(it) } as? FragmentActivity
            activity?.let {
                extension.bottomSheetData?.let { bottomSheetData ->
                    FirstPurchaseInvalidCouponBottomSheet
                        .newInstance(bottomSheetData)
                        .show(it.supportFragmentManager, "FIRST_PURCHASE_COUPON_INVALID")
                }
            }
        } else {
            val activity = context?.let { ActivityUtil.findActivity(it) } as? FragmentActivity
            activity?.let {
                FirstPurchaseCouponBottomSheet(extension)
                    .show(it.supportFragmentManager, "FIRST_PURCHASE_COUPON")
            }
        }
    }

    private fun subscribeChronometer() {
        chronometer?.subscribe(this)
    }

    private fun unsubscribeChronometer() {
        chronometer?.unsubscribe(this)
    }

    private fun setByRules(leftTime: Long) {
        // Zero or negative time draws 00:00:00 and hides the whole view, not just the timer.
        if (leftTime <= 0) {
            setTimeSplit(0, 0, 0)
            setVisible(false)
        } else {
            // Milliseconds are truncated to whole seconds before DateUtil.toDateVO. For example,
            // 3725400 ms becomes 3725 seconds.
            val dateVO = DateUtil.toDateVO(leftTime / 1000)
            setTimeSplit(dateVO.hours, dateVO.minutes, dateVO.seconds)
            setVisible(true)
        }
    }

    /**
     * Affects both timer variants, whatever the font flag.
     */
    fun hideTimer() {
        binding.timerComponent.visibility = View.GONE
        binding.timerComponentNew.visibility = View.GONE
    }

    fun setMessageBox(
        messageBoxNudgingVO: MessageBoxNudgingVO?,
        chronometer: Chronometer?,
        deviceUser: DeviceUser
    ) {
        // Only stored here. The subscription happens in onAttachedToWindow or onVisibilityChanged.
        this.chronometer = chronometer
        // A null argument keeps the previously bound data, and getLeftTime still uses it.
        messageBoxNudgingVO?.let {
            messageBoxNudging = it
            bindTimerContent(it, deviceUser)
        }
        createTime = messageBoxNudging?.createTime ?: 0
        setByRules(getLeftTime())
    }

    /**
     * Makes both variants visible, including the one init hid for the current font scale.
     */
    fun showTimer() {
        binding.timerComponent.visibility = View.VISIBLE
        binding.timerComponentNew.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeChronometer()
    }

    override fun onDetachedFromWindow() {
        // Unsubscribing before super.onDetachedFromWindow stops ticks on a view that is leaving
        // the window.
        unsubscribeChronometer()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isLargeFontScale) {
            // Runs after measuring, so the new maxWidth of one third of the content width takes
            // effect on a later layout pass.
            binding.endButton.maxWidth = binding.contentLayout.measuredWidth / 3
        }
    }

    override fun onTick() {
        // Each tick recomputes from the clock rather than decrementing, so skipped ticks do not
        // make the display drift.
        setByRules(getLeftTime())
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also fires when an ancestor's visibility changes. While this view is not VISIBLE,
        // including after setByRules hides it, it receives no ticks.
        if (visibility != View.VISIBLE) unsubscribeChronometer() else subscribeChronometer()
    }
}
