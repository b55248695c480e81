/*
 * Renders a countdown banner as text: a day count with the suffix title while at least one whole
 * day remains, otherwise an HH:MM:SS clock. Each updateTicks call converts the remaining
 * milliseconds to a DateVO, formats it with formatRemainingTime, writes it to the matching view
 * and lets updateVisibility show only that mode. bindStyle runs the base binding first, then fills
 * the icon, titles, arrow and click action from the DTO into the one binding inflated at
 * construction.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTimeCountDownTextBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.date.DateVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TimeCountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTimeCountDown(context, attrs, defStyleAttr) {

    private val binding = ProductDetailViewTimeCountDownTextBinding.inflate(LayoutInflater.from(context), this)

    override fun updateTicks(millis: Long) {
        // Keeps the base class's timer helper in step with the latest remaining time; the ?. skips
        // this when no helper exists.
        countDownTimerUtil?.startMillis = millis

        // Whole seconds only: 90061500 ms becomes 90061 s, dropping the 500 ms remainder.
        val remainTime = DateUtil.toDateVO(millis / 1000)

        val remainTimeString = formatRemainingTime(remainTime)

        with(binding) {
            // This days > 0 test matches the one passed to updateVisibility below, so the text
            // always lands in the view that ends up shown.
            if (remainTime.days > 0) {
                discountDay.text = remainTimeString
            } else {
                timeHMS.text = remainTimeString
            }
        }

        updateVisibility(remainTime.days > 0)
    }

    override fun bindStyle(data: TimeCountDownBannerDTO) {
        super.bindStyle(data)

        ProductDetailUtil.loadImage(binding.prefixIcon, data.prefixIcon, null)

        SdpTextUtil.setPlainText(binding.prefixTitle, data.prefixTitle)

        SdpTextUtil.setPlainText(binding.suffixTitle, data.suffixTitle)

        setArrowIcon(data.arrowIcon)

        setAction(data.action)
    }

    /**
     * With days 3 this yields a space, 3 and the day-unit string; with days 0, hours 5, minutes 3,
     * seconds 9 it yields 05:03:09, each field padded to at least two digits.
     */
    private fun formatRemainingTime(remainTime: DateVO): String {
        val remainingTime = StringBuilder()
        if (remainTime.days > 0) {
            remainingTime.append(" " + remainTime.days + context.getString(R.string.sdp_timer_day_unit))
        } else {
            remainingTime.append(String.format("%02d:", remainTime.hours))
            remainingTime.append(String.format("%02d:", remainTime.minutes))
            remainingTime.append(String.format("%02d", remainTime.seconds))
        }

        return remainingTime.toString()
    }

    /**
     * Shows the day count and suffix title together or the clock alone, hiding the other mode's
     * views with setGone.
     */
    private fun updateVisibility(isDdSupport: Boolean) {
        if (isDdSupport) {
            binding.discountDay.setVisible()
            binding.suffixTitle.setVisible()
            binding.timeHMS.setGone()
        } else {
            binding.discountDay.setGone()
            binding.suffixTitle.setGone()
            binding.timeHMS.setVisible()
        }
    }

    /**
     * Clicks anywhere on the banner route the action through EventRouter; a null action clears the
     * listener, so a rebind without one drops a handler set by an earlier bind.
     */
    private fun setAction(action: ActionInfo?) {
        if (action != null) {
            ClickHookDispatcher.setOnClickListener(this) {
                EventRouter.routeAction(context, action)
            }
        } else {
            ClickHookDispatcher.setOnClickListener(this, null)
        }
    }

    /**
     * A null icon hides the arrow, so a rebind without an icon does not leave an earlier arrow
     * showing.
     */
    private fun setArrowIcon(arrowIcon: ProductDetailImage?) {
        arrowIcon?.let {
            binding.rightArrow.visibility = View.VISIBLE
            ProductDetailUtil.loadImage(binding.rightArrow, arrowIcon, null)
        } ?: run {
            binding.rightArrow.visibility = View.GONE
        }

    }
}
