/*
 * Shows one applied-discount row: a badge image, an optional coupon label, a title and an optional
 * countdown timer described by CouponTimerInfo. setData stores the timer info and starts a
 * CountDownTimerUtil. Each tick rewrites the countdown text, placing the formatted time between
 * the prefix and suffix rich text, and the finish callback hides the timer container. The timer
 * follows window attachment. Detaching cancels the timer and drops it. Reattaching builds a new
 * timer from the stored info, so the count restarts from that info's full countDownTime.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.discountitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemAppliedDiscountBinding
import com.telvilia.mobile.domain.sdp.dto.PriceBenefitInfo
import com.telvilia.mobile.domain.sdp.interfaces.featureflag.SdpFeatureFlag
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponTimerInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class DiscountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ProductDetailViewItemAppliedDiscountBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created lazily by startCountDown and set back to null on detach.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * Holds the last non-null timer info passed to setData. A later bind without a timer leaves it
     * unchanged.
     */
    private var couponTimerInfo: CouponTimerInfo? = null

    init {
        val padding = dpToPixels(4, context)
        val paddingVer = dpToPixels(2, context)
        orientation = HORIZONTAL
        // Places the 4dp divider drawable between children, which spaces the badge, label and
        // title.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = getDrawableSafely(context, R.drawable.rds_divider_4dp)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The left padding comes from a feature flag and is read only here, at construction.
        setPadding(paddingLeftConfig, paddingVer, padding, paddingVer)
    }

    fun setData(data: PriceBenefitInfo?) {
        // Null data leaves the previously bound content as it was.
        data?.run {
            ProductDetailUtil.loadImages(binding.badge, image, null)
            // The label is hidden when its text is null or empty, and its text is assigned either
            // way.
            binding.couponLabel.setVisible(couponLabel.isNullOrEmpty().not())
            binding.couponLabel.text = couponLabel
            SdpTextUtil.setPlainText(binding.title, title)
            updateCouponTimer(appliedDiscountTimer)
            ComponentLogFacade.sendExposureLogs(logging)
            logFeatureTracking()
        }
    }

    private val paddingLeftConfig: Int
        get() = FeatureFlagMap.getValue(SdpFeatureFlag.discountItemPaddingLeftFlag)

    private fun logFeatureTracking() {
        // The tracking log is built and sent inside the FeatureControl block for this key, so
        // whether it runs is decided there.
        FeatureControl.createFeature("TWE-4492") {
            val tracking = FeatureTracking.Builder()
                .setFeatureName("DISCOUNT_ITEM_VIEW_USAGE")
                .setEventName("feature_tracking")
                .build()
            FluentLogger.getLogger().withData(tracking).log()
        }
    }

    private fun updateCouponTimer(couponTimerInfo: CouponTimerInfo?) {
        couponTimerInfo?.let {
            binding.appliedDiscountTimerContainer.visibility = VISIBLE
            // The info is stored before startCountDown runs, because startCountDown reads this
            // field rather than taking a parameter.
            this.couponTimerInfo = it
            startCountDown()
        } ?: run {
            binding.appliedDiscountTimerContainer.visibility = GONE
        }
    }

    private fun hideCouponTimer() {
        binding.appliedDiscountTimerContainer.visibility = GONE
    }

    private fun startCountDown() {
        couponTimerInfo?.let {
            // An existing timer is cancelled and reused, so a view drives at most one timer. A new
            // timer is created only on first use or after a detach.
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            } else {
                countDownTimer = CountDownTimerUtil.create()
            }
            setDescriptionCountDownTime(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the countdown from the stored info whenever the view is reattached, for example
        // when a list recycles it.
        startCountDown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling and nulling stops ticks from updating views while detached and forces the
        // next start to build a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun setDescriptionCountDownTime(couponTimerInfo: CouponTimerInfo) {
        // Without a countdown time, neither the icon nor the timer is set up, even though
        // updateCouponTimer has already shown the container.
        if (couponTimerInfo.countDownTime == null) return

        couponTimerInfo.startIcon?.let {
            // The icon is resized only when both dimensions are positive. Otherwise it keeps its
            // size from the layout.
            if (it.width > 0 && it.height > 0) {
                binding.timerIcon.layoutParams?.run {
                    width = dpToPixels(it.width, binding.timerIcon.context)
                    height = dpToPixels(it.height, binding.timerIcon.context)
                }
            }
            ImageLoader.with(context).load(it.url).into(binding.timerIcon)
        }

        // Each start sets the full countDownTime again and rebinds both delegates before starting.
        couponTimerInfo.countDownTime?.toLong()?.let { countDownTime ->
            countDownTimer?.setStartMillis(countDownTime)
                ?.setEndMillis(1000L)
                ?.setTickDelegate { millisUntilFinished -> onCountDownTick(couponTimerInfo, millisUntilFinished) }
                ?.setFinishDelegate { this.hideCouponTimer() }
                ?.start()
        }
    }

    private fun onCountDownTick(
        couponTimerInfo: CouponTimerInfo,
        millisUntilFinished: Long
    ) {
        updateCountDownText(
            millisUntilFinished = millisUntilFinished,
            countDownStyle = couponTimerInfo.countDownStyle,
            prefixTitle = couponTimerInfo.prefixTitle,
            suffixTitle = couponTimerInfo.suffixTitle
        )
    }

    private fun updateCountDownText(
        millisUntilFinished: Long,
        countDownStyle: TextVO?,
        prefixTitle: List<Any>?,
        suffixTitle: List<Any>?
    ) {
        // Writes the remaining time back to the timer as its start value on every tick.
        countDownTimer?.setStartMillis(millisUntilFinished)

        // When less than a whole second remains, the text is not updated, so 999 ms keeps the last
        // value shown.
        if (millisUntilFinished / 1000 == 0L) return

        val countdownText = formatCountDown(millisUntilFinished)

        countDownStyle?.let { childVo ->
            childVo.text = countdownText
            val rtVO = RdsTextRichTextItemVO(
                RichTextItemType.RDS_TEXT.typeString,
                childVo,
                null
            )
            // The list is ordered prefix items, then the styled countdown, then suffix items. A
            // null prefix or suffix contributes nothing.
            val currentTitleList = mutableListOf<Any>()
            val prefixDtoList = prefixTitle ?: emptyList()
            currentTitleList.addAll(prefixDtoList)
            currentTitleList.add(rtVO)
            val suffixDtoList = suffixTitle ?: emptyList()
            currentTitleList.addAll(suffixDtoList)
            binding.appliedDiscountCountdown.text = RichTextUtil.buildRichTextWithDefaults(
                currentTitleList,
                context
            )
        } ?: run {
            // Without a countdown style, the bare formatted time is shown as plain text.
            binding.appliedDiscountCountdown.text = countdownText
        }
    }

    private fun formatCountDown(millisUntilFinished: Long): String {
        // Drops the sub-second remainder before DateUtil splits the time into day, hour, minute
        // and second fields.
        val dateVO = DateUtil.toDateVO(millisUntilFinished / 1000)
        return StringBuilder().apply {
            // When any days remain, only the day count and its unit are shown. Otherwise
            // zero-padded fields are shown, so hours 1, minutes 2 and seconds 5 give "01:02:05".
            if (dateVO.days > 0) {
                val dayUnitString = context.getString(R.string.sdp_timer_day_unit_without_space)
                append(dateVO.days.toString() + dayUnitString)
            } else {
                // String.format without an explicit Locale uses the default locale for the digits.
                append(String.format("%02d:", dateVO.hours))
                append(String.format("%02d:", dateVO.minutes))
                append(String.format("%02d", dateVO.seconds))
            }
        }.toString()
    }
}
