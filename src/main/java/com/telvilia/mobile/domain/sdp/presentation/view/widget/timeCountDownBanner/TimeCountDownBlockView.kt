/*
 * Block-style countdown banner built on BaseTimeCountDown. bindStyle fills a prefix icon, titles,
 * pill backgrounds, an arrow and a click action. Each timer tick reaches updateTicks, which shows
 * either a day count or hours, minutes and seconds. The inflated layout holds two copies of each
 * widget, and a large font scale, read once at construction, decides which copy the inline getters
 * write to and which container is shown.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTimeCountDownBlockBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TimeCountDownBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTimeCountDown(context, attrs, defStyleAttr) {

    private val binding = ProductDetailViewTimeCountDownBlockBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Read once, so a font scale change after construction does not switch the widget set this
     * view writes to.
     */
    private val wowStyle: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    /**
     * Each getter picks its copy on every access and asserts that the chosen copy is present, so a
     * layout lacking it throws on first access.
     */
    private inline val discountDay: TextView get() = if (wowStyle) binding.discountDayNew!! else binding.discountDay!!
    private inline val imageArrow: ImageView get() = if (wowStyle) binding.rightArrowNew!! else binding.rightArrow!!
    private inline val prefixIcon: ImageView get() = if (wowStyle) binding.prefixIconNew!! else binding.prefixIcon!!
    private inline val prefixTitle: TextView get() = if (wowStyle) binding.prefixTitleNew!! else binding.prefixTitle!!
    private inline val suffixTitle: TextView get() = if (wowStyle) binding.suffixTitleNew!! else binding.suffixTitle!!
    private inline val timeHMSLayout: View get() = if (wowStyle) binding.timeHMSLayoutNew!! else binding.timeHMSLayout!!
    private inline val timeHour: TextView get() = if (wowStyle) binding.timeHourNew!! else binding.timeHour!!
    private inline val timeMinute: TextView get() = if (wowStyle) binding.timeMinuteNew!! else binding.timeMinute!!
    private inline val timeSecond: TextView get() = if (wowStyle) binding.timeSecondNew!! else binding.timeSecond!!

    private fun setPillBackground(view: TextView, wowBackground: Boolean) {
        view.background = if (wowBackground) {
            ContextCompat.getDrawable(context, R.drawable.background_time_count_down_wow)
        } else {
            ContextCompat.getDrawable(context, R.drawable.background_time_count_down)
        }
    }

    private fun setDayMode(dayMode: Boolean) {
        // Day mode shows the day count with its suffix title; otherwise the hour, minute and
        // second row replaces both.
        if (dayMode) {
            discountDay.setVisible()
            suffixTitle.setVisible()
            timeHMSLayout.setGone()
        } else {
            discountDay.setGone()
            suffixTitle.setGone()
            timeHMSLayout.setVisible()
        }
    }

    private fun setAction(action: ActionInfo?) {
        if (action != null) {
            ClickHookDispatcher.setOnClickListener(this@TimeCountDownBlockView) {
                openAction(this@TimeCountDownBlockView, action, it)
            }
        } else {
            // Passing null removes any listener set by an earlier bind.
            ClickHookDispatcher.setOnClickListener(this@TimeCountDownBlockView, null)
        }
    }

    private fun setArrowIcon(image: ProductDetailImage?) {
        if (image != null) {
            imageArrow.setVisibility(View.VISIBLE)
            ProductDetailUtil.loadImage(imageArrow, image, null)
        } else {
            imageArrow.setVisibility(View.GONE)
        }
    }

    override fun bindStyle(data: TimeCountDownBannerDTO) {
        super.bindStyle(data)
        // Only the container that matches wowStyle is shown, so this choice has to agree with the
        // widget copy the getters return.
        if (wowStyle) {
            binding.container.visibility = View.GONE
            binding.containerFlexbox.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.VISIBLE
            binding.containerFlexbox.visibility = View.GONE
        }
        ProductDetailUtil.loadImage(prefixIcon, data.prefixIcon, null)
        SdpTextUtil.setPlainText(prefixTitle, data.prefixTitle)
        SdpTextUtil.setPlainText(suffixTitle, data.suffixTitle)
        // The wow pill is used only when prefixIcon has a url of nonzero length; a null icon, a
        // null url or a zero-length url all give false and the plain drawable.
        setPillBackground(timeHour, data.prefixIcon?.url?.length?.let { it > 0 } ?: false)
        setPillBackground(timeMinute, data.prefixIcon?.url?.length?.let { it > 0 } ?: false)
        setPillBackground(timeSecond, data.prefixIcon?.url?.length?.let { it > 0 } ?: false)
        setArrowIcon(data.arrowIcon)
        setAction(data.action)
    }

    override fun updateTicks(millis: Long) {
        // Stores the remaining time back into the timer on each tick.
        countDownTimerUtil?.setStartMillis(millis)
        // The tick arrives in milliseconds and is cut to whole seconds before DateUtil splits it;
        // the 0 from handleCountDownFinish becomes 0 seconds.
        val vo = DateUtil.toDateVO(millis / 1000)

        // While days remain, only the day text is refreshed, so the hidden hour, minute and second
        // fields keep their last values. For example, days = 2 formats the plural resource with
        // quantity 2.
        if (vo.days > 0) {
            discountDay.text = this.resources.getQuantityString(R.plurals.sdp_timer_day_unit_formatted, vo.days, vo.days)
        } else {
            // %02d pads to two digits, so 5 hours shows as 05.
            timeHour.text = String.format("%02d", vo.hours)
            timeMinute.text = String.format("%02d", vo.minutes)
            timeSecond.text = String.format("%02d", vo.seconds)
        }
        setDayMode(vo.days > 0)
    }

    companion object {
        @JvmStatic
        private fun openAction(view: TimeCountDownBlockView, action: ActionInfo, clickable: View) {
            with(view) {
                EventRouter.routeAction(context, action)
                ImplicitLoggingUtil.logImplicitClick(clickable)
            }
        }
    }
}
